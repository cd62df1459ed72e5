/*
 * Shows a paged list of accident reports that can be narrowed by province, accident type and a
 * time range, and opens a detail screen when an item is tapped. onCreate binds the views, builds
 * the list and the two filter rows, requests the first page, fetches the filter options and then
 * prepares the time popup. Every filter change, the retry button and both pull gestures go through
 * loadAccidentReports. That method reads the shared fields provinceId, typeCode, startTime,
 * endTime and pageNumber into one request map. Each request takes a new number from requestSeq, so
 * that showData can drop a reply that is no longer the latest.
 */
package cn.com.jt11.trafficnews.plugins.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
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
import cn.com.jt11.trafficnews.plugins.library.activity.NewsLibraryDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.AccidentReportFilterRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.AccidentReportRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.data.AccidentReportBean;
import cn.com.jt11.trafficnews.plugins.statistics.data.AccidentReportFilterBean;
import cn.com.jt11.trafficnews.plugins.statistics.view.AccidentTimePopup;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事故通报列表
 */
public class AccidentReportActivity extends MainBaseActivity {
    /**
     * The view fields below are filled when ButterKnife.bind(this) runs in onCreate, so they are
     * null until then.
     */
    @BindView(R.id.accident_report_back)
    ImageButton mBack;
    @BindView(R.id.accident_report_province_recyclerview)
    RecyclerView mProvinceRecyclerview;
    @BindView(R.id.accident_report_type_recyclerview)
    RecyclerView mTypeRecyclerview;
    @BindView(R.id.accident_report_time_filter_img)
    ImageView mTimeFilterImg;
    @BindView(R.id.accident_report_time_filter)
    AutoLinearLayout mTimeFilter;
    @BindView(R.id.accident_report_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.accident_report_springview)
    SpringView mSpringView;
    @BindView(R.id.accident_report_loading)
    ImageView mLoading;
    @BindView(R.id.accident_report_muliti)
    MultiStateView mMuliti;
    @BindView(R.id.accident_report_center)
    AutoRelativeLayout mCenterLayout;
    @BindView(R.id.accident_report_province_top)
    AutoLinearLayout mProvinceTop;
    @BindView(R.id.accident_report_type_top)
    AutoLinearLayout mTypeTop;

    /**
     * After loadFilters succeeds, this holds the server's provinces behind an added 全部 entry at
     * index 0, and row positions index straight into it.
     */
    private List<AccidentReportFilterBean.DataBean.ProvinceListBean> provinceList;
    private AccidentReportFilterRecyclerviewAdapter provinceAdapter;

    // 选中的地点id
    private String provinceId = "";

    /**
     * Built the same way as provinceList: the server's accident types behind an added 全部 entry at
     * index 0.
     */
    private List<AccidentReportFilterBean.DataBean.AccidentTypeListBean> typeList;
    private AccidentReportFilterRecyclerviewAdapter typeAdapter;

    // 选中的类型id
    private String typeCode = "";

    /**
     * Created once in initTimeFilter; a confirmed range from it replaces startTime and endTime and
     * restarts the list at page 1.
     */
    private AccidentTimePopup timeFilterPopup;
    // 选中的时间区间
    private String startTime = "";
    /**
     * Both bounds start empty and are replaced from the intent extras in initViews only when an
     * extra is non-empty; they are sent as is in every list request.
     */
    private String endTime = "";

    /**
     * Kept so showData can mark the end of the list once every item reported by totalCount is
     * held.
     */
    private LoadMoreFooter loadMoreFooter;
    /**
     * Only changed in place and never reassigned, because the same object goes to the adapter and
     * is read by position in the item click handler.
     */
    private List<AccidentReportBean.DataBean.PageListBean> accidentList;
    private AccidentReportRecyclerviewAdapter accidentAdapter;
    /**
     * 1-based number of the next page to request: set to 1 by a pull-down refresh and by every
     * filter change, and advanced only after a page is appended, so it holds 3 after pages 1 and 2
     * have loaded.
     */
    private int pageNumber = 1;
    // 最近一次列表请求的序号
    private int requestSeq;

    // 加载中弹窗
    private QMUITipDialog loadingDialog;

