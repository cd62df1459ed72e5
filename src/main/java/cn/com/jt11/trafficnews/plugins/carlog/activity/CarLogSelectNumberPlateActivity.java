/*
 * Lets the user pick an entry from a paged server list and reports the choice by posting the
 * tapped item on EventBus. The "source" extra decides whether the list holds car number plates,
 * departments or employees. onCreate binds the views and runs initViews before loadList, because
 * loadList reads source, dataList, adapter and footer, which initViews sets up. Each loadList call
 * fetches one page chosen by pageNum; the pull-down handler resets pageNum to 1, and each
 * successful append advances it. The "numberPlate" extra carries the current selection, which
 * pre-marks entries and is passed on to the adapter and the search screen.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarLogSelectNumberPlateActivity extends MainBaseActivity {

    @BindView(R.id.car_log_select_number_plate_back)
    ImageButton mBack;
    @BindView(R.id.car_log_select_number_plate_search)
    ImageView mSearch;
    @BindView(R.id.car_log_select_number_plate_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.car_log_select_number_plate_loading)
    ImageView mLoading;
    @BindView(R.id.car_log_select_number_plate_multi)
    MultiStateView mMulti;
    @BindView(R.id.car_log_select_number_plate_springview)
    SpringView mSpringview;
    @BindView(R.id.car_log_select_number_plate_title)
    TextView mTitle;
    @BindView(R.id.car_log_select_number_plate_define)
    TextView mDefine;

    /**
     * Next page to request: starts at 1, goes back to 1 on pull-down, and is advanced only after a
     * page has been appended.
     */
    private int pageNum = 1;
    /**
     * Backing list shared with the adapter, and loadList changes it in place, so it must not be
     * replaced once the adapter holds it.
     */
    private List<CarLogSelectNumberPlateBean.DataBean.ListBean> dataList;
    private CarLogSelectNumberPlateRecyclerviewAdapter adapter;
    private LoadMoreFooter footer;
    /**
     * Selection mode from the intent, 0 when absent: 1 lists plates and 4 departments. 6 lists
     * employees and keeps the screen open for several picks, and any other value lists employees.
     */
    private int source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_log_select_number_plate);
        ButterKnife.bind(this);
        initViews();
        loadList();
    }

    private void initViews() {
        source = getIntent().getIntExtra("source", 0);
        if (source == 1) {
            mTitle.setText("选择车牌号");
        } else if (source == 4) {
            mTitle.setText("选择部门");
        } else {
            mTitle.setText("选择从业人员");
        }
        // Only source 6 shows the confirm button, which just closes the screen because every tap
        // has already been posted.
        if (source == 6){
            mDefine.setVisibility(View.VISIBLE);
        }else {
            mDefine.setVisibility(View.GONE);
        }
        // Retry from the error view reloads the page held in pageNum without resetting it, so a
        // failed later page is requested again instead of page 1.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadList();
            }
        });
        mSpringview.setHeader(new RefreshHeader(this));
        footer = new LoadMoreFooter(this);
        mSpringview.setFooter(footer);
        // a() restarts from page 1 and b() requests the next page. Without a network, both call
        // E() and show a no-network toast instead of loading.
        mSpringview.setListener(new SpringView.g() {
            @Override
            public void a() {
                if (NetworkUtils.isNetworkAvailable()) {
                    pageNum = 1;
                    loadList();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }

            @Override
            public void b() {
                if (NetworkUtils.isNetworkAvailable()) {
                    loadList();
                } else {
                    mSpringview.E();
                    ToastUtils.showLong(getResources().getString(R.string.no_network));
                }
            }
        });
        dataList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list instance, plus the passed selection string and source.
        adapter = new CarLogSelectNumberPlateRecyclerviewAdapter(this, dataList, getIntent().getStringExtra("numberPlate"), source);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new CarLogSelectNumberPlateRecyclerviewAdapter.SelectPlateItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The posted item carries source in its type, so its kind travels with it.
                dataList.get(position).setType(source);
                // The check flag is toggled, so tapping an entry that is already checked posts it
                // unchecked.
                if (dataList.get(position).getIsCheck() == 0) {
                    dataList.get(position).setIsCheck(1);
                } else {
                    dataList.get(position).setIsCheck(0);
                }
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(dataList.get(position));
                // Only source 6 allows selecting several entries before closing
                if (source != 6) {
                    finish();
                }

            }
        });
    }

    /**
     * Back and the confirm button both just finish. Search opens the search screen with the same
     * selection and source and leaves this screen on the back stack.
     */
    @OnClick({R.id.car_log_select_number_plate_back, R.id.car_log_select_number_plate_search, R.id.car_log_select_number_plate_define})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_log_select_number_plate_back:
                finish();
                break;
            case R.id.car_log_select_number_plate_search:
                Intent intent = new Intent(this, CarLogSearchNumberPlateActivity.class);
                intent.putExtra("numberPlate", getIntent().getStringExtra("numberPlate"));
                intent.putExtra("source", source);
                startActivity(intent);
                break;
            case R.id.car_log_select_number_plate_define:
                finish();
                break;
        }
    }

    private void loadList() {
        // The endpoint comes from source with the same mapping as the title in initViews, so 6 and
        // unknown values hit the employee list.
        String type = "";
        if (NetworkUtils.isNetworkAvailable()) {
            if (source == 1) {
                type = "/safe/commonBusiness/listForCarNumberPage";
            } else if (source == 4) {
                type = "/safe/commonBusiness/listForDepartmentPage";
            } else {
                type = "/safe/commonBusiness/listForEmployeePage";
            }
            Map<String, Object> map = new HashMap();
            // pageNum is sent as an integer, while pageSize is sent as the string "20".
            map.put("pageNum", pageNum);
            map.put("pageSize", "20");
            DataPresenter dataPresenter = new DataPresenter(new BaseView<CarLogSelectNumberPlateBean>() {
                @Override
                public void showData(CarLogSelectNumberPlateBean bean) {
                    mLoading.setVisibility(View.GONE);
                    // "1000" is the only result code treated as success. Any other code shows the
                    // service error view with a retry button.
                    if ("1000".equals(bean.getResultCode())) {
                        mMulti.setVisibility(View.GONE);
                        // The first page replaces the list instead of adding to it, so a pull-down
                        // refresh does not duplicate entries.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        // Appends only while fewer items are held than the server's total.
                        // Example: with a total of 45 and pages of 20, the list grows to 20, 40
                        // and 45 as pageNum becomes 2, 3 and 4. The next call finds 45 equal to
                        // the total, shows no more data and leaves pageNum at 4.
                        if (dataList.size() < bean.getData().getTotal()) {
                            dataList.addAll(bean.getData().getList());
                            // Mark entries already contained in the passed selection
                            for (int i = 0; i < dataList.size(); i++) {
                                // Matching tests whether each id occurs as a substring of the
                                // whole selection string. It runs over every held entry, not just
                                // the new page.
                                if (getIntent().getStringExtra("numberPlate").contains(dataList.get(i).getId())) {
                                    dataList.get(i).setIsCheck(1);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            pageNum++;
                            mSpringview.E();
                        } else if (dataList.size() == 0) {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.content_null,getString(R.string.no_data),"");
                            mMulti.setButtonVisibility(View.GONE);
                            mSpringview.E();
                        } else if (dataList.size() == bean.getData().getTotal()) {
                            footer.showNoMoreData();
                            mSpringview.E();
                        }
                    } else {
                        mSpringview.E();
                        mMulti.setVisibility(View.VISIBLE);
                        mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }

                @Override
                public void showFailureMessage(String code, String message) {
                    mLoading.setVisibility(View.GONE);
                    mSpringview.E();
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载", R.color.main2_color);
                }

                @Override
                public void showFinish() {
                    mLoading.setVisibility(View.GONE);
                }
            });
            dataPresenter.requestDataEncrypted(SharedPrefs.apiUrl + type, map, false, CarLogSelectNumberPlateBean.class);
        } else {
            mSpringview.E();
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载", R.color.main2_color);
        }
    }
}
