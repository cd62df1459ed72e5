/*
 * Shows accident statistics for the region whose id arrives as the dataId extra: a paged, sortable
 * list of its sub-areas and, unless listType is 2, a totals header and a month-by-month bar and
 * line chart of counts and growth rates. onCreate binds the views, reads the starting list filters
 * from the Intent, builds the recyclers and popups, then fires the list, chart, totals and
 * filter-option requests. The classification, grade and place popups are each shared by the list
 * filter bar and the chart filter bar; filterMode, set by the button that opened a popup, decides
 * which filter fields a confirmation writes and which request it triggers. The list keeps cityList
 * and lastCityList in step so each response becomes targeted adapter notifications, with
 * currentPage driving paging. Tapping a row reopens this screen one level down, and tapping a
 * column opens a news list, both carrying the list filters as extras.
 */
package cn.com.jt11.trafficnews.plugins.statistics.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.BarAndLineChartViewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.ClassificationRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.data.BarAndLineChartDataBean;
import cn.com.jt11.trafficnews.plugins.statistics.data.ClassificationBean;
import cn.com.jt11.trafficnews.plugins.statistics.data.FilterDataBean;
import cn.com.jt11.trafficnews.plugins.statistics.data.TopAccumulativeDataBean;
import cn.com.jt11.trafficnews.plugins.statistics.view.AccidentClassificationPopup;
import cn.com.jt11.trafficnews.plugins.statistics.view.CopyLinkDialog;
import cn.com.jt11.trafficnews.plugins.statistics.view.PlaceFilterPopup;
import cn.com.jt11.trafficnews.plugins.statistics.view.RatingPopup;
import cn.com.jt11.trafficnews.plugins.statistics.view.TimeFilterPopup;
import cn.com.jt11.trafficnews.plugins.statistics.view.TimeScreeningPopup;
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
 * @类名：CityAndDistrictListActivity
 * @包名：cn.com.jt11.trafficnews.plugins.statistics.activity
 * @描述：统计分析页 -  市、区列表页面
 */
public class CityAndDistrictListActivity extends MainBaseActivity {

