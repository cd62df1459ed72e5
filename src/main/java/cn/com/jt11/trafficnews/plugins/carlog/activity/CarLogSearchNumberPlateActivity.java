/*
 * Lets the user search by typed text for one kind of record and pick one result: licence plates
 * when the "source" extra is 1, departments when it is 4, and employees for any other value.
 * initViews reads that extra, labels the screen, and wires the SpringView listener, the list
 * adapter, item taps and the keyboard action. Every query goes through requestSearchResults, which
 * sends the keyword and pageNum to the endpoint for the source. The callback merges each page into
 * the plates list it shares with the adapter and advances pageNum. Tapping a row toggles its check
 * flag, posts it on EventBus and closes both this screen and CarLogSelectNumberPlateActivity.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.base.ViewManager;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.carlog.adapter.CarLogSelectNumberPlateRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogSelectNumberPlateBean;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆记录车牌号搜索界面类
 *
 */
public class CarLogSearchNumberPlateActivity extends MainBaseActivity {

    @BindView(R.id.car_log_search_number_plate_back)
    ImageButton mBack;
    @BindView(R.id.car_log_search_number_plate_edit)
    EditText mEdit;
    @BindView(R.id.car_log_search_number_plate_cancel)
    TextView mCancel;
    @BindView(R.id.car_log_search_number_plate_not)
    TextView mNot;
    @BindView(R.id.car_log_search_number_plate_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.car_log_search_number_plate_springview)
    SpringView mSpringview;
    @BindView(R.id.car_log_search_number_plate_multi)
    MultiStateView mMulti;
    @BindView(R.id.car_log_search_number_plate_loading)
    ImageView mLoading;
    /**
     * Read once in initViews, with a default of 0. It picks the request parameter name, the
     * endpoint, the labels, and the type stamped on a tapped item.
     */
    private int source;
    /**
     * The same list instance is handed to the adapter, so changing it in place and then calling
     * notifyDataSetChanged is enough to redraw the rows.
     */
    private List<CarLogSelectNumberPlateBean.DataBean.ListBean> plates;
    /**
     * A 1-based page index. Each new search and the a() callback reset it to 1. It is incremented
     * only after a page has been appended, so b() asks for the page after the last one received.
     */
    private int pageNum = 1; // 当前页
    private CarLogSelectNumberPlateRecyclerviewAdapter adapter;
    /**
     * Kept as a field so the response handler can call showNoMoreData once every record has been
     * loaded.
     */
    private LoadMoreFooter footer;

    @BindView(R.id.car_log_search_number_plate_text)
    TextView mText;