    /**
     * 切换筛选指示箭头
     */
    public void toggleArrow(ImageView view) {
        // Flips the arrow between 0 and 180 degrees; opening the popup and its dismiss listener
        // each call this, so every open and close pair brings the arrow back to where it started.
        if (view.getRotationX() == 180) {
            view.setRotationX(0);
        } else {
            view.setRotationX(180);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accident_report);
        ButterKnife.bind(this);

        // initViews must run before loadAccidentReports, because it reads the time extras and
        // creates loadingDialog, which every outcome of a request dismisses; initFilters must run
        // before loadFilters, whose reply fills the lists that initFilters creates.
        initViews();
        initFilters();
        loadAccidentReports();
        loadFilters();
        // Runs after initViews so that the popup receives the start and end times taken from the
        // intent.
        initTimeFilter();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // An absent or empty extra leaves the field as an empty string, and that empty string is
        // what goes into the request.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("startTime"))){
            startTime = getIntent().getStringExtra("startTime");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("endTime"))){
            endTime = getIntent().getStringExtra("endTime");
        }


        // Shown by filter changes and dismissed by each branch of loadAccidentReports: success,
        // failure, finish and offline.
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // Retry hides the error view, shows the inline loading image and requests again with the
        // current page and filters unchanged.
        mMuliti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMuliti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                loadAccidentReports();
            }
        });

        // 下拉刷新
        mSpringView.setHeader(new RefreshHeader(this));
        loadMoreFooter = new LoadMoreFooter(this);
        mSpringView.setFooter(loadMoreFooter);
        // The first callback resets pageNumber to 1 first, which makes showData clear the list;
        // the second one requests whatever page pageNumber points at now.
        mSpringView.setListener(new SpringView.g() {
            @Override
            public void a() {
                pageNumber = 1;
                loadAccidentReports();
            }

            @Override
            public void b() {
                loadAccidentReports();
            }
        });

        accidentList = new ArrayList<>(); // 列表
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        accidentAdapter = new AccidentReportRecyclerviewAdapter(this, accidentList);
        mRecyclerview.setAdapter(accidentAdapter);

        accidentAdapter.setItemClickListener(new AccidentReportRecyclerviewAdapter.ReportItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes accidentList directly, and the item's id and the value 8
                // are passed on to the detail screen as extras.
                Intent intent = new Intent(AccidentReportActivity.this, NewsLibraryDetailActivity.class);
                intent.putExtra("newsId", accidentList.get(position).getId());
                intent.putExtra("detailType", 8);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载事故列表
     */
    private void loadAccidentReports() {
        // With no connection no request is made, and the error view shows the check-network text;
        // its 重新加载 button comes back here.
        if (NetworkUtils.isConnected()) {
            Map<String, String> map = new HashMap<>();
            // Filters that have no selection are sent as empty strings rather than left out of the
            // map.
            map.put("currentPage", "" + pageNumber);
            map.put("pageSize", "15");
            map.put("code", typeCode);
            map.put("dictValue", provinceId);
            map.put("startTime", startTime);
            map.put("endTime", endTime);
            map.put("publishApp", "1");
            // requestSeq only grows, so when a filter tap starts a new request while an older one
            // is still pending, only the reply whose number matches the latest one can change the
            // list.
            final int requestId = ++requestSeq;
            new DataPresenter<>(new BaseView<AccidentReportBean>() {

                @Override
                public void showData(AccidentReportBean data) {
                    if (requestId != requestSeq) {
                        return;
                    }
                    mLoading.setVisibility(View.GONE);
                    mMuliti.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                    if ("1000".equals(data.getResultCode())) {
                        // A page-1 reply replaces the list, and later pages append to it.
                        if (pageNumber == 1) {
                            accidentList.clear();
                        }
                        // Compares the count held with totalCount: holding 30 of 40, the page is
                        // appended and pageNumber goes up; holding 40 of 40, the footer shows
                        // there is no more data; after a reset with totalCount 0, the empty view
                        // is shown.
                        if (accidentList.size() < data.getData().getTotalCount()) {
                            accidentList.addAll(data.getData().getPageList());
                            accidentAdapter.notifyDataSetChanged();
                            pageNumber++;
                            // Called on every branch that ends a load here.
                            mSpringView.E();
                        } else if (accidentList.size() == 0) {
                            // 暂无数据
                            mMuliti.setVisibility(View.VISIBLE);
                            mMuliti.setView(R.drawable.content_null, "暂无数据", "");
                            mMuliti.setButtonVisibility(View.GONE);
                            mSpringView.E();
                        } else if (accidentList.size() == data.getData().getTotalCount()) {
                            loadMoreFooter.showNoMoreData();
                            mSpringView.E();
                        }
                    } else {
                        // 服务异常
                        mSpringView.E();
                        // A result code other than 1000 shows the service error view with a retry
                        // button and leaves the list as it was.
                        mMuliti.setVisibility(View.VISIBLE);
                        mMuliti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    }
                }

                @Override
                public void showFailureMessage(String result, String error) {
                    // A failed request shows the same service error view as a bad result code,
                    // with a retry button.
                    loadingDialog.dismiss();
                    mSpringView.E();
                    mLoading.setVisibility(View.GONE);
                    // 请求失败
                    mMuliti.setVisibility(View.VISIBLE);
                    mMuliti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showFinish() {
                    // Hides the dialog and the inline loading image without touching the list or
                    // pageNumber.
                    loadingDialog.dismiss();
                    mLoading.setVisibility(View.GONE);
                }
            }).requestData(SharedPrefs.baseUrl + "/v1/cms/accidentStatistic/accidentReportList", map, AccidentReportBean.class);
        } else {
            loadingDialog.dismiss();
            mSpringView.E();
            mLoading.setVisibility(View.GONE);
            // 网络异常
            mMuliti.setVisibility(View.VISIBLE);
            mMuliti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    /**
     * 初始化筛选器
     */
    private void initFilters() {
        // 地点
        provinceList = new ArrayList<>();
        // The province and type rows scroll horizontally, each with its own list and adapter.
        mProvinceRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        provinceAdapter = new AccidentReportFilterRecyclerviewAdapter(this, 1,
                provinceList);
        mProvinceRecyclerview.setAdapter(provinceAdapter);

        provinceAdapter.setItemClickListener(new AccidentReportFilterRecyclerviewAdapter.FilterItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A return of -1 from toggleSelection clears the province filter; otherwise the
                // tapped entry's id is used, and in both cases the list restarts at page 1 behind
                // the loading dialog.
                if (provinceAdapter.toggleSelection(position) == -1) {
                    // 取消选中
                    provinceId = "";
                } else {
                    provinceId = provinceList.get(position).getId();
                }
                loadingDialog.show();
                pageNumber = 1;
                loadAccidentReports();
            }
        });

        // 类型
        typeList = new ArrayList<>();
        mTypeRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new AccidentReportFilterRecyclerviewAdapter(this,
                typeList);
        mTypeRecyclerview.setAdapter(typeAdapter);

        typeAdapter.setItemClickListener(new AccidentReportFilterRecyclerviewAdapter.FilterItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same flow as the province row, but the tapped entry's id goes into typeCode,
                // which is sent as code.
                if (typeAdapter.toggleSelection(position) == -1) {
                    // 取消选中
                    typeCode = "";
                } else {
                    typeCode = typeList.get(position).getId();
                }
                loadingDialog.show();
                pageNumber = 1;
                loadAccidentReports();
            }
        });
    }

    /**
     * 加载筛选器的地点类型
     */
    private void loadFilters() {
        if (NetworkUtils.isConnected()) {
            new DataPresenter<>(new BaseView<AccidentReportFilterBean>() {

                @Override
                public void showData(AccidentReportFilterBean data) {
                    // A row is hidden when its list is null or empty; otherwise the list is
                    // rebuilt with 全部 added at index 0, and that entry is selected before the
                    // adapter is notified.
                    if ("1000".equals(data.getResultCode())) {
                        if (data.getData().getProvinceList() == null ||
                                data.getData().getProvinceList().size() == 0) {
                            mProvinceTop.setVisibility(View.GONE);
                        } else {
                            mProvinceTop.setVisibility(View.VISIBLE);
                            provinceList.clear();
                            provinceList.add(0, new AccidentReportFilterBean.DataBean.ProvinceListBean("", "全部", 1));
                            provinceList.addAll(data.getData().getProvinceList());
                            provinceAdapter.toggleSelection(0);
                            provinceAdapter.notifyDataSetChanged();
                        }

                        if (data.getData().getAccidentTypeList() == null ||
                                data.getData().getAccidentTypeList().size() == 0) {
                            mTypeTop.setVisibility(View.GONE);
                        } else {
                            mTypeTop.setVisibility(View.VISIBLE);
                            typeList.clear();
                            typeList.add(0, new AccidentReportFilterBean.DataBean.AccidentTypeListBean("", "全部", 1));
                            typeList.addAll(data.getData().getAccidentTypeList());
                            typeAdapter.toggleSelection(0);
                            typeAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void showFailureMessage(String result, String error) {
                    // Only a result of "1" shows a toast; other failures are silent and leave both
                    // rows as they were.
                    if ("1".equals(result)) {
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {
                }
            }).requestData(SharedPrefs.baseUrl + "/v1/cms/accidentStatistic/accidentClassAndProvinceJd",
                    new HashMap<>(),
                    AccidentReportFilterBean.class);
        } else {
            // When offline only a toast is shown, and the filter rows keep their layout state.
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    /**
     * 初始化选择时间弹窗
     */
    private void initTimeFilter() {
        // The null check stops a second popup being made if this runs again; the listeners and
        // times are then set again on the existing one.
        if (timeFilterPopup == null) {
            timeFilterPopup = new AccidentTimePopup(this);
        }
        timeFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleArrow(mTimeFilterImg);
            }
        });
        timeFilterPopup.setAnimationStyle(R.style.default_popup_Anim);
        // Seeds the popup with the range taken from the intent, or with empty strings.
        timeFilterPopup.setTimes(startTime, endTime);
        timeFilterPopup.setListener(new AccidentTimePopup.OnTimeConfirmListener() {
            @Override
            public void onTimeConfirmed(View view, String start, String end) {
                // A confirmed range replaces both bounds and restarts the list at page 1, behind
                // the loading dialog.
                startTime = start;
                endTime = end;
                loadingDialog.show();
                pageNumber = 1;
                loadAccidentReports();
            }
        });
    }

    /**
     * 点击控件
     */
    @OnClick({R.id.accident_report_back, R.id.accident_report_time_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accident_report_back:
                finish();
                break;
            case R.id.accident_report_time_filter:
                // 筛选弹窗
                toggleArrow(mTimeFilterImg);
                // The arrow is turned before the popup is shown, and the dismiss listener turns it
                // back; the popup drops down under mCenterLayout with no offset, aligned to the
                // start edge.
                PopupWindowCompat.showAsDropDown(timeFilterPopup, mCenterLayout, 0, 0, Gravity.START);
                break;
        }
    }
}