    /**
     * Header views: the back button finishes the screen, the title comes from the topTitle extra,
     * and the download entry is shown only while the latest list response carries a data URL.
     */
    @BindView(R.id.city_and_district_back)
    ImageButton mBack;
    @BindView(R.id.city_and_district_title)
    TextView mTitle;
    @BindView(R.id.city_and_district_download)
    AutoLinearLayout mDownload;
    /**
     * Error and empty state view, whose button retries every request; the loader image beside it
     * stays up until a list response or failure hides it.
     */
    @BindView(R.id.city_and_district_muliti)
    MultiStateView mMuliti;
    @BindView(R.id.city_and_district_loading)
    ImageView mLoading;
    /**
     * Pull-to-refresh container around the scroll view; its listener in initViews either restarts
     * the list at page 1 or loads the next page.
     */
    @BindView(R.id.city_and_district_springview)
    SpringView mSpringView;
    @BindView(R.id.city_and_district_scrollview)
    NestedScrollView mScrollview;
    /**
     * List filter bar. Each button is paired with an arrow that toggleArrow rotates while the
     * button's popup is open, and its background shows whether a filter is committed.
     */
    @BindView(R.id.city_and_district_all)
    AutoRelativeLayout mAll;
    @BindView(R.id.city_and_district_all_arrow)
    ImageView mClassificationAllArrow;
    @BindView(R.id.city_and_district_filter)
    AutoRelativeLayout mFilter;
    @BindView(R.id.city_and_district_filter_arrow)
    ImageView mClassificationFilterArrow;
    @BindView(R.id.city_and_district_time)
    AutoRelativeLayout mTime;
    @BindView(R.id.city_and_district_time_arrow)
    ImageView mClassificationTimeArrow;
    @BindView(R.id.statistics_classification_grade)
    AutoRelativeLayout mGrade;
    @BindView(R.id.statistics_classification_grade_arrow)
    ImageView mGradeArrow;
    @BindView(R.id.city_and_district_recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Anchor under which every list-mode popup drops down.
     */
    @BindView(R.id.city_and_district_filter_layout)
    AutoLinearLayout mFilterLayout;
    /**
     * Chart filter bar, built the same way as the list bar, but its choices are kept in the
     * barChart fields and only affect the chart request.
     */
    @BindView(R.id.bar_and_line_chart_classification_all)
    AutoRelativeLayout mBarAndLineChartClassificationAll;
    @BindView(R.id.bar_and_line_chart_classification_all_arrow)
    ImageView mBarAndLineChartClassificationAllArrow;
    @BindView(R.id.bar_and_line_chart_filter)
    AutoRelativeLayout mBarAndLineChartFilter;
    @BindView(R.id.bar_and_line_chart_filter_arrow)
    ImageView mBarAndLineChartFilterArrow;
    @BindView(R.id.bar_and_line_chart_grade)
    AutoRelativeLayout mBarAndLineChartGrade;
    @BindView(R.id.bar_and_line_chart_grade_arrow)
    ImageView mBarAndLineChartGradeArrow;
    @BindView(R.id.bar_and_line_chart_time)
    AutoRelativeLayout mBarAndLineChartTime;
    @BindView(R.id.bar_and_line_chart_time_arrow)
    ImageView mBarAndLineChartTimeArrow;
    /**
     * Opens the explanatory note dialog about how growth rates are computed.
     */
    @BindView(R.id.bar_and_line_chart_tip)
    ImageView mBarAndLineChartTip;
    /**
     * Anchor under which every chart-mode popup drops down.
     */
    @BindView(R.id.bar_and_line_chart_filter_layout)
    AutoLinearLayout mBarAndLineChartFilterLayout;
    /**
     * Whole chart block; hidden when the chart request fails or returns no months.
     */
    @BindView(R.id.bar_and_line_chart_layout)
    AutoRelativeLayout mBarAndLineChartLayout;
    /**
     * Hidden for good on district lists (listType 2) and temporarily while any filter popup is
     * open.
     */
    @BindView(R.id.city_and_district_top_layout)
    AutoLinearLayout mTopLayout;
    /**
     * Totals header, made visible when the totals request succeeds and hidden when it fails.
     */
    @BindView(R.id.city_and_district_bar_and_line_top_layout)
    AutoLinearLayout mBarAndLineTopLayout;
    /**
     * Totals fields; the name comes from topTitle and the five counts from the totals response.
     */
    @BindView(R.id.city_and_district_accumulative_city_name)
    TextView mAccumulativeCityName;
    @BindView(R.id.city_and_district_accumulative_accident)
    TextView mAccumulativeAccident;
    @BindView(R.id.city_and_district_accumulative_die)
    TextView mAccumulativeDie;
    @BindView(R.id.city_and_district_accumulative_beInjured)
    TextView mAccumulativeBeInjured;
    @BindView(R.id.city_and_district_accumulative_major)
    TextView mAccumulativeMajor;
    @BindView(R.id.city_and_district_accumulative_larger)
    TextView mAccumulativeLarger;
    /**
     * Its height plus the totals header height is how far the scroll view moves to bring the chart
     * filter bar to the top.
     */
    @BindView(R.id.bar_and_line_chart_title_layout)
    AutoLinearLayout mBarAndLineChartTitleLayout;
    /**
     * Chart recycler; it gets a fresh adapter after each successful chart response.
     */
    @BindView(R.id.bar_and_line_chart_recyclerview)
    RecyclerView mBarAndLineChartRecyclerView;

    /**
     * Shown before each filter- or sort-triggered request and dismissed by the list and chart
     * callbacks. Created in initViews, so it must exist before any popup listener or request runs.
     */
    private QMUITipDialog loadingDialog; //加载框
    private AccidentClassificationPopup classificationPopup; //事故分类筛选弹窗
    /**
     * Rebuilt on each filter-option response, with an entry at index 0 whose id is empty, the same
     * value that means no classification filter.
     */
    private List<FilterDataBean.DataBean.AccidentTypeListBean> accidentTypeList; //事故分类数据列表
    /**
     * Starts from the mAccidentClassifications extra and is replaced by the classification popup
     * in list mode; empty means no filter.
     */
    private String accidentClassifications = ""; //选中的事故分类id
    private RatingPopup gradePopup; //等级筛选弹窗
    private List<FilterDataBean.DataBean.AccidentGradeListBean> gradeList; //事故等级数据列表
    /**
     * Snapshot of the rows the adapter showed after the last appended page, used to size the
     * remove, change and insert notifications for the next response.
     */
    private List<ClassificationBean.DataBean.AccidentProvinceCityVoListBean> lastCityList; //上一次所有事故分类数据集合
    /**
     * Rows the list currently holds; cleared on page-1 responses and appended to on later pages.
     * Row and column clicks index into it.
     */
    private List<ClassificationBean.DataBean.AccidentProvinceCityVoListBean> cityList; //所有事故分类数据集合
    private ClassificationRecyclerviewAdapter classificationAdapter; //事故分类列表适配器
    private LoadMoreFooter footerView;
    private int requestState = 0; //当前请求状态
    /**
     * Page the next list request asks for. Every filter, sort, retry or pull-down resets it to 1,
     * and it only advances after a page is appended.
     */
    private int currentPage = 1; //当前页标
    private TimeScreeningPopup classificationTimePopup;
    private PlaceFilterPopup filterPopup; //场所与危险状态筛选弹窗
    private List<FilterDataBean.DataBean.LocationTypeListBean> locationTypeList; //场所数据列表
    /**
     * Read from the isCity extra (0 if missing) and sent as areaType. A value of 2 skips the
     * chart, the totals and the top layout.
     */
    private int listType = 0; //1:市  2：区
    /**
     * Replaced on every successful list response and copied to the clipboard from the download
     * dialog.
     */
    private String downloadUrl; //下载地址
    private List<FilterDataBean.DataBean.TimeSlotListBean> timeSlotList; //时间段数据列表
    private String timeSlotIds = ""; //选中的时间段id
    /**
     * Set by the list time popup, sent as bigTime with the list request and forwarded to child
     * screens.
     */
    private String bigTime = "";
    private String filterStartTime = ""; //开始时间
    private String filterEndTime = ""; //结束时间
    private String filterRatingIds = ""; //选中的评级id
    private String filterPlaceIds = ""; //选中的场所id
    /**
     * The barChart fields are independent of the list filters: they start empty, are sent only
     * with the chart request and are never forwarded to child screens.
     */
    private String barChartClassCode = ""; //折线图事故分类
    private String barChartGradeIds = ""; //折线图等级id
    private String barChartStartTime = ""; //折线图开始时间
    private String barChartEndTime = ""; //折线图结束时间
    private String barChartTimeSlot = ""; //折线图时间段id
    private TimeFilterPopup barLineTimePopup; //折线图时间筛选弹窗
    /**
     * "0" counts as unset, as for dangerStatus, when the dismiss listener decides the chart filter
     * button style.
     */
    private String barChartDangerStatus = "0"; //折线图危险状态
    private String barChartLocationType = ""; //折线图场所id
    /**
     * Created once and reused; its content view is replaced every time it is shown.
     */
    private Dialog noteDialog; //备注弹窗
    /**
     * These seven collections are rebuilt on each chart response. The maps are keyed by month
     * string, so a repeated month keeps only its last values while yearMonthList keeps both
     * entries.
     */
    private List<String> yearMonthList; //日期
    private List<Integer> barScaleList; //增长量比例值
    private List<Double> rateScaleList; //增长率比例值
    private Map<String, Double> accidentRateMap;//事故增长率
    private Map<String, Double> deathRateMap;//死亡增长率
    private Map<String, Integer> accidentCountMap;//事故增长量
    private Map<String, Integer> deathCountMap;//死亡增长量
    /**
     * Written when a list (1) or chart (2) filter button opens a shared popup, and read by that
     * popup's confirm and dismiss listeners. The two time popups never read it.
     */
    private int filterMode; //筛选方式  1:事故列表数据筛选  2：折线图与柱状图筛选
    /**
     * Replaced on each successful chart response rather than notified of changes.
     */
    private BarAndLineChartViewAdapter barLineAdapter; //折线图与柱状图适配器

    /**
     * Both come from the adapter's sort callback as numbers turned into strings; empty until the
     * first sort change.
     */
    private String sortCategory = ""; //排序类型
    private String sortType = ""; //排序方式

    //危险状态，"0"或空为不筛选
    private String dangerStatus = "0";

    /**
     * @method setupClassificationPopup
     * @description 设置事故分类筛选窗口
     */
    private void setupClassificationPopup() {
        // Created here, before requestFilterData is called, because the filter response clears and
        // refills this list.
        accidentTypeList = new ArrayList<>();
        // The popup is built once, but its listeners are attached anew on every call.
        if (classificationPopup == null) {
            classificationPopup = new AccidentClassificationPopup(this);
        }
        classificationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On any dismissal, confirmed or not, the arrow flips back and the popup is reset
                // to the ids committed for the mode that opened it, so unconfirmed choices are
                // dropped. An empty committed value also returns the button to its unselected
                // look, undoing the style set when it was opened.
                if (filterMode == 1) {
                    //恢复筛选按钮
                    toggleArrow(mClassificationAllArrow);
                    if (TextUtils.isEmpty(accidentClassifications)) {
                        setFilterButtonStyle(mAll, 1);
                        classificationPopup.setSelectedIds(accidentClassifications);
                    } else {
                        classificationPopup.setSelectedIds(accidentClassifications);
                    }
                } else {
                    //恢复筛选按钮
                    toggleArrow(mBarAndLineChartClassificationAllArrow);
                    if (TextUtils.isEmpty(barChartClassCode)) {
                        setFilterButtonStyle(mBarAndLineChartClassificationAll, 1);
                        classificationPopup.setSelectedIds(barChartClassCode);
                    } else {
                        classificationPopup.setSelectedIds(barChartClassCode);
                    }
                }
            }
        });
        classificationPopup.setAnimationStyle(R.style.default_popup_Anim);
        classificationPopup.setListener(new AccidentClassificationPopup.OnFilterConfirmListener() {
            @Override
            public void onFilterConfirmed(View view, String filteredIds) {
                // List mode restarts paging at page 1 so the response replaces the rows instead of
                // appending; chart mode reloads the whole chart, which has no paging.
                if (filterMode == 1) {
                    accidentClassifications = filteredIds;
                    loadingDialog.show();
                    currentPage = 1;
                    requestClassificationList();
                } else {
                    barChartClassCode = filteredIds;
                    loadingDialog.show();
                    requestBarAndLineChart();
                }
            }
        });
    }

    /**
     * @method requestBarAndLineChart
     * @description 加载折线图与柱状图数据
     */
    private void requestBarAndLineChart() {
        // Offline, the loader is dismissed and a toast shown; the chart keeps whatever it
        // displayed before.
        if (NetworkUtils.isConnected()) {
            // Each chart filter goes in as is, empty when unset; dictValue is the region id from
            // the dataId extra, the same id the totals request sends as province.
            Map barLineMap = new HashMap();
            barLineMap.put("code", barChartClassCode + "");//事故分类
            barLineMap.put("timeSlot", barChartTimeSlot);//时间段id
            barLineMap.put("locationType", barChartLocationType);//场所id
            barLineMap.put("accidentGrade", barChartGradeIds);//等级id
            barLineMap.put("accidentDanger", barChartDangerStatus);//危险状态
            barLineMap.put("startTime", barChartStartTime);//开始时间
            barLineMap.put("endTime", barChartEndTime);//结束时间
            barLineMap.put("dictValue", getIntent().getStringExtra("dataId"));
            new DataPresenter<>(new BaseView<BarAndLineChartDataBean>() {
                @Override
                public void showData(BarAndLineChartDataBean data) {
                    // The loader is dismissed on any response; a resultCode other than "1000"
                    // leaves the chart block and its data as they were.
                    loadingDialog.dismiss();
                    //折线图与柱状图数据获取成功
                    if ("1000".equals(data.getResultCode())) {
                        mBarAndLineChartLayout.setVisibility(View.VISIBLE);

                        // All seven collections are cleared before refilling so a new response
                        // never mixes with the previous one; these same collections are then
                        // handed to a new adapter below.
                        accidentRateMap.clear();
                        deathRateMap.clear();
                        accidentCountMap.clear();
                        deathCountMap.clear();
                        yearMonthList.clear();
                        barScaleList.clear();
                        rateScaleList.clear();
                        // Both rate bounds and the count maximum start at zero, so the ranges
                        // always include zero: all-positive rates keep minRatio at 0, all-negative
                        // rates keep maxRatio at 0.
                        double minRatio = 0.0D; //增长率最小值
                        double maxRatio = 0.0D; //增长率最大值
                        int maxScale = 0; //增长量最大值

                        // One pass per month records the month in order, stores its four values
                        // under the month string, and widens the bounds. The count maximum covers
                        // both accident and death counts because they share the left axis, and
                        // both rates share the right axis.
                        for (int i = 0; i < data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().size(); i++) {
                            //获取日期集合
                            yearMonthList.add(data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getYearMonthStr());

                            //按日期记录增长率与增长量
                            accidentRateMap.put(data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getYearMonthStr(),
                                    data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCountRate());
                            deathRateMap.put(data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getYearMonthStr(),
                                    data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCountRate());
                            accidentCountMap.put(data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getYearMonthStr(),
                                    data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCount());
                            deathCountMap.put(data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getYearMonthStr(),
                                    data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCount());

                            //获取量的最大值
                            if (data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCount() > maxScale) {
                                maxScale = data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCount();
                            }
                            if (data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCount() > maxScale) {
                                maxScale = data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCount();
                            }

                            //获取率的最大值与最小值
                            if (data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCountRate() > maxRatio) {
                                maxRatio = data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCountRate();
                            }
                            if (data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCountRate() > maxRatio) {
                                maxRatio = data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCountRate();
                            }
                            if (data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCountRate() < minRatio) {
                                minRatio = data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCountRate();
                            }
                            if (data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCountRate() < minRatio) {
                                minRatio = data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCountRate();
                            }
                        }

                        //获取增长量比例，需要与最大值对应，重新赋值
                        if (maxScale < 5) {
                            //指定左边量的比例刻度
                            barScaleList.add(0);
                            barScaleList.add(1);
                            barScaleList.add(2);
                            barScaleList.add(3);
                            barScaleList.add(4);
                        } else {
                            //指定左边量的比例刻度
                            barScaleList.add(0);
                            // Integer division truncates the quarter before multiplying: maxScale
                            // 10 gives ticks 0, 2, 4, 6, 10, so only the top tick equals the
                            // maximum. Below 5 the fixed ticks 0 to 4 are used, since quarters
                            // would collapse, e.g. maxScale 3 would give 0, 0, 0, 0, 3.
                            barScaleList.add(maxScale / 4);
                            barScaleList.add(maxScale / 4 * 2);
                            barScaleList.add(maxScale / 4 * 3);
                            barScaleList.add(maxScale);
                        }

                        //获取增长率比例，需要与最大值对应，重新赋值
                        if (minRatio == 0.00 && maxRatio == 0.00) {
                            //指定右边率的比例刻度
                            rateScaleList.add(minRatio);
                            // Every rate exactly zero: a fixed 0 to 4 scale keeps the five ticks
                            // distinct.
                            rateScaleList.add(1.00D);
                            rateScaleList.add(2.00D);
                            rateScaleList.add(3.00D);
                            rateScaleList.add(4.00D);
                        } else if (maxRatio == 0.00) {
                            //指定右边率的比例刻度
                            rateScaleList.add(minRatio);
                            // All rates at or below zero: ticks climb from the minimum to zero in
                            // quarters, e.g. minRatio -8 gives -8, -6, -4, -2, 0.
                            rateScaleList.add(minRatio / 4 * 3);
                            rateScaleList.add(minRatio / 4 * 2);
                            rateScaleList.add(minRatio / 4);
                            rateScaleList.add(0.00D);
                        } else if (minRatio == 0.00) {
                            //指定右边率的比例刻度
                            rateScaleList.add(0.00D);
                            // All rates at or above zero: ticks climb from zero to the maximum in
                            // quarters, e.g. maxRatio 20 gives 0, 5, 10, 15, 20.
                            rateScaleList.add(maxRatio / 4);
                            rateScaleList.add(maxRatio / 4 * 2);
                            rateScaleList.add(maxRatio / 4 * 3);
                            rateScaleList.add(maxRatio);
                        } else {
                            //指定右边率的比例刻度
                            rateScaleList.add(minRatio);
                            // Mixed signs put zero in the middle with halves on each side, so
                            // spacing differs above and below zero: minRatio -4 and maxRatio 10
                            // give -4, -2, 0, 5, 10.
                            rateScaleList.add(minRatio / 2);
                            rateScaleList.add((double) 0);
                            rateScaleList.add(maxRatio / 2);
                            rateScaleList.add(maxRatio);
                        }

                        // The collections are non-null here, since the clear calls above went
                        // through, and both scale lists always hold five entries, so this passes
                        // exactly when the response carried at least one month.
                        if (accidentRateMap != null
                                && accidentRateMap.size() != 0
                                && deathRateMap != null
                                && deathRateMap.size() != 0
                                && accidentCountMap != null
                                && accidentCountMap.size() != 0
                                && deathCountMap != null
                                && deathCountMap.size() != 0
                                && yearMonthList != null
                                && yearMonthList.size() != 0
                                && barScaleList != null
                                && barScaleList.size() != 0
                                && rateScaleList != null
                                && rateScaleList.size() != 0
                                ) {
                            //更新折线图与柱状图数据
                            barLineAdapter = new BarAndLineChartViewAdapter(CityAndDistrictListActivity.this, accidentRateMap, deathRateMap, accidentCountMap, deathCountMap, yearMonthList, barScaleList, rateScaleList);
                            mBarAndLineChartRecyclerView.setAdapter(barLineAdapter);
                        } else {
                            mBarAndLineChartLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String errorMsg) {
                    // Any failure hides the chart block; only resultCode "1" produces a toast,
                    // other failure codes stay silent.
                    mBarAndLineChartLayout.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                    if ("1".equals(resultCode)) {
                        //提示请求失败
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {
                    loadingDialog.dismiss();
                }
            }).requestData(SharedPrefs.apiUrl + "/v1/cms/accidentStatistic/findAccidentStatisticChainRatio", barLineMap, BarAndLineChartDataBean.class);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    /**
     * @method setupBarLineTimePopup
     * @description 设置折线图与柱状图时间筛选窗口
     */
    private void setupBarLineTimePopup() {
        if (barLineTimePopup == null) {
            barLineTimePopup = new TimeFilterPopup(this);
        }
        barLineTimePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复时间按钮
                toggleArrow(mBarAndLineChartTimeArrow);
                // With no chart time filter committed the button returns to its unselected look;
                // otherwise the popup is put back to the committed slot and range, dropping
                // unconfirmed edits.
                if (TextUtils.isEmpty(barChartTimeSlot) && TextUtils.isEmpty(barChartStartTime) && TextUtils.isEmpty(barChartEndTime)) {
                    setFilterButtonStyle(mBarAndLineChartTime, 1);
                } else {
                    barLineTimePopup.restoreSelection(barChartTimeSlot, barChartStartTime, barChartEndTime);
                }
            }
        });
        barLineTimePopup.setAnimationStyle(R.style.default_popup_Anim);
        barLineTimePopup.setConfirmListener(new TimeFilterPopup.OnFilterConfirmListener() {
            @Override
            public void onConfirm(View view, String timeSlotIds, String start, String end) {
                // This popup serves the chart only, so there is no filterMode check and no page
                // reset.
                barChartTimeSlot = timeSlotIds;
                barChartStartTime = start;
                barChartEndTime = end;
                loadingDialog.show();
                requestBarAndLineChart();
            }
        });
    }

    /**
     * Creates the chart collections that requestBarAndLineChart clears and fills. onCreate calls
     * it only when listType is not 2, and it must run before any chart request.
     */
    private void initBarLineRecycler() {
        yearMonthList = new ArrayList<>();
        barScaleList = new ArrayList<>();
        rateScaleList = new ArrayList<>();
        accidentRateMap = new HashMap();
        deathRateMap = new HashMap();
        accidentCountMap = new HashMap();
        deathCountMap = new HashMap();

        //指定布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBarAndLineChartRecyclerView.setLayoutManager(manager);
        // Nested scrolling is off so the chart rows scroll with the outer NestedScrollView instead
        // of on their own.
        mBarAndLineChartRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * @method requestClassificationList
     * @description 加载事故分类列表数据
     */
    private void requestClassificationList() {
        // Offline, the list shows the no-network error view if it is empty, otherwise a toast, and
        // paging is left unchanged.
        if (NetworkUtils.isConnected()) {
            Map classificationMap = new HashMap();
            // Pages are 15 rows; currentPage is 1 after any reset and grows by one per appended
            // page.
            classificationMap.put("currentPage", currentPage + "");//页标
            classificationMap.put("pageSize", "15");//每页条数
            classificationMap.put("code", accidentClassifications + "");//事故分类id
            classificationMap.put("timeSlot", timeSlotIds);//时间段id
            classificationMap.put("locationType", filterPlaceIds);//场所id
            classificationMap.put("accidentGrade", filterRatingIds);//等级id
            classificationMap.put("accidentDanger", dangerStatus);//是否危险
            classificationMap.put("bigTime", bigTime);
            classificationMap.put("sortCategory", sortCategory);//排序类型
            classificationMap.put("sortType", sortType);//排序方式
            // listType is sent as the area type: 1, 2, or 0 when the isCity extra was missing.
            classificationMap.put("areaType", listType + "");//区域类型
            classificationMap.put("startTime", filterStartTime);//开始时间
            classificationMap.put("endTime", filterEndTime);//结束时间
            classificationMap.put("dictValue", getIntent().getStringExtra("dataId"));
            new DataPresenter<>(new BaseView<ClassificationBean>() {
                @Override
                public void showData(ClassificationBean data) {
                    loadingDialog.dismiss();
                    //事故分类列表加载成功
                    if ("1000".equals(data.getResultCode())) {
                        // The download entry's visibility follows each successful response.
                        downloadUrl = data.getData().getDataUrl();
                        if (TextUtils.isEmpty(downloadUrl)) {
                            mDownload.setVisibility(View.GONE);
                        } else {
                            mDownload.setVisibility(View.VISIBLE);
                        }
                        //初始化页数时清空事故分类数据列表
                        if (currentPage == 1) {
                            // A page-1 response replaces the rows; lastCityList still holds the
                            // old ones, so the notifications below can be sized against them.
                            cityList.clear();//清空所有,及事故总数据
                        }
                        //如果已加载的数量小于服务器返回的列表最大条数
                        if (cityList.size() < data.getData().getTotalCount()) {
                            //首先把当前所有事故分类数据添加到数据集合
                            cityList.addAll(data.getData().getAccidentProvinceCityVoList());//添加最新
                            // Adapter positions run one ahead of list indices, position 0 being
                            // the header. A shorter list than before removes the surplus and
                            // refreshes rows 1 to size: last 30, now 8 removes 22 rows from
                            // position 9 and changes 1 to 8. Otherwise positions 0 to the old size
                            // are changed and new rows inserted after them: last 15, now 30
                            // changes 0 to 15 and inserts 15 at 16.
                            if (lastCityList.size() > cityList.size()) {

                                classificationAdapter.notifyItemRangeRemoved(cityList.size() + 1, lastCityList.size() - cityList.size());//删除指定范围数据
                                //更新头部事故总数据
                                for (int j = 1; j <= cityList.size(); j++) {
                                    classificationAdapter.notifyItemChanged(j, 0);
                                }
                            } else {
                                //更新头部事故总数据
                                for (int k = 0; k <= lastCityList.size(); k++) {
                                    classificationAdapter.notifyItemChanged(k, 0);
                                }
                                classificationAdapter.notifyItemRangeInserted(lastCityList.size() + 1, cityList.size() - lastCityList.size());
                            }

                            //事故数据加载完后加载控件重置
                            mSpringView.E();
                            //更新上一次事故分类数据列表
                            lastCityList.clear();
                            // The snapshot is taken after the notifications so the next response
                            // compares against what the adapter now shows. A failure, or a
                            // response once the list is complete, leaves currentPage unchanged.
                            lastCityList.addAll(cityList);

                            //更新页数
                            currentPage++;
                        } else if (cityList.size() == 0) {
                            // Reached only when the list is empty and totalCount is zero or less,
                            // that is, nothing matches the current filters.
                            ToastUtils.showLong("暂无数据");
                            classificationAdapter.notifyDataSetChanged();
                            //显示空缺页
                            mMuliti.setVisibility(View.VISIBLE);
                            mMuliti.setView(R.drawable.content_null, "暂无数据", "");
                            mMuliti.setButtonVisibility(View.GONE);

                            //事故数据加载完后加载控件重置
                            mSpringView.E();
                        }
                        //如果已加载的数量等于服务器返回的列表最大条数
                        else if (cityList.size() == data.getData().getTotalCount()) {
                            // The list already holds totalCount rows, so a pull-up after the last
                            // page ends here and the footer switches to its no-more-data state.
                            footerView.showNoMoreData();
                            mSpringView.E();
                        }
                    }
                    // The loader is hidden after any response; the error and empty view is hidden
                    // except after a successful but empty response, where it was just shown.
                    mLoading.setVisibility(View.GONE);
                    if (!"1000".equals(data.getResultCode()) || cityList.size() != 0) {
                        mMuliti.setVisibility(View.GONE);
                    }
                    requestState = 1;
                }

                @Override
                public void showFailureMessage(String resultCode, String errorMsg) {
                    // A failure shows the error view with its retry button only while no rows are
                    // shown; otherwise the existing rows stay and a toast appears.
                    loadingDialog.dismiss();
                    //事故数据加载完后加载控件重置
                    mSpringView.E();
                    if (cityList.size() == 0) {
                        mLoading.setVisibility(View.GONE);
                        mMuliti.setVisibility(View.VISIBLE);
                        mMuliti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                    } else {
                        //提示请求失败
                        ToastUtils.showLong("请求失败");
                    }
                    requestState = 1;
                }

                @Override
                public void showFinish() {
                    requestState = 1;
                }
            }).requestData(SharedPrefs.apiUrl + "/v1/cms/statisticPublish/accidentClassQuery", classificationMap, ClassificationBean.class);
        } else {
            loadingDialog.dismiss();
            mSpringView.E();
            if (cityList.size() == 0) {
                mLoading.setVisibility(View.GONE);
                mMuliti.setVisibility(View.VISIBLE);
                mMuliti.setView(R.drawable.network_loss, getString(R.string.no_network), "重新加载");
            } else {
                ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
            }
        }
    }

    /**
     * Must run after initViews, because the adapter and its level are chosen from listType.
     */
    private void initClassificationRecycler() {
        lastCityList = new ArrayList<>();
        cityList = new ArrayList<>();
        //指定布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setNestedScrollingEnabled(false);
        // The adapter is built with cityList, the list the paging code fills and the click
        // handlers index into.
        classificationAdapter = new ClassificationRecyclerviewAdapter(this, listType, cityList);
        mRecyclerview.setAdapter(classificationAdapter);
        classificationAdapter.setItemListener(new ClassificationRecyclerviewAdapter.AdapterActionListener() {

            @Override
            public void onColumnClick(View v, int position, int id) {
                // A column click opens the news list for that row's region. isCity 1 maps to 2 and
                // 2 to 3; any other value adds no isCity extra. The position argument is passed as
                // deadWound and id picks the row from cityList.
                Intent intent = new Intent(CityAndDistrictListActivity.this, StatisticsNewsListActivity.class);
                if (getIntent().getIntExtra("isCity", 0) == 1) {
                    intent.putExtra("isCity", 2);
                } else if (getIntent().getIntExtra("isCity", 0) == 2) {
                    intent.putExtra("isCity", 3);
                }
                intent.putExtra("deadWound", position + "");
                intent.putExtra("topTitle", cityList.get(id).getName());
                intent.putExtra("dataId", cityList.get(id).getDictValue());
                // These extra keys match the ones initViews reads, including filterStarTime, so
                // the next screen starts with this screen's list filters.
                intent.putExtra("mAccidentClassifications", accidentClassifications);//事故分类
                intent.putExtra("timeSlotIds", timeSlotIds);//时间段id
                intent.putExtra("bigTime", bigTime);
                intent.putExtra("filterStarTime", filterStartTime);//开始时间
                intent.putExtra("filterEndTime", filterEndTime);//结束时间
                intent.putExtra("filterRatingIds", filterRatingIds);//等级id
                intent.putExtra("filterPlaceIds", filterPlaceIds);//场所id
                intent.putExtra("mDangerStatus", dangerStatus);//危险状态
                startActivity(intent);
            }

            //行点击
            @Override
            public void onProvinceClick(View v, int position) {
                // A row click opens this screen again with isCity 2, so the child shows only its
                // list, without chart, totals or top layout. Only list filters are passed; chart
                // filters are not.
                Intent intent = new Intent(CityAndDistrictListActivity.this, CityAndDistrictListActivity.class);
                intent.putExtra("isCity", 2);
                intent.putExtra("topTitle", cityList.get(position).getName());
                intent.putExtra("dataId", cityList.get(position).getDictValue());
                intent.putExtra("mAccidentClassifications", accidentClassifications);//事故分类
                intent.putExtra("timeSlotIds", timeSlotIds);//时间段id
                intent.putExtra("bigTime", bigTime);
                intent.putExtra("filterStarTime", filterStartTime);//开始时间
                intent.putExtra("filterEndTime", filterEndTime);//结束时间
                intent.putExtra("filterRatingIds", filterRatingIds);//等级id
                intent.putExtra("filterPlaceIds", filterPlaceIds);//场所id
                intent.putExtra("mDangerStatus", dangerStatus);//危险状态
                startActivity(intent);
            }

            //排序状态改变
            @Override
            public void onSortChanged(View v, int type, int status) {
                // Any sort change restarts paging at page 1, so the re-sorted page replaces the
                // rows.
                sortCategory = type + "";
                sortType = status + "";
                loadingDialog.show();
                currentPage = 1;
                requestClassificationList();
            }
        });

        // City lists (listType 1) use adapter level 2; every other listType uses level 3.
        if (listType == 1) {
            classificationAdapter.setLevel(2);
        } else {
            classificationAdapter.setLevel(3);
        }
    }


    /**
     * @method requestFilterData
     * @description 加载分类、等级、场所、时间段筛选数据
     */
    private void requestFilterData() {
        if (NetworkUtils.isConnected()) {
            // The request carries an empty body, so the options do not depend on the region.
            Map filterMap = new HashMap();
            new DataPresenter<>(new BaseView<FilterDataBean>() {
                @Override
                public void showData(FilterDataBean data) {
                    //列表请求成功
                    if ("1000".equals(data.getResultCode())) {
                        // The entry at index 0 is a catch-all with an empty id, matching the empty
                        // accidentClassifications that means no filter.
                        accidentTypeList.clear();
                        accidentTypeList.add(0, new FilterDataBean.DataBean.AccidentTypeListBean("", "全部分类", 1));
                        accidentTypeList.addAll(data.getData().getAccidentTypeList());
                        classificationPopup.setItems(accidentTypeList);
                        // Each shared popup gets its options and then the committed list-mode
                        // selection, since the list filters were read from the Intent before any
                        // options existed.
                        classificationPopup.setSelectedIds(accidentClassifications);

                        timeSlotList.clear();
                        timeSlotList.addAll(data.getData().getTimeSlotList());
                        classificationTimePopup.updateTimeSlots(timeSlotList);
                        classificationTimePopup.restoreTimeState(timeSlotIds, bigTime, filterStartTime, filterEndTime);
                        // The chart time popup receives the same slots but no restored selection.
                        barLineTimePopup.setTimeSlots(timeSlotList);

                        gradeList.clear();
                        gradeList.addAll(data.getData().getAccidentGradeList());
                        gradePopup.setItems(gradeList);
                        gradePopup.setSelectedIds(filterRatingIds);

                        locationTypeList.clear();
                        locationTypeList.addAll(data.getData().getLocationTypeList());
                        filterPopup.updateLocationList(locationTypeList);
                        filterPopup.restoreFilterState(filterPlaceIds, dangerStatus);
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String errorMsg) {
                    // On failure the popups keep whatever options they had, none on a first load;
                    // only resultCode "1" shows a toast.
                    if ("1".equals(resultCode)) {
                        //提示请求失败
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestData(SharedPrefs.apiUrl + "/v1/cms/statisticPublish/accidentClassTerm", filterMap, FilterDataBean.class);
        } else {
            // Offline, only a toast appears; the error view's retry button calls this again.
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    /**
     * @method setupFilterPopup
     * @description 设置场所与危险状态筛选窗口
     */
    private void setupFilterPopup() {
        // setupGradePopup also creates gradeList; this later call replaces it, and the filter
        // response fills whichever list the field holds then.
        gradeList = new ArrayList<>();
        locationTypeList = new ArrayList<>();
        if (filterPopup == null) {
            filterPopup = new PlaceFilterPopup(this);
        }
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Same reset pattern as the classification popup; the filter counts as unset when
                // no place is chosen and the danger status is empty or "0".
                if (filterMode == 1) {
                    //恢复筛选按钮
                    toggleArrow(mClassificationFilterArrow);
                    if (TextUtils.isEmpty(filterPlaceIds) && (TextUtils.isEmpty(dangerStatus) || dangerStatus.equals("0"))) {
                        setFilterButtonStyle(mFilter, 1);
                        filterPopup.restoreFilterState(filterPlaceIds, dangerStatus);
                    } else {
                        filterPopup.restoreFilterState(filterPlaceIds, dangerStatus);
                    }
                } else {
                    //恢复筛选按钮
                    toggleArrow(mBarAndLineChartFilterArrow);
                    if (TextUtils.isEmpty(barChartLocationType) && (TextUtils.isEmpty(barChartDangerStatus) || barChartDangerStatus.equals("0"))) {
                        setFilterButtonStyle(mBarAndLineChartFilter, 1);
                        filterPopup.restoreFilterState(barChartLocationType, barChartDangerStatus);
                    } else {
                        filterPopup.restoreFilterState(barChartLocationType, barChartDangerStatus);
                    }
                }
            }
        });
        filterPopup.setAnimationStyle(R.style.default_popup_Anim);
        filterPopup.setFilterListener(new PlaceFilterPopup.OnFilterConfirmListener() {
            @Override
            public void onConfirm(View view, String locationIds, String dangerStatus1) {
                // The parameter is named dangerStatus1, so the assignment in list mode writes the
                // dangerStatus field.
                if (filterMode == 1) {
                    filterPlaceIds = locationIds;
                    dangerStatus = dangerStatus1;
                    loadingDialog.show();
                    currentPage = 1;
                    requestClassificationList();
                } else {
                    barChartLocationType = locationIds;
                    barChartDangerStatus = dangerStatus1;
                    loadingDialog.show();
                    requestBarAndLineChart();
                }
            }
        });
    }

    /**
     * @method setupGradePopup
     * @description 设置等级筛选窗口
     */
    private void setupGradePopup() {
        gradeList = new ArrayList<>();
        if (filterPopup == null) {
            gradePopup = new RatingPopup(this);
        }
        gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Same reset pattern as the classification popup, using the list or chart grade
                // ids according to filterMode.
                if (filterMode == 1) {
                    //恢复筛选按钮
                    toggleArrow(mGradeArrow);
                    if (TextUtils.isEmpty(filterRatingIds)) {
                        setFilterButtonStyle(mGrade, 1);
                        gradePopup.setSelectedIds(filterRatingIds);
                    } else {
                        gradePopup.setSelectedIds(filterRatingIds);
                    }
                } else {
                    //恢复筛选按钮
                    toggleArrow(mBarAndLineChartGradeArrow);
                    if (TextUtils.isEmpty(barChartGradeIds)) {
                        setFilterButtonStyle(mBarAndLineChartGrade, 1);
                        gradePopup.setSelectedIds(barChartGradeIds);
                    } else {
                        gradePopup.setSelectedIds(barChartGradeIds);
                    }
                }
            }
        });
        gradePopup.setAnimationStyle(R.style.default_popup_Anim);
        gradePopup.setListener(new RatingPopup.OnGradeConfirmListener() {
            @Override
            public void onGradeConfirmed(View view, String filteredIds) {
                // List mode resets to page 1 before reloading the list; chart mode reloads the
                // chart.
                if (filterMode == 1) {
                    filterRatingIds = filteredIds;
                    loadingDialog.show();
                    currentPage = 1;
                    requestClassificationList();
                } else {
                    barChartGradeIds = filteredIds;
                    loadingDialog.show();
                    requestBarAndLineChart();
                }
            }
        });
    }

    /**
     * @method setupClassificationTimePopup
     * @description 设置事故分类时间筛选窗口
     */
    private void setupClassificationTimePopup() {
        // Created here and filled by requestFilterData, which hands the same list to both time
        // popups.
        timeSlotList = new ArrayList<>();
        if (classificationTimePopup == null) {
            classificationTimePopup = new TimeScreeningPopup(this);
        }
        classificationTimePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复筛选按钮
                toggleArrow(mClassificationTimeArrow);
                // The list time filter counts as unset only when slot, bigTime, start and end are
                // all empty; otherwise the popup is put back to those committed values.
                if (TextUtils.isEmpty(timeSlotIds) && TextUtils.isEmpty(bigTime)
                        && TextUtils.isEmpty(filterStartTime) && TextUtils.isEmpty(filterEndTime)) {
                    setFilterButtonStyle(mTime, 1);
                } else {
                    classificationTimePopup.restoreTimeState(timeSlotIds, bigTime, filterStartTime, filterEndTime);
                }
            }
        });
        classificationTimePopup.setAnimationStyle(R.style.default_popup_Anim);
        classificationTimePopup.setConfirmListener(new TimeScreeningPopup.OnTimeConfirmListener() {
            @Override
            public void onConfirm(View view, String timeSlotIds1, String bigTime1,
                                  String start, String end) {
                // List-only popup, so no filterMode check; paging restarts at page 1.
                timeSlotIds = timeSlotIds1;
                bigTime = bigTime1;
                filterStartTime = start;
                filterEndTime = end;
                loadingDialog.show();
                currentPage = 1;
                requestClassificationList();
            }
        });
    }

    /**
     * @method requestTopAccumulative
     * @description 加载顶部累计数据
     */
    private void requestTopAccumulative() {
        if (NetworkUtils.isConnected()) {
            Map accumulativeMap = new HashMap();
            // The region id from the dataId extra is sent as province.
            accumulativeMap.put("province", getIntent().getStringExtra("dataId"));
            new DataPresenter<>(new BaseView<TopAccumulativeDataBean>() {
                @Override
                public void showData(TopAccumulativeDataBean data) {
                    // A resultCode other than "1000" leaves the totals header as it was.
                    if ("1000".equals(data.getResultCode())) {
                        mBarAndLineTopLayout.setVisibility(View.VISIBLE);
                        mAccumulativeAccident.setText(data.getData().getAccidentProvinceCityVo().getAccidentCount());
                        mAccumulativeDie.setText(data.getData().getAccidentProvinceCityVo().getDeathCount());
                        mAccumulativeBeInjured.setText(data.getData().getAccidentProvinceCityVo().getInjuredCount());
                        mAccumulativeMajor.setText(data.getData().getAccidentProvinceCityVo().getAccidentCount1());
                        mAccumulativeLarger.setText(data.getData().getAccidentProvinceCityVo().getAccidentCount2());
                    }
                }

                @Override
                public void showFailureMessage(String resultCode, String errorMsg) {
                    // Failure hides the totals header; only resultCode "1" produces a toast.
                    mBarAndLineTopLayout.setVisibility(View.GONE);
                    if ("1".equals(resultCode)) {
                        //提示请求失败
                        ToastUtils.showLong("请求失败");
                    }
                }

                @Override
                public void showFinish() {

                }
            }).requestData(SharedPrefs.apiUrl + "/v1/cms/statisticPublish/findAccidentCount", accumulativeMap, TopAccumulativeDataBean.class);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
        }
    }

    private void initViews() {
        // Read first, because listType gates the top layout here and the chart, totals and adapter
        // level later.
        listType = getIntent().getIntExtra("isCity", 0);
        mTitle.setText(getIntent().getStringExtra("topTitle"));
        mAccumulativeCityName.setText(getIntent().getStringExtra("topTitle"));
        if (listType == 2) {
            mTopLayout.setVisibility(View.GONE);
        }
        // Each list filter starts from the extras a parent screen passed. Missing extras leave the
        // fields null, which TextUtils.isEmpty treats as unset when choosing the button styles.
        accidentClassifications = getIntent().getStringExtra("mAccidentClassifications");//事故分类
        if (TextUtils.isEmpty(accidentClassifications)) {
            setFilterButtonStyle(mAll, 1);
        } else {
            setFilterButtonStyle(mAll, 2);
        }
        timeSlotIds = getIntent().getStringExtra("timeSlotIds");//时间段id
        bigTime = getIntent().getStringExtra("bigTime");
        filterStartTime = getIntent().getStringExtra("filterStarTime");//开始时间
        filterEndTime = getIntent().getStringExtra("filterEndTime");//结束时间
        if (TextUtils.isEmpty(timeSlotIds) && TextUtils.isEmpty(bigTime)
                && TextUtils.isEmpty(filterStartTime) && TextUtils.isEmpty(filterEndTime)) {
            setFilterButtonStyle(mTime, 1);
        } else {
            setFilterButtonStyle(mTime, 2);
        }
        filterRatingIds = getIntent().getStringExtra("filterRatingIds");//等级id
        if (TextUtils.isEmpty(filterRatingIds)) {
            setFilterButtonStyle(mGrade, 1);
        } else {
            setFilterButtonStyle(mGrade, 2);
        }
        filterPlaceIds = getIntent().getStringExtra("filterPlaceIds");//场所id
        dangerStatus = getIntent().getStringExtra("mDangerStatus");//危险状态
        // The isEmpty check runs first, so a null dangerStatus never reaches equals.
        if (TextUtils.isEmpty(filterPlaceIds) && (TextUtils.isEmpty(dangerStatus) || dangerStatus.equals("0"))) {
            setFilterButtonStyle(mFilter, 1);
        } else {
            setFilterButtonStyle(mFilter, 2);
        }
        // Created before any listener can fire, since every popup confirmation and sort change
        // calls show on it.
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        // Retry from the error view reloads the data sets (chart and totals only outside district
        // lists) and restarts the list at page 1.
        mMuliti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMuliti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                currentPage = 1;
                requestClassificationList();
                requestFilterData();
                if (listType != 2) {
                    requestBarAndLineChart();
                    requestTopAccumulative();
                }
            }
        });
        // footerView is kept in a field so the list callback can switch it to its no-more-data
        // state.
        mSpringView.setHeader(new RefreshHeader(this));
        footerView = new LoadMoreFooter(this);
        mSpringView.setFooter(footerView);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            //下拉刷新
            @Override
            public void a() {
                // A pull-down restarts paging and reloads the list, and outside district lists the
                // chart and the totals. The filter options are not reloaded.
                currentPage = 1;
                requestClassificationList();
                if (listType != 2) {
                    requestBarAndLineChart();
                    requestTopAccumulative();
                }
            }

            //上拉加载更多
            @Override
            public void b() {
                // No reset here: currentPage already points past the last appended page.
                requestClassificationList();
            }
        });
    }

    /**
     * @method setFilterButtonStyle
     * @description 设置筛选按钮样式
     */
    public void setFilterButtonStyle(AutoRelativeLayout mAll, int i) {
        // Style 1 gives the unselected background; any other value gives the selected one.
        if (i == 1) {
            mAll.setBackgroundResource(R.drawable.gray_filter_button_bg_n);
        } else {
            mAll.setBackgroundResource(R.drawable.gray_filter_button_bg_y);
        }
    }

    /**
     * @param position 当前点击的控件
     * @method toggleArrow
     * @description 箭头旋转，顶部都内容切换悬浮
     */
    public void toggleArrow(ImageView position) {
        // A rotation of 180 marks a popup as open. Each call flips the arrow and also hides or
        // shows mTopLayout, which stays hidden on a district list. Opening and dismissing each call
        // it once, so the two calls pair up.
        if (position.getRotationX() == 180) {
            position.setRotationX(0);
            if (listType != 2) {
                mTopLayout.setVisibility(View.VISIBLE);
            }
        } else {
            position.setRotationX(180);
            mTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示说明弹窗
     *
     * @param message 说明内容
     */
    public void showNoteDialog(String message) {
        // The Dialog object is reused, but the view is inflated anew each call, so the message and
        // button listener are fresh every time.
        if (noteDialog == null) {
            noteDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        }
        noteDialog.setCanceledOnTouchOutside(false);
        // 获取Dialog布局
        View view = LayoutInflater.from(this).inflate(R.layout.course_note_dialog, null);
        TextView textViewOne = view.findViewById(R.id.course_note_dialog_content);
        textViewOne.setText(message + "\n ");
        view.findViewById(R.id.course_note_dialog_define)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noteDialog.dismiss();
                    }
                });
        // 设置dialog布局
        noteDialog.getWindow().setGravity(Gravity.CENTER);
        // The layout ends up as the display width by MATCH_PARENT height; the WRAP_CONTENT passed
        // to the constructor is overwritten on the next line.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        noteDialog.setContentView(view, layoutParams);
        // An exception while showing the dialog is printed and otherwise ignored.
        try {
            noteDialog.show();
            noteDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_and_district_list);
        ButterKnife.bind(this);
        // Order matters: initViews sets listType and loadingDialog; the chart collections and list
        // adapter must exist before their requests; every popup and option list must exist before
        // requestFilterData's response writes into them.
        initViews();
        if (listType != 2) {
            initBarLineRecycler();
        }
        initClassificationRecycler();
        setupClassificationPopup();
        setupGradePopup();
        setupClassificationTimePopup();
        setupFilterPopup();
        setupBarLineTimePopup();
        // The list, chart, totals and filter-option requests run independently; each callback
        // touches only its own views, apart from the shared loader.
        requestClassificationList();
        if (listType != 2) {
            requestBarAndLineChart();
            requestTopAccumulative();
        }
        requestFilterData();
    }

    @OnClick({R.id.city_and_district_back, R.id.city_and_district_download, R.id.city_and_district_all, R.id.city_and_district_filter, R.id.city_and_district_time, R.id.statistics_classification_grade, R.id.bar_and_line_chart_classification_all, R.id.bar_and_line_chart_filter, R.id.bar_and_line_chart_grade, R.id.bar_and_line_chart_time, R.id.bar_and_line_chart_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_and_district_back:
                finish();
                break;
            case R.id.city_and_district_download:
                // The copy callback reads downloadUrl when tapped, so it copies the URL from the
                // latest list response.
                CopyLinkDialog copyLinkDialog = new CopyLinkDialog.Builder(this)
                        .setCopyCallback(new CopyLinkDialog.OnCopyListener() {
                            @Override
                            public void onCopy() {
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setText(downloadUrl);
                                ToastUtils.showShort("复制成功");
                            }
                        })
                        .build();
                copyLinkDialog.show();
                break;
            case R.id.city_and_district_all:
                //使筛选弹窗展示出来
                filterMode = 1;
                // filterMode is set before the popup opens so its listeners target list fields,
                // and the popup is reset to the committed ids. The scroll view moves by the top
                // layout height, the arrow flips, and the popup drops under the list filter bar.
                classificationPopup.setSelectedIds(accidentClassifications);
                mScrollview.scrollTo(0, mTopLayout.getMeasuredHeight());
                toggleArrow(mClassificationAllArrow);
                setFilterButtonStyle(mAll, 2);
                //顶部按钮框下方展开
                PopupWindowCompat.showAsDropDown(classificationPopup, mFilterLayout, 0, 0, Gravity.START);
                break;
            case R.id.city_and_district_filter:
                //使筛选弹窗展示出来
                filterMode = 1;
                filterPopup.restoreFilterState(filterPlaceIds, dangerStatus);
                mScrollview.scrollTo(0, mTopLayout.getMeasuredHeight());
                toggleArrow(mClassificationFilterArrow);
                setFilterButtonStyle(mFilter, 2);
                //顶部按钮框下方展开
                PopupWindowCompat.showAsDropDown(filterPopup, mFilterLayout, 0, 0, Gravity.START);
                break;
            case R.id.city_and_district_time:
                //使筛选弹窗展示出来
                mScrollview.scrollTo(0, mTopLayout.getMeasuredHeight());
                // The list time popup is shown without resetting its selection or setting
                // filterMode, since its listeners only ever use the list time fields.
                toggleArrow(mClassificationTimeArrow);
                setFilterButtonStyle(mTime, 2);
                //顶部按钮框下方展开
                PopupWindowCompat.showAsDropDown(classificationTimePopup, mFilterLayout, 0, 0, Gravity.START);
                break;
            case R.id.statistics_classification_grade:
                //使筛选弹窗展示出来
                filterMode = 1;
                gradePopup.setSelectedIds(filterRatingIds);
                mScrollview.scrollTo(0, mTopLayout.getMeasuredHeight());
                toggleArrow(mGradeArrow);
                setFilterButtonStyle(mGrade, 2);
                //顶部按钮框下方展开
                PopupWindowCompat.showAsDropDown(gradePopup, mFilterLayout, 0, 0, Gravity.START);
                break;
            case R.id.bar_and_line_chart_classification_all:
                //使筛选弹窗展示出来
                filterMode = 2;
                // Chart mode: the popup is reset to the chart ids, and the scroll passes the
                // totals header and chart title so the popup can drop under the chart filter bar.
                classificationPopup.setSelectedIds(barChartClassCode);
                mScrollview.scrollTo(0, mBarAndLineTopLayout.getMeasuredHeight() + mBarAndLineChartTitleLayout.getMeasuredHeight());
                toggleArrow(mBarAndLineChartClassificationAllArrow);
                setFilterButtonStyle(mBarAndLineChartClassificationAll, 2);
                //顶部按钮框下方展开
                PopupWindowCompat.showAsDropDown(classificationPopup, mBarAndLineChartFilterLayout, 0, 0, Gravity.START);
                break;
            case R.id.bar_and_line_chart_filter:
                //使筛选弹窗展示出来
                filterMode = 2;
                filterPopup.restoreFilterState(barChartLocationType, barChartDangerStatus);
                mScrollview.scrollTo(0, mBarAndLineTopLayout.getMeasuredHeight() + mBarAndLineChartTitleLayout.getMeasuredHeight());
                toggleArrow(mBarAndLineChartFilterArrow);
                setFilterButtonStyle(mBarAndLineChartFilter, 2);
                //顶部按钮框下方展开
                PopupWindowCompat.showAsDropDown(filterPopup, mBarAndLineChartFilterLayout, 0, 0, Gravity.START);
                break;
            case R.id.bar_and_line_chart_grade:
                //使筛选弹窗展示出来
                filterMode = 2;
                gradePopup.setSelectedIds(barChartGradeIds);
                mScrollview.scrollTo(0, mBarAndLineTopLayout.getMeasuredHeight() + mBarAndLineChartTitleLayout.getMeasuredHeight());
                toggleArrow(mBarAndLineChartGradeArrow);
                setFilterButtonStyle(mBarAndLineChartGrade, 2);
                //顶部按钮框下方展开
                PopupWindowCompat.showAsDropDown(gradePopup, mBarAndLineChartFilterLayout, 0, 0, Gravity.START);
                break;
            case R.id.bar_and_line_chart_time:
                //使筛选弹窗展示出来
                mScrollview.scrollTo(0, mBarAndLineTopLayout.getMeasuredHeight() + mBarAndLineChartTitleLayout.getMeasuredHeight());
                toggleArrow(mBarAndLineChartTimeArrow);
                setFilterButtonStyle(mBarAndLineChartTime, 2);
                //顶部按钮框下方展开
                PopupWindowCompat.showAsDropDown(barLineTimePopup, mBarAndLineChartFilterLayout, 0, 0, Gravity.START);
                break;
            case R.id.bar_and_line_chart_tip:
                //提示弹窗
                showNoteDialog("1、计算方法：增长率=（对比数-基数）/基数x100%\n2、基数由开始时间确认，对比数由结束时间确定\n3、按“日”对比增长率：开始与结束时间需选择同年同月\n4、按“月”对比增长率：开始与结束时间需选择同年不同月\n5、按“年”对比增长率：开始与结束时间需选择不同年份\n");
                break;
        }
    }
}