    /**
     * 获取搜索车辆车牌号的结果
     */
    private void requestSearchResults() {
        // When offline, no request is sent; the screen goes straight to the empty view and a
        // no-network toast.
        if (NetworkUtils.isConnected()) {
            String VehicleNumber;
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNum);
            map.put("pageSize", "20");
            // Source 1 sends licensePlateNumber, source 4 sends name, and any other source sends
            // realName. Each goes to its own listing endpoint.
            if (source == 1) {
                map.put("licensePlateNumber", mEdit.getText().toString());
                VehicleNumber = SharedPrefs.apiUrl + "/safe/commonBusiness/listForCarNumberPage";
            } else if (source == 4) {
                map.put("name", mEdit.getText().toString());
                VehicleNumber = SharedPrefs.apiUrl + "/safe/commonBusiness/listForDepartmentPage";
            } else {
                map.put("realName", mEdit.getText().toString());
                VehicleNumber = SharedPrefs.apiUrl + "/safe/commonBusiness/listForEmployeePage";
            }

            new DataPresenter<CarLogSelectNumberPlateBean>(new BaseView<CarLogSelectNumberPlateBean>() {
                @Override
                public void showData(CarLogSelectNumberPlateBean carLogSelectNumberPlateBean) {
                    mLoading.setVisibility(View.GONE);

                    mNot.setVisibility(View.GONE);
                    mSpringview.setVisibility(View.VISIBLE);

                    // Only the result code "1000" is treated as success. Any other code shows the
                    // empty view and the service-error toast.
                    if ("1000".equals(carLogSelectNumberPlateBean.getResultCode())) {
                        // 返回数据成功
                        // 第一页时清空旧数据
                        if (pageNum == 1) {
                            plates.clear();
                        }
                        // The list size is compared with the total before the new page is added.
                        // With a total of 45 and 20 per page, three pages bring the size to 20, 40
                        // and 45. The next pull finds 45 == 45 and shows the no-more-data footer.
                        // A total of 0 on page 1 leaves the cleared list empty and shows the empty
                        // view.
                        if (plates.size() < carLogSelectNumberPlateBean.getData().getTotal()) {
                            plates.addAll(carLogSelectNumberPlateBean.getData().getList());
                            // Scans the whole list, not just the new page. A row is marked checked
                            // when its id occurs anywhere inside the "numberPlate" extra string.
                            for (int i = 0; i < plates.size(); i++) {

                                if (getIntent().getStringExtra("numberPlate").contains(plates.get(i).getId())) {
                                    plates.get(i).setIsCheck(1);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            pageNum++;
                            mSpringview.E();
                            // 搜索条目为空
                        } else if (plates.size() == 0) {
                            mNot.setVisibility(View.VISIBLE);
                            mSpringview.setVisibility(View.GONE);
                            mSpringview.E();
                            // 加载完所有页码提示
                        } else if (plates.size() == carLogSelectNumberPlateBean.getData().getTotal()) {
                            footer.showNoMoreData();
                            mSpringview.E();
                        }
                    } else {
                        // 返回数据失败
                        mSpringview.E();
                        mNot.setVisibility(View.VISIBLE);
                        mSpringview.setVisibility(View.GONE);
                        ToastUtils.showLong(getResources().getString(R.string.error_service));
                    }
                }

                // The request failed outright. This path resets the same views as a bad result
                // code.
                @Override
                public void showFailureMessage(String failureCode, String failureMessage) {
                    // 请求数据失败
                    mLoading.setVisibility(View.GONE);

                    mSpringview.E();
                    mNot.setVisibility(View.VISIBLE);
                    mSpringview.setVisibility(View.GONE);
                    ToastUtils.showLong(getResources().getString(R.string.error_service));

                }

                @Override
                public void showFinish() {
                    // Hides the loading image at the end of the request; showData and
                    // showFailureMessage also hide it.
                    mLoading.setVisibility(View.GONE);
                }
            }).requestDataEncrypted(VehicleNumber, map, false, CarLogSelectNumberPlateBean.class);
        } else {
            mSpringview.E();
            mLoading.setVisibility(View.GONE);
            mNot.setVisibility(View.VISIBLE);
            mSpringview.setVisibility(View.GONE);
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }
    }

    private void initViews() {
        // A missing extra gives 0, which falls through to the employee branch.
        source = getIntent().getIntExtra("source",0);
        if (source == 1){
            mEdit.setHint("输入车牌号");
            mMulti.setView(R.drawable.search_car_icon,"查找车辆","");
            mText.setText("车牌号");
        }else if (source == 4){
            mEdit.setHint("输入部门");
            mMulti.setView(R.drawable.search_car_icon,"查找部门","");
            mText.setText("部门");
        }else {
            mEdit.setHint("输入姓名");
            mMulti.setView(R.drawable.search_car_icon,"查找从业人员","");
            mText.setText("从业人员");
        }
        // Only the icon and title of the placeholder view are shown; its button stays hidden.
        mMulti.setButtonVisibility(View.GONE);  // 设置图标按钮不显示
        mSpringview.setHeader(new RefreshHeader(this));  // 刷新样式
        footer = new LoadMoreFooter(this);
        mSpringview.setFooter(footer);
        mSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void a() {
                // a() restarts from page 1, so the handler clears the list before adding results.
                if (NetworkUtils.isConnected()) {
                    pageNum = 1;
                    requestSearchResults();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void b() {
                // b() keeps the current pageNum, which already points at the next page to load.
                if (NetworkUtils.isConnected()) {
                    requestSearchResults();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }
        });  // 滑动监听
        // 适配器放置布局
        plates = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same plates list, the "numberPlate" extra and the source.
        adapter = new CarLogSelectNumberPlateRecyclerviewAdapter(this, plates,getIntent().getStringExtra("numberPlate"),source);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new CarLogSelectNumberPlateRecyclerviewAdapter.SelectPlateItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stamps the source onto the item so whoever receives the posted item can tell
                // which kind of record was chosen.
                plates.get(position).setType(source);
                if (plates.get(position).getIsCheck() == 0){
                    plates.get(position).setIsCheck(1);
                }else {
                    plates.get(position).setIsCheck(0);
                }
                adapter.notifyDataSetChanged();
                // The tapped item is posted after its check flag is flipped, so it carries the new
                // state.
                org.greenrobot.eventbus.EventBus.getDefault().post(plates.get(position));
                // Closes the selection screen through ViewManager, then this screen, so both leave
                // the back stack.
                ViewManager.getInstance().finishActivity(CarLogSelectNumberPlateActivity.class);
                finish();
            }
        });  // recyclerView相应点击操作

        // edittext监听回车事件
        mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 关键字为空点击搜索事件
                if (v.getText().toString().length() == 0 || v.getText().toString().trim().length() == 0) {
                    ToastUtils.showShort("请输入搜索内容");
                    return true;
                }
                // 开始搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键
                    // Hides the initial placeholder and shows the loading image until the callback
                    // hides it again.
                    mMulti.setVisibility(View.GONE);
                    mLoading.setVisibility(View.VISIBLE);
                    pageNum = 1;
                    requestSearchResults();
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.car_log_search_number_plate_back, R.id.car_log_search_number_plate_cancel})
    public void onClick(View view) {
        // Back and cancel both just close this screen without posting anything.
        switch (view.getId()) {
            case R.id.car_log_search_number_plate_back:
            case R.id.car_log_search_number_plate_cancel:
                // 返回、取消
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_log_search_number_plate);
        // Must follow setContentView so the views exist, and must run before initViews, which uses
        // the bound fields.
        ButterKnife.bind(this);
        initViews();
    }
}
