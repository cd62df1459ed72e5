/*
 * Drives an accident statistics screen: a nationwide summary with a tappable map, a ranking list,
 * a monthly bar-and-line chart, a paged table of accidents grouped by province or city, the latest
 * news and a banner of past reports. onCreateView binds views, runs init methods that create the
 * lists, adapters and filter popups, then calls loaders whose BaseView callbacks fill them, so
 * each init must run before its loader. The classification, grade and place popups are shared by
 * table and chart, and currentSection picks which filter fields a confirm or dismiss uses.
 * Pull-down, retry and filter confirms reload through the same loaders.
 */
package cn.com.jt11.trafficnews.plugins.statistics;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.library.activity.NewsLibraryDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.view.LoadMoreFooter;
import cn.com.jt11.trafficnews.plugins.news.view.RefreshHeader;
import cn.com.jt11.trafficnews.plugins.statistics.activity.AccidentReportActivity;
import cn.com.jt11.trafficnews.plugins.statistics.activity.CityAndDistrictListActivity;
import cn.com.jt11.trafficnews.plugins.statistics.activity.StatisticsNewsListActivity;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.BarAndLineChartViewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.ClassificationRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.NationwideAccidentsTopRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.NationwideAccidentsTopRecyclerviewFilterAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.NationwideMapRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.adapter.StatisticsRecyclerviewAdapter;
import cn.com.jt11.trafficnews.plugins.statistics.data.BarAndLineChartDataBean;
import cn.com.jt11.trafficnews.plugins.statistics.data.ClassificationBean;
import cn.com.jt11.trafficnews.plugins.statistics.data.FilterDataBean;
import cn.com.jt11.trafficnews.plugins.statistics.data.NewStatisticsBean;
import cn.com.jt11.trafficnews.plugins.statistics.data.OldStatisticsBean;
import cn.com.jt11.trafficnews.plugins.statistics.data.StatisticsTopBean;
import cn.com.jt11.trafficnews.plugins.statistics.view.AccidentClassificationPopup;
import cn.com.jt11.trafficnews.plugins.statistics.view.AccidentReportBannerView;
import cn.com.jt11.trafficnews.plugins.statistics.view.AccidentReportLoadView;
import cn.com.jt11.trafficnews.plugins.statistics.view.AccidentStatisticsDialog;
import cn.com.jt11.trafficnews.plugins.statistics.view.CopyLinkDialog;
import cn.com.jt11.trafficnews.plugins.statistics.view.MyMapView;
import cn.com.jt11.trafficnews.plugins.statistics.view.PlaceFilterPopup;
import cn.com.jt11.trafficnews.plugins.statistics.view.ProvinceCityPopup;
import cn.com.jt11.trafficnews.plugins.statistics.view.RatingPopup;
import cn.com.jt11.trafficnews.plugins.statistics.view.TimeFilterPopup;
import cn.com.jt11.trafficnews.plugins.statistics.view.TimeScreeningPopup;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.google.android.material.tabs.TabLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that holds all of the screen's state: the ButterKnife-bound views, the lists that back
 * each adapter, and two parallel sets of filter strings sent as form fields, one set for the
 * classification table and one set, prefixed chart, for the bar-and-line chart.
 */
public class StatisticsFragment extends Fragment {
    private View rootView;
    @BindView(R.id.statistics_nationwide_map)
    MyMapView mNationwideMap;
    /**
     * View inside the inflated marker layout; its layout params are replaced on every region tap
     * to move the marker to the tapped point.
     */
    private AutoRelativeLayout markerContainer;
    @BindView(R.id.statistics_nationwide_map_layout)
    AutoRelativeLayout mNationwideMapLayout;
    @BindView(R.id.statistics_nationwide_map_recyclerview)
    RecyclerView mNationwideMapRecyclerview;
    @BindView(R.id.statistics_nationwide_update_time)
    TextView mNationwideUpdateTime;
    @BindView(R.id.statistics_nationwide_die_number)
    TextView mNationwideDieNumber;
    @BindView(R.id.statistics_nationwide_die_time)
    TextView mDieTime;
    @BindView(R.id.statistics_nationwide_hurt_number)
    TextView mNationwideHurtNumber;
    @BindView(R.id.statistics_nationwide_hurt_time)
    TextView mHurtTime;
    @BindView(R.id.statistics_nationwide_accidents_number)
    TextView mNationwideAccidentsNumber;
    @BindView(R.id.statistics_nationwide_accidents_time)
    TextView mAccidentsTime;
    @BindView(R.id.statistics_nationwide_accidents_top_recyclerview_filter)
    RecyclerView mNationwideAccidentsTopRecyclerviewFilter;
    @BindView(R.id.statistics_nationwide_accidents_top_recyclerview)
    RecyclerView mNationwideAccidentsTopRecyclerview;
    @BindView(R.id.bar_and_line_chart_recyclerview)
    RecyclerView mBarAndLineChartRecyclerView;
    @BindView(R.id.statistics_old_layout)
    AutoLinearLayout oldLayout;
    @BindView(R.id.statistics_old_recycle_item_banner)
    AccidentReportBannerView banner;
    @BindView(R.id.statistics_old_recycle_item_all_look)
    AutoLinearLayout allLook;
    @BindView(R.id.statistics_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.statistics_classification_time)
    AutoRelativeLayout mClassificationTime;
    @BindView(R.id.statistics_classification_time_arrow)
    ImageView mClassificationTimeArrow;
    @BindView(R.id.statistics_classification_provinceorcity)
    AutoRelativeLayout mClassificationProvinceorcity;
    @BindView(R.id.statistics_classification_provinceorcity_text)
    TextView mClassificationProvinceorcityText;
    @BindView(R.id.statistics_classification_grade)
    AutoRelativeLayout mGrade;
    @BindView(R.id.statistics_classification_provinceorcity_arrow)
    ImageView mClassificationProvinceorcityArrow;
    @BindView(R.id.statistics_classification_grade_arrow)
    ImageView mGradeArrow;
    /**
     * Text views inside the inflated marker layout, looked up once in initMapMarker and rewritten
     * with the tapped region's name, accident total and death total on each tap.
     */
    private TextView provinceText, accidentText, deathText;
    /**
     * One params object reused for every marker placement, which is why the opposite horizontal
     * alignment rule has to be removed before the new one is added in the region tap handler.
     */
    private RelativeLayout.LayoutParams markerLayoutParams;
    /**
     * Inflated once in initMapMarker and then moved in and out of mNationwideMapLayout; between a
     * deselect and the next tap it has no parent.
     */
    private View markerView;
    private SharedPrefs config;
    /**
     * Backing list for the map's region data; cleared and refilled in place on each successful
     * summary load before it is handed to the map.
     */
    private List<StatisticsTopBean.DataBean.AccidentIndexVoBean.AccidentProvinceCityVoListBean> provinceCityList;
    @BindView(R.id.statistics_multi)
    MultiStateView mMuliti;
    /**
     * Modal loading indicator built in initViews and shown before every filter-driven reload; the
     * request callbacks dismiss it, so it must exist before any loader runs.
     */
    private QMUITipDialog loadingDialog;
    @BindView(R.id.statistics_loading)
    ImageView mLoading;
    /**
     * News items and past reports, created in initNewsList; click handlers read them by adapter or
     * banner position, so they must match what the adapters display.
     */
    private List<NewStatisticsBean.DataBean.AccidentNewsVoBean> newsList;
    private List<OldStatisticsBean.DataBean.PageListBean> oldReportList;
    private StatisticsRecyclerviewAdapter newsAdapter;
    private NationwideAccidentsTopRecyclerviewAdapter topAdapter;
    private BarAndLineChartViewAdapter barLineAdapter;
    private ProvinceCityPopup provinceCityPopup;
    /**
     * Grouping level sent as classType: 1 after the province choice, 2 after the city choice. It
     * is also passed to the adapter through setLevel and to drill-down screens as isCity.
     */
    private int classType = 1;
    /**
     * Page number the next table request asks for. Any new filter, sort or grouping resets it to
     * 1, which makes the response replace the list instead of appending; a successful append
     * raises it by one.
     */
    private int currentPage = 1;
    @BindView(R.id.statistics_classification_filter)
    AutoRelativeLayout mClassificationFilter;
    @BindView(R.id.statistics_classification_all_arrow)
    ImageView mClassificationAllArrow;
    @BindView(R.id.statistics_classification_filter_arrow)
    ImageView mClassificationFilterArrow;
    @BindView(R.id.statistics_classification_all)
    AutoRelativeLayout mClassificationAll;
    @BindView(R.id.statistics_classification_recyclerview)
    RecyclerView mClassificationRecyclerview;
    @BindView(R.id.statistics_classification_update_time)
    TextView mClassificationUpdateTime;
    @BindView(R.id.statistics_classification_download)
    AutoLinearLayout mClassificationDownload;
    @BindView(R.id.statistics_classification_filter_layout)
    AutoLinearLayout mClassificationFilterLayout;
    @BindView(R.id.statistics_classification_placeholder)
    View mClassificationPlaceholder;
    @BindView(R.id.statistics_classification_muliti)
    MultiStateView mClassificationMuliti;
    @BindView(R.id.statistics_classification_no_member_load)
    AccidentReportLoadView mNoMemberLoadView;
    /**
     * Copy of the table list as it stood after the last successful page, used to work out which
     * adapter rows were removed, changed or inserted by the next response.
     */
    private List<ClassificationBean.DataBean.AccidentProvinceCityVoListBean> previousClassificationList;
    private List<ClassificationBean.DataBean.AccidentProvinceCityVoListBean> classificationList;
    /**
     * Half-second single-shot timer started after each successful table load; its onFinish
     * measures the list and sizes the bottom placeholder.
     */
    private CountDownTimer layoutTimer;
    private AccidentClassificationPopup classificationPopup;
    private RatingPopup gradePopup;
    private TimeScreeningPopup timePopup;
    private PlaceFilterPopup filterPopup;
    private TimeFilterPopup barTimePopup;
    /**
     * Option lists filled by loadFilterData and handed to the popups. Each is created in its
     * popup's init method, so those methods must run before loadFilterData.
     */
    private List<FilterDataBean.DataBean.AccidentTypeListBean> accidentTypeList;
    private List<FilterDataBean.DataBean.AccidentGradeListBean> gradeList;
    private List<FilterDataBean.DataBean.TimeSlotListBean> timeSlotList;
    private List<FilterDataBean.DataBean.LocationTypeListBean> locationTypeList;
    /**
     * Chart data rebuilt on each chart response: five tick values for the rate axis and five for
     * the count axis, month labels in response order, and per-month rates and counts keyed by
     * month label.
     */
    private List<Double> rateScaleValues;
    private List<Integer> intScaleValues;
    private List<String> yearMonths;
    private Map<String, Double> countRateByMonth;
    private Map<String, Double> deathCountRateByMonth;
    private Map<String, Integer> accidentCountByMonth;
    private Map<String, Integer> deathCountByMonth;
    /**
     * Filters for the classification table, sent as form fields by loadClassificationList and
     * forwarded as extras to the drill-down screens. An empty string means no filter; for
     * dangerStatus both empty and 0 count as unfiltered when the place popup closes.
     */
    private String classificationCode = "";
    private String accidentGradeIds = "";
    private String bigTime = "";
    private String filterStartTime = "";
    private String filterEndTime = "";
    private String timeSlotIds = "";
    private String dangerStatus = "0";
    private String locationTypeIds = "";
    /**
     * The same kinds of filters for the bar-and-line chart, kept apart from the table fields so
     * each section keeps its own selection while both share the popups.
     */
    private String chartCode = "";
    private String chartGradeIds = "";
    private String chartStartTime = "";
    private String chartEndTime = "";
    private String chartTimeSlot = "";
    private String chartDangerStatus = "0";
    private String chartLocationIds = "";
    /**
     * Bottom tab bar of the host activity, found by id in initViews; its height is subtracted
     * whenever the space left for the table is computed.
     */
    private TabLayout bottomTabLayout;
    private int pageCount;
    /**
     * Sort column and direction from the table header, stored as the adapter's integers turned
     * into strings; both are empty until the first sort change.
     */
    private String sortCategory = "", sortType = "";
    /**
     * Export link from the last successful table response; the download button is hidden while it
     * is empty, and the copy dialog puts it on the clipboard.
     */
    private String downloadUrl;
    /**
     * Which section opened a shared popup: 1 for the table, 2 for the chart. It stays 0 until such
     * a tap, and any value other than 1 sends dismiss and confirm handling to the chart fields.
     */
    private int currentSection;
    Unbinder unbinder;
    /**
     * Report period from the last news response, passed to AccidentReportActivity by the view-all
     * action; both stay empty until a news load succeeds.
     */
    private String newsStartTime = "";
    private String newsEndTime = "";
    private LoadMoreFooter footerView;
    @BindView(R.id.statistics_springview)
    SpringView mSpringView;
    @BindView(R.id.statistics_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.statistics_nationwide_tip_year)
    TextView mTipYear;
    @BindView(R.id.statistics_nationwide_tip_die_number)
    TextView mTipDieNumber;
    @BindView(R.id.statistics_nationwide_tip_accident_number)
    TextView mTipAccidentNumber;
    @BindView(R.id.statistics_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.statistics_top_layout)
    AutoLinearLayout mTopLayout;
    @BindView(R.id.bar_and_line_chart_classification_all)
    AutoRelativeLayout mBarAndLineChartClassificationAll;
    @BindView(R.id.bar_and_line_chart_classification_all_arrow)
    ImageView mBarAndLineChartClassificationAllArrow;
    @BindView(R.id.bar_and_line_chart_grade)
    AutoRelativeLayout mBarAndLineChartGrade;
    @BindView(R.id.bar_and_line_chart_grade_arrow)
    ImageView mBarAndLineChartGradeArrow;
    @BindView(R.id.bar_and_line_chart_time)
    AutoRelativeLayout mBarAndLineChartTime;
    @BindView(R.id.bar_and_line_chart_time_arrow)
    ImageView mBarAndLineChartTimeArrow;
    @BindView(R.id.bar_and_line_chart_filter)
    AutoRelativeLayout mBarAndLineChartFilter;
    @BindView(R.id.bar_and_line_chart_filter_arrow)
    ImageView mBarAndLineChartFilterArrow;
    @BindView(R.id.bar_and_line_chart_tip)
    ImageView mBarAndLineChartTip;
    @BindView(R.id.bar_and_line_chart_layout)
    AutoRelativeLayout mBarAndLineChartLayout;
    @BindView(R.id.bar_and_line_chart_filter_layout)
    AutoLinearLayout mBarAndLineChartFilterLayout;
    @BindView(R.id.statistics_bar_and_line_top_layout)
    AutoLinearLayout mBarAndLineTopLayout;
    @BindView(R.id.bar_and_line_chart_title_layout)
    AutoLinearLayout mBarAndLineChartTitleLayout;
    private AccidentStatisticsDialog statisticsPopup;
    /**
     * Created on the first showNoteDialog call and reused afterwards; only its content view is
     * replaced on each call.
     */
    private Dialog noteDialog;

    /**
     * Shows the given text in a centred dialog that cannot be closed by touching outside. The
     * content is inflated fresh on each call, a line break and a space are appended to the text,
     * and the confirm button only dismisses the dialog.
     */
    public void showNoteDialog(String content) {
        if (null == noteDialog) {
            noteDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        }
        noteDialog.setCanceledOnTouchOutside(false);
        View loginView = LayoutInflater.from(getActivity()).inflate(
                R.layout.statistics_note_dialog, null);
        TextView mContent = loginView
                .findViewById(R.id.course_note_dialog_content);
        mContent.setText(content + "\n ");
        TextView mButton = loginView
                .findViewById(R.id.course_note_dialog_define);
        mButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noteDialog.dismiss();
            }
        });
        noteDialog.getWindow().setGravity(Gravity.CENTER);
        int sWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // The inflated view has no parent, so explicit params are given: the display width, taken
        // from the default display, and match_parent height.
        android.view.ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                sWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        noteDialog.setContentView(loginView, params);
        // Any exception while showing is caught and logged so it does not reach the click handler;
        // the window animation is applied only after the dialog is shown.
        try {
            noteDialog.show();
            noteDialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the shared classification popup once and wires its dismiss and confirm handling to
     * whichever section opened it. It also creates accidentTypeList, which loadFilterData fills
     * and passes to setItems, so it must run before that loader.
     */
    private void initClassificationPopup() {
        accidentTypeList = new ArrayList<>();
        if (classificationPopup == null) {
            classificationPopup = new AccidentClassificationPopup(getActivity());
        }
        // On dismiss the section's arrow flips back and the popup's selection is reset to the
        // section's committed code, dropping picks that were never confirmed; the button returns
        // to its unselected background only when that code is empty.
        classificationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (currentSection == 1) {
                    toggleArrow(mClassificationAllArrow);
                    if (TextUtils.isEmpty(classificationCode)) {
                        setFilterBackground(mClassificationAll, 1);
                        classificationPopup.setSelectedIds(classificationCode);
                    } else {
                        classificationPopup.setSelectedIds(classificationCode);
                    }
                } else {
                    toggleArrow(mBarAndLineChartClassificationAllArrow);
                    if (TextUtils.isEmpty(chartCode)) {
                        setFilterBackground(mBarAndLineChartClassificationAll, 1);
                        classificationPopup.setSelectedIds(chartCode);
                    } else {
                        classificationPopup.setSelectedIds(chartCode);
                    }
                }
            }
        });
        classificationPopup.setAnimationStyle(R.style.default_popup_Anim);
        // A confirm stores the selected codes in the active section's field and reloads that
        // section; for the table the page is reset to 1 so the filtered first page replaces the
        // list.
        classificationPopup.setListener(new AccidentClassificationPopup.OnFilterConfirmListener() {
            @Override
            public void onFilterConfirmed(View view, String selectedCodes) {
                if (currentSection == 1) {
                    classificationCode = selectedCodes;
                    loadingDialog.show();
                    currentPage = 1;
                    loadClassificationList();
                } else {
                    chartCode = selectedCodes;
                    loadingDialog.show();
                    loadBarAndLineChart();
                }
            }
        });

    }

    /**
     * Posts the chart filters to the chain-ratio endpoint and, on result code 1000, feeds the
     * ranking adapter and rebuilds the chart adapter. It depends on loadingDialog, topAdapter and
     * the chart collections, created by initViews, initNationwideAccidentsTop and
     * initBarAndLineChartList respectively.
     */
    private void loadBarAndLineChart() {
        // Offline, the request is skipped, but the loading dialog a caller may have shown is
        // dismissed first so it does not stay on screen.
        if (!NetworkUtils.isConnected()) {
            loadingDialog.dismiss();
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
            return;
        }
        Map<String, String> formBody = new HashMap<>();
        formBody.put("code", "" + chartCode);
        formBody.put("timeSlot", chartTimeSlot);
        formBody.put("locationType", chartLocationIds);
        formBody.put("accidentGrade", chartGradeIds);
        formBody.put("accidentDanger", chartDangerStatus);
        formBody.put("startTime", chartStartTime);
        formBody.put("endTime", chartEndTime);
        // Result codes other than 1000 change nothing on screen except that the loading dialog is
        // dismissed.
        new DataPresenter<>(new BaseView<BarAndLineChartDataBean>() {
            @Override
            public void showData(BarAndLineChartDataBean data) {
                loadingDialog.dismiss();
                if ("1000".equals(data.getResultCode())) {
                    // The chart and ranking views are made visible first; the ranking views are
                    // hidden again just below if any ranking list is null.
                    mBarAndLineChartLayout.setVisibility(View.VISIBLE);
                    mNationwideAccidentsTopRecyclerviewFilter.setVisibility(View.VISIBLE);
                    mNationwideAccidentsTopRecyclerview.setVisibility(View.VISIBLE);
                    // All four ranking lists must be non-null; if any one is null the ranking tabs
                    // and list are hidden and topAdapter keeps whatever data it had before.
                    if (data.getData().getAccidentChainIndexVO().getAccidentChainRateProvinceVOList() == null ||
                            data.getData().getAccidentChainIndexVO().getAccidentChainRateCityVOList() == null ||
                            data.getData().getAccidentChainIndexVO().getDeathChainRateProvinceVOList() == null ||
                            data.getData().getAccidentChainIndexVO().getDeathChainRateCityVOList() == null) {
                        mNationwideAccidentsTopRecyclerviewFilter.setVisibility(View.GONE);
                        mNationwideAccidentsTopRecyclerview.setVisibility(View.GONE);
                    } else {
                        topAdapter.setData(data.getData().getAccidentChainIndexVO().getAccidentChainRateProvinceVOList(),
                                data.getData().getAccidentChainIndexVO().getAccidentChainRateCityVOList(),
                                data.getData().getAccidentChainIndexVO().getDeathChainRateProvinceVOList(),
                                data.getData().getAccidentChainIndexVO().getDeathChainRateCityVOList());
                    }
                    // The whole chart rebuild is inside a catch: a null ratio list or any other
                    // runtime failure is logged and the chart adapter is left as it was.
                    try {
                        // The collections are reused between responses, so they are cleared before
                        // being refilled.
                        countRateByMonth.clear();
                        deathCountRateByMonth.clear();
                        accidentCountByMonth.clear();
                        deathCountByMonth.clear();
                        yearMonths.clear();
                        intScaleValues.clear();
                        rateScaleValues.clear();
                        // Both rate bounds start at zero, so rateMin never rises above 0 and
                        // rateMax never falls below 0; the four rate-axis cases below rely on
                        // that.
                        double rateMax = 0, rateMin = 0;
                        int intMax = 0;
                        // One pass collects month labels in order, stores each month's rates and
                        // counts under its label, and tracks the largest count across both
                        // accidents and deaths and the extreme rates across both series. A
                        // repeated label appears twice in yearMonths but keeps only its last
                        // values in the maps.
                        for (int i = 0; i < data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().size(); i++) {
                            yearMonths.add(data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getYearMonthStr());
                            countRateByMonth.put(data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getYearMonthStr(), data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCountRate());
                            deathCountRateByMonth.put(data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getYearMonthStr(), data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCountRate());
                            accidentCountByMonth.put(data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getYearMonthStr(), data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCount());
                            deathCountByMonth.put(data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getYearMonthStr(), data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCount());
                            if (data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCount() > intMax) {
                                intMax = data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCount();
                            }
                            if (data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCount() > intMax) {
                                intMax = data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCount();
                            }
                            if (data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCountRate() > rateMax) {
                                rateMax = data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCountRate();
                            }
                            if (data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCountRate() > rateMax) {
                                rateMax = data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCountRate();
                            }
                            if (data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCountRate() < rateMin) {
                                rateMin = data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getDeathCountRate();
                            }
                            if (data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCountRate() < rateMin) {
                                rateMin = data.getData().getAccidentChainIndexVO().getAccidentChainRatioVOList().get(i).getAccidentCountRate();
                            }
                        }
                        // Count axis ticks: a maximum below 5 gets fixed ticks 0 to 4; otherwise
                        // quarters by integer division, so intMax 10 gives 0, 2, 4, 6, 10, and
                        // only the top tick is exact.
                        if (intMax < 5) {
                            intScaleValues.add(0);
                            intScaleValues.add(1);
                            intScaleValues.add(2);
                            intScaleValues.add(3);
                            intScaleValues.add(4);
                        } else {
                            intScaleValues.add(0);
                            intScaleValues.add(intMax / 4);
                            intScaleValues.add(intMax / 4 * 2);
                            intScaleValues.add(intMax / 4 * 3);
                            intScaleValues.add(intMax);
                        }
                        // Rate axis ticks by sign: all zero gives 0, 1, 2, 3, 4; only negatives,
                        // say min -8, gives -8, -6, -4, -2, 0; only positives, say max 12, gives
                        // 0, 3, 6, 9, 12; both signs, -8 and 12, gives -8, -4, 0, 6, 12 with zero
                        // in the middle.
                        if (rateMin == 0 && rateMax == 0) {
                            rateScaleValues.add(rateMin);
                            rateScaleValues.add(1.0);
                            rateScaleValues.add(2.0);
                            rateScaleValues.add(3.0);
                            rateScaleValues.add(4.0);
                        } else if (rateMax == 0) {
                            rateScaleValues.add(rateMin);
                            rateScaleValues.add(rateMin / 4 * 3);
                            rateScaleValues.add(rateMin / 4 * 2);
                            rateScaleValues.add(rateMin / 4);
                            rateScaleValues.add(0.0);
                        } else if (rateMin == 0) {
                            rateScaleValues.add(0.0);
                            rateScaleValues.add(rateMax / 4);
                            rateScaleValues.add(rateMax / 4 * 2);
                            rateScaleValues.add(rateMax / 4 * 3);
                            rateScaleValues.add(rateMax);
                        } else {
                            rateScaleValues.add(rateMin);
                            rateScaleValues.add(rateMin / 2);
                            rateScaleValues.add(0.0);
                            rateScaleValues.add(rateMax / 2);
                            rateScaleValues.add(rateMax);
                        }
                        // A new adapter is built and attached only when every collection holds
                        // data; with an empty month list the maps stay empty and the chart adapter
                        // is not replaced.
                        if (countRateByMonth != null && countRateByMonth.size() != 0
                                && deathCountRateByMonth != null && deathCountRateByMonth.size() != 0
                                && accidentCountByMonth != null && accidentCountByMonth.size() != 0
                                && deathCountByMonth != null && deathCountByMonth.size() != 0
                                && yearMonths != null && yearMonths.size() != 0
                                && intScaleValues != null && intScaleValues.size() != 0
                                && rateScaleValues != null && rateScaleValues.size() != 0) {
                            barLineAdapter = new BarAndLineChartViewAdapter(getActivity(), countRateByMonth, deathCountRateByMonth, accidentCountByMonth, deathCountByMonth, yearMonths, intScaleValues, rateScaleValues);
                            mBarAndLineChartRecyclerView.setAdapter(barLineAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void showFailureMessage(String result, String message) {
                // A failed request hides the ranking tabs and list and dismisses the dialog; a
                // toast appears only when the result is 1.
                mNationwideAccidentsTopRecyclerviewFilter.setVisibility(View.GONE);
                mNationwideAccidentsTopRecyclerview.setVisibility(View.GONE);
                loadingDialog.dismiss();
                if ("1".equals(result)) ToastUtils.showLong("请求失败");
            }

            @Override
            public void showFinish() {
                loadingDialog.dismiss();
            }
        }).requestData(SharedPrefs.apiUrl + "/v1/cms/statisticPublish/findAccidentStatisticChainRatio", formBody, BarAndLineChartDataBean.class);
    }

    /**
     * Sets up the chart's own time popup. Unlike the shared popups it writes only the chart time
     * fields, so currentSection is not consulted.
     */
    private void initBarTimePopup() {
        if (barTimePopup == null) {
            barTimePopup = new TimeFilterPopup(getActivity());
        }
        barTimePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleArrow(mBarAndLineChartTimeArrow);
                // With no slot and no range committed the button returns to its unselected look;
                // otherwise the popup is put back to the committed slot ids and range, dropping
                // unconfirmed edits.
                if (TextUtils.isEmpty(chartTimeSlot) && TextUtils.isEmpty(chartStartTime)
                        && TextUtils.isEmpty(chartEndTime)) {
                    setFilterBackground(mBarAndLineChartTime, 1);
                } else {
                    barTimePopup.restoreSelection(chartTimeSlot, chartStartTime, chartEndTime);
                }
            }
        });
        barTimePopup.setAnimationStyle(R.style.default_popup_Anim);
        // Confirm stores the slot ids and both times exactly as the popup gives them, then shows
        // the dialog and reloads the chart.
        barTimePopup.setConfirmListener(new TimeFilterPopup.OnFilterConfirmListener() {
            @Override
            public void onConfirm(View view, String selectedTimeSlotIds, String newFilterStartTime, String newFilterEndTime) {
                chartTimeSlot = selectedTimeSlotIds;
                chartStartTime = newFilterStartTime;
                chartEndTime = newFilterEndTime;
                loadingDialog.show();
                loadBarAndLineChart();
            }
        });

    }

    /**
     * Creates the chart collections that loadBarAndLineChart clears and refills. Only a layout
     * manager is set here because the adapter is built anew for each response.
     */
    private void initBarAndLineChartList() {
        yearMonths = new ArrayList<>();
        intScaleValues = new ArrayList<>();
        rateScaleValues = new ArrayList<>();
        countRateByMonth = new HashMap<>();
        deathCountRateByMonth = new HashMap<>();
        accidentCountByMonth = new HashMap<>();
        deathCountByMonth = new HashMap<>();
        mBarAndLineChartRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off, as for every list on this screen, leaving scrolling to
        // the enclosing NestedScrollView.
        mBarAndLineChartRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Offline, the dialog is closed and the pull-to-refresh state is ended.
     */
    private void loadClassificationList() {
        if (!NetworkUtils.isConnected()) {
            loadingDialog.dismiss();
            mSpringView.E();
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
            return;
        }
        // Sends page, a fixed page size of 10, grouping level, all table filters and the sort to
        // the class query endpoint; every value is a string, empty meaning unfiltered.
        Map<String, String> formBody = new HashMap<>();
        formBody.put("currentPage", "" + currentPage);
        formBody.put("pageSize", "10");
        formBody.put("classType", "" + classType);
        formBody.put("code", "" + classificationCode);
        formBody.put("timeSlot", timeSlotIds);
        formBody.put("locationType", locationTypeIds);
        formBody.put("accidentGrade", accidentGradeIds);
        formBody.put("accidentDanger", dangerStatus);
        formBody.put("bigTime", bigTime);
        formBody.put("sortCategory", sortCategory);
        formBody.put("sortType", sortType);
        formBody.put("startTime", filterStartTime);
        formBody.put("endTime", filterEndTime);
        // Only result code 1000 changes the list. The empty-state view is hidden at the start of
        // every response and shown again only for an empty result.
        new DataPresenter<>(new BaseView<ClassificationBean>() {
            @Override
            public void showData(ClassificationBean data) {
                mClassificationMuliti.setVisibility(View.GONE);
                loadingDialog.dismiss();
                if ("1000".equals(data.getResultCode())) {
                    // The update time and export link are refreshed on every successful page, and
                    // the download button follows whether the link is empty.
                    mClassificationUpdateTime.setText(data.getData().getAccidentUpdateTime());
                    downloadUrl = data.getData().getDataUrl();
                    if (TextUtils.isEmpty(downloadUrl)) {
                        mClassificationDownload.setVisibility(View.GONE);
                    } else {
                        mClassificationDownload.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the list: it is cleared before the size checks below, so a
                    // refresh or new filter starts from zero rows.
                    if (currentPage == 1) {
                        classificationList.clear();
                    }
                    // Appends while fewer rows are held than totalCount; adapter positions are
                    // list indices plus one. A refresh from 10 rows to a page of 7 reports rows 8
                    // to 10 removed and 1 to 7 changed; loading page 2, 10 to 20 rows, reports 1
                    // to 10 changed and 11 to 20 inserted.
                    if (classificationList.size() < data.getData().getTotalCount()) {
                        classificationList.addAll(data.getData().getAccidentProvinceCityVoList());
                        if (previousClassificationList.size() > classificationList.size()) {
                            classificationAdapter.notifyItemRangeRemoved(classificationList.size() + 1, previousClassificationList.size() - classificationList.size());
                            classificationAdapter.notifyItemRangeChanged(1, classificationList.size(), 0);
                        } else {
                            classificationAdapter.notifyItemRangeChanged(1, previousClassificationList.size(), 0);
                            classificationAdapter.notifyItemRangeInserted(previousClassificationList.size() + 1, classificationList.size() - previousClassificationList.size());
                        }
                        // ends the pull-to-refresh / load-more state
                        mSpringView.E();
                        // The snapshot is refreshed only after the notify calls, which compare
                        // against its old size, and the page advances only when rows were
                        // appended.
                        previousClassificationList.clear();
                        previousClassificationList.addAll(classificationList);
                        ++currentPage;
                    } else if (classificationList.size() == 0) {
                        ToastUtils.showLong("暂无数据");
                        classificationList.clear();
                        classificationAdapter.notifyDataSetChanged();
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mClassificationMuliti.getLayoutParams();
                        params.height = getActivity().getWindowManager().getDefaultDisplay().getHeight()
                                - mToolbar.getHeight()
                                - mClassificationFilterLayout.getHeight()
                                - StatusBarUtils.getStatusBarHeight(getActivity())
                                - StatusBarUtils.getNavigationBarHeight(getActivity())
                                - bottomTabLayout.getHeight();
                        mClassificationMuliti.setLayoutParams(params);
                        mClassificationMuliti.setVisibility(View.VISIBLE);
                        mClassificationMuliti.setView(R.drawable.content_null, "暂无数据", "");
                        mClassificationMuliti.setButtonVisibility(View.GONE);
                        mSpringView.E();
                    } else if (classificationList.size() == data.getData().getTotalCount()) {
                        footerView.showNoMoreData();
                        mSpringView.E();
                    }
                    // The level is handed to the adapter after every successful response, then the
                    // layout timer re-measures the table after its half-second delay.
                    classificationAdapter.setLevel(classType);
                    layoutTimer.start();
                }
            }

            @Override
            public void showFailureMessage(String result, String message) {
                // A failed request hides the empty-state view, dismisses the dialog, toasts only
                // for result 1 and calls E on the spring view; the rows already loaded stay in
                // place.
                mClassificationMuliti.setVisibility(View.GONE);
                loadingDialog.dismiss();
                if ("1".equals(result)) ToastUtils.showLong("请求失败");
                mSpringView.E();
            }

            @Override
            public void showFinish() {

            }
        }).requestData(SharedPrefs.apiUrl + "/v1/cms/statisticPublish/accidentClassQuery", formBody, ClassificationBean.class);
    }

    /**
     * Adapter over classificationList; the notify calls in loadClassificationList address a list
     * index i as adapter position i plus one.
     */
    private ClassificationRecyclerviewAdapter classificationAdapter;

    /**
     * Creates both table lists and the adapter, which is given classificationList itself, so the
     * list should change only together with the matching notify calls. Row callbacks open
     * drill-down screens or change the sort.
     */
    private void initClassificationList() {
        previousClassificationList = new ArrayList<>();
        classificationList = new ArrayList<>();
        mClassificationRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mClassificationRecyclerview.setNestedScrollingEnabled(false);
        classificationAdapter = new ClassificationRecyclerviewAdapter(getActivity(), classificationList);
        mClassificationRecyclerview.setAdapter(classificationAdapter);
        classificationAdapter.setItemListener(new ClassificationRecyclerviewAdapter.AdapterActionListener() {
            @Override
            public void onProvinceClick(View view, int pos) {
                if (canOperate()) {
                    Intent intent = new Intent(getActivity(), CityAndDistrictListActivity.class);
                    intent.putExtra("isCity", classType);
                    intent.putExtra("topTitle", classificationList.get(pos).getName());
                    intent.putExtra("dataId", classificationList.get(pos).getDictValue());
                    intent.putExtra("mAccidentClassifications", classificationCode);
                    intent.putExtra("timeSlotIds", timeSlotIds);
                    intent.putExtra("bigTime", bigTime);
                    intent.putExtra("filterStarTime", filterStartTime);
                    intent.putExtra("filterEndTime", filterEndTime);
                    intent.putExtra("filterRatingIds", accidentGradeIds);
                    intent.putExtra("filterPlaceIds", locationTypeIds);
                    intent.putExtra("mDangerStatus", dangerStatus);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onColumnClick(View view, int column, int pos) {
                if (canOperate()) {
                    Intent intent = new Intent(getActivity(), StatisticsNewsListActivity.class);
                    intent.putExtra("isCity", classType);
                    intent.putExtra("deadWound", column + "");
                    intent.putExtra("topTitle", classificationList.get(pos).getName());
                    intent.putExtra("dataId", classificationList.get(pos).getDictValue());
                    intent.putExtra("mAccidentClassifications", classificationCode);
                    intent.putExtra("timeSlotIds", timeSlotIds);
                    intent.putExtra("bigTime", bigTime);
                    intent.putExtra("filterStarTime", filterStartTime);
                    intent.putExtra("filterEndTime", filterEndTime);
                    intent.putExtra("filterRatingIds", accidentGradeIds);
                    intent.putExtra("filterPlaceIds", locationTypeIds);
                    intent.putExtra("mDangerStatus", dangerStatus);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onSortChanged(View view, int newSortCategory, int newSortType) {
                if (canOperate()) {
                    sortCategory = newSortCategory + "";
                    sortType = newSortType + "";
                    loadingDialog.show();
                    currentPage = 1;
                    loadClassificationList();
                }
            }
        });
    }

    /**
     * Fetches the option lists for all filter popups in one request and pushes each into its
     * popup; the time slots go to both the table and chart time popups. Offline it only toasts,
     * and only the retry button calls it again.
     */
    private void loadFilterData() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
            return;
        }
        new DataPresenter<>(new BaseView<FilterDataBean>() {
            @Override
            public void showData(FilterDataBean data) {
                if ("1000".equals(data.getResultCode())) {
                    accidentTypeList.clear();
                    // An entry with an empty code is put first, matching the empty
                    // classificationCode and chartCode that stand for all categories.
                    accidentTypeList.add(0, new FilterDataBean.DataBean.AccidentTypeListBean("", "全部分类", 1));
                    accidentTypeList.addAll(data.getData().getAccidentTypeList());
                    classificationPopup.setItems(accidentTypeList);
                    timeSlotList.clear();
                    timeSlotList.addAll(data.getData().getTimeSlotList());
                    timePopup.updateTimeSlots(timeSlotList);
                    barTimePopup.setTimeSlots(timeSlotList);
                    gradeList.clear();
                    gradeList.addAll(data.getData().getAccidentGradeList());
                    gradePopup.setItems(gradeList);
                    locationTypeList.clear();
                    locationTypeList.addAll(data.getData().getLocationTypeList());
                    filterPopup.updateLocationList(locationTypeList);
                }
            }

            @Override
            public void showFailureMessage(String result, String message) {
                if ("1".equals(result)) ToastUtils.showLong("请求失败");
            }

            @Override
            public void showFinish() {

            }
        }).requestData(SharedPrefs.apiUrl + "/v1/cms/statisticPublish/accidentClassTerm", new HashMap<>(), FilterDataBean.class);
    }

    /**
     * Creates the place-and-danger popup shared by both sections, plus locationTypeList for
     * loadFilterData to fill.
     */
    private void initFilterPopup() {
        locationTypeList = new ArrayList<>();
        if (filterPopup == null) {
            filterPopup = new PlaceFilterPopup(getActivity());
        }
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (currentSection == 1) {
                    toggleArrow(mClassificationFilterArrow);
                    // A section counts as unfiltered when no location ids are set and danger
                    // status is empty or 0; in both branches the popup is restored to the
                    // committed values, dropping unconfirmed changes.
                    if (TextUtils.isEmpty(locationTypeIds) &&
                            (TextUtils.isEmpty(dangerStatus) || dangerStatus.equals("0"))) {
                        setFilterBackground(mClassificationFilter, 1);
                        filterPopup.restoreFilterState(locationTypeIds, dangerStatus);
                    } else {
                        filterPopup.restoreFilterState(locationTypeIds, dangerStatus);
                    }
                } else {
                    toggleArrow(mBarAndLineChartFilterArrow);
                    if (TextUtils.isEmpty(chartLocationIds) &&
                            (TextUtils.isEmpty(chartDangerStatus) || chartDangerStatus.equals("0"))) {
                        setFilterBackground(mBarAndLineChartFilter, 1);
                        filterPopup.restoreFilterState(chartLocationIds, chartDangerStatus);
                    } else {
                        filterPopup.restoreFilterState(chartLocationIds, chartDangerStatus);
                    }
                }
            }
        });
        filterPopup.setAnimationStyle(R.style.default_popup_Anim);
        filterPopup.setFilterListener(new PlaceFilterPopup.OnFilterConfirmListener() {
            @Override
            public void onConfirm(View view, String locationIds, String danger) {
                if (currentSection == 1) {
                    locationTypeIds = locationIds;
                    dangerStatus = danger;
                    loadingDialog.show();
                    currentPage = 1;
                    loadClassificationList();
                } else {
                    chartLocationIds = locationIds;
                    chartDangerStatus = danger;
                    loadingDialog.show();
                    loadBarAndLineChart();
                }
            }
        });
    }

    /**
     * Creates gradeList for loadFilterData and wires the grade popup shared by both sections,
     * following the same section rules as the classification popup.
     */
    private void initGradePopup() {
        gradeList = new ArrayList<>();
        if (filterPopup == null) {
            gradePopup = new RatingPopup(getActivity());
        }
        gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal resets the popup to the active section's committed grade ids; the
                // unselected background returns only when none are committed.
                if (currentSection == 1) {
                    toggleArrow(mGradeArrow);
                    if (TextUtils.isEmpty(accidentGradeIds)) {
                        setFilterBackground(mGrade, 1);
                        gradePopup.setSelectedIds(accidentGradeIds);
                    } else {
                        gradePopup.setSelectedIds(accidentGradeIds);
                    }
                } else {
                    toggleArrow(mBarAndLineChartGradeArrow);
                    if (TextUtils.isEmpty(chartGradeIds)) {
                        setFilterBackground(mBarAndLineChartGrade, 1);
                        gradePopup.setSelectedIds(chartGradeIds);
                    } else {
                        gradePopup.setSelectedIds(chartGradeIds);
                    }
                }
            }
        });
        gradePopup.setAnimationStyle(R.style.default_popup_Anim);
        gradePopup.setListener(new RatingPopup.OnGradeConfirmListener() {
            @Override
            public void onGradeConfirmed(View view, String selectedGrades) {
                // Confirm stores the grade ids for the active section and reloads it, the table
                // from page 1.
                if (currentSection == 1) {
                    accidentGradeIds = selectedGrades;
                    loadingDialog.show();
                    currentPage = 1;
                    loadClassificationList();
                } else {
                    chartGradeIds = selectedGrades;
                    loadingDialog.show();
                    loadBarAndLineChart();
                }
            }
        });

    }

    /**
     * Sets up the table-only time popup and creates timeSlotList for loadFilterData. Its confirm
     * carries slot ids, bigTime and a start and end time.
     */
    private void initTimePopup() {
        timeSlotList = new ArrayList<>();
        if (timePopup == null) {
            timePopup = new TimeScreeningPopup(getActivity());
        }
        timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleArrow(mClassificationTimeArrow);
                // All four time fields empty means unfiltered and the button turns unselected;
                // otherwise the popup is restored to the committed values.
                if (TextUtils.isEmpty(timeSlotIds) && TextUtils.isEmpty(bigTime)
                        && TextUtils.isEmpty(filterStartTime) && TextUtils.isEmpty(filterEndTime)) {
                    setFilterBackground(mClassificationTime, 1);
                } else {
                    timePopup.restoreTimeState(timeSlotIds, bigTime, filterStartTime, filterEndTime);
                }
            }
        });
        timePopup.setAnimationStyle(R.style.default_popup_Anim);
        timePopup.setConfirmListener(new TimeScreeningPopup.OnTimeConfirmListener() {
            @Override
            public void onConfirm(View view, String selectedTimeSlotIds, String newBigTime, String newFilterStartTime, String newFilterEndTime) {
                // All four time values are stored before the page-1 reload, so the request carries
                // the whole new time selection.
                timeSlotIds = selectedTimeSlotIds;
                bigTime = newBigTime;
                filterStartTime = newFilterStartTime;
                filterEndTime = newFilterEndTime;
                loadingDialog.show();
                currentPage = 1;
                loadClassificationList();
            }
        });
    }

    /**
     * Sets up the four-column tab row above the ranking list and the ranking adapter that
     * loadBarAndLineChart fills.
     */
    private void initNationwideAccidentsTop() {
        mNationwideAccidentsTopRecyclerviewFilter.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mNationwideAccidentsTopRecyclerviewFilter.setNestedScrollingEnabled(false);
        NationwideAccidentsTopRecyclerviewFilterAdapter filterAdapter = new NationwideAccidentsTopRecyclerviewFilterAdapter(getActivity());
        mNationwideAccidentsTopRecyclerviewFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new NationwideAccidentsTopRecyclerviewFilterAdapter.OnFilterItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Tab positions 0 to 3 map to display types 1 to 4 on the ranking adapter, and the
                // tapped tab is marked selected.
                filterAdapter.setSelectedPosition(pos);
                topAdapter.setDisplayType(pos + 1);
            }
        });

        mNationwideAccidentsTopRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNationwideAccidentsTopRecyclerview.setNestedScrollingEnabled(false);
        topAdapter = new NationwideAccidentsTopRecyclerviewAdapter(getActivity());
        mNationwideAccidentsTopRecyclerview.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new NationwideAccidentsTopRecyclerviewAdapter.OnRankItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
            }
        });
    }

    /**
     * Gives the map's side list a layout manager and an adapter created without data; that adapter
     * is held only in a local variable.
     */
    private void initNationwideMapList() {
        mNationwideMapRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNationwideMapRecyclerview.setNestedScrollingEnabled(false);
        NationwideMapRecyclerviewAdapter adapter = new NationwideMapRecyclerviewAdapter(getActivity());
        mNationwideMapRecyclerview.setAdapter(adapter);
    }

    /**
     * Replaces the news list with the latest reports on result code 1000 and keeps the report
     * period for the view-all action. Offline it only toasts; it touches neither the loading
     * dialog nor the spring view.
     */
    private void loadNewsList() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getResources().getString(R.string.error_please_check_network));
            return;
        }
        new DataPresenter<>(new BaseView<NewStatisticsBean>() {
            @Override
            public void showData(NewStatisticsBean data) {
                if ("1000".equals(data.getResultCode())) {
                    newsList.clear();
                    newsList.addAll(data.getData().getAccidentNewsVo());
                    newsAdapter.notifyDataSetChanged();
                    newsStartTime = data.getData().getStartTime();
                    newsEndTime = data.getData().getEndTime();
                }
            }

            @Override
            public void showFailureMessage(String result, String message) {
                if ("1".equals(result)) ToastUtils.showLong("请求失败");
            }

            @Override
            public void showFinish() {

            }
        }).requestData(SharedPrefs.apiUrl + "/v1/cms/accidentStatistic/accidentNewReportList", new HashMap<>(), NewStatisticsBean.class);
    }

    /**
     * Loads past reports into the banner; the section is visible only when the response holds at
     * least one report and is hidden otherwise.
     */
    private void loadOldReports() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getResources().getString(R.string.no_network));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        new DataPresenter<>(new BaseView<OldStatisticsBean>() {
            @Override
            public void showData(OldStatisticsBean data) {
                if ("1000".equals(data.getResultCode())) {
                    oldReportList.clear();
                    oldReportList.addAll(data.getData().getPageList());
                    if (oldReportList != null && oldReportList.size() != 0) {
                        oldLayout.setVisibility(View.VISIBLE);
                        banner.setData(oldReportList);
                    } else {
                        oldLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void showFailureMessage(String result, String message) {
                if ("1".equals(result)) ToastUtils.showLong("请求失败");
            }

            @Override
            public void showFinish() {

            }
        }).requestData(SharedPrefs.apiUrl + "/v1/cms/statisticPublish/accidentPastReportList", map, OldStatisticsBean.class);
    }

    /**
     * Sets up the popup that chooses the table grouping; each choice sets classType and the button
     * label, then reloads the table from page 1.
     */
    private void initProvinceCityPopup() {
        if (provinceCityPopup == null) {
            provinceCityPopup = new ProvinceCityPopup(getActivity());
        }
        provinceCityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Unlike the other popups, this button returns to its unselected background on
                // every dismiss, whichever grouping is chosen.
                toggleArrow(mClassificationProvinceorcityArrow);
                setFilterBackground(mClassificationProvinceorcity, 1);
            }
        });
        provinceCityPopup.setAnimationStyle(R.style.default_popup_Anim);
        provinceCityPopup.setListener(new ProvinceCityPopup.OnProvinceCityListener() {
            @Override
            public void onProvinceClick(View itemView) {
                classType = 1;
                mClassificationProvinceorcityText.setText("按省份");
                loadingDialog.show();
                currentPage = 1;
                loadClassificationList();
            }

            @Override
            public void onCityClick(View itemView) {
                classType = 2;
                mClassificationProvinceorcityText.setText("按城市");
                loadingDialog.show();
                currentPage = 1;
                loadClassificationList();
            }
        });

    }


    /**
     * Creates the news and past-report lists and the news adapter, whose callbacks open a news
     * detail screen or the report screen.
     */
    private void initNewsList() {
        newsList = new ArrayList<>();
        oldReportList = new ArrayList<>();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
        newsAdapter = new StatisticsRecyclerviewAdapter(getActivity(), newsList);
        mRecyclerview.setAdapter(newsAdapter);
        newsAdapter.setListener(new StatisticsRecyclerviewAdapter.StatisticsItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(getActivity(), NewsLibraryDetailActivity.class);
                // The item is looked up by position in newsList, so the adapter's positions must
                // match that list's indices.
                intent.putExtra("newsId", newsList.get(pos).getId());
                intent.putExtra("detailType", 8);
                getActivity().startActivity(intent);
            }

            @Override
            public void onMoreClick() {
                Intent intent = new Intent(getActivity(), AccidentReportActivity.class);
                getActivity().startActivity(intent);
            }

            @Override
            public void onAllLookClick() {
                // Carries the period from the last news response; the more action just above opens
                // the same screen with no period.
                Intent intent = new Intent(getActivity(), AccidentReportActivity.class);
                intent.putExtra("startTime", newsStartTime);
                intent.putExtra("endTime", newsEndTime);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Loads the nationwide summary: update time, period label, accident, death and wound figures,
     * and per-region data for the map. It also controls the page-level state: offline, on failure
     * or on another result code the loading image is hidden and the multi-state view shows an
     * error with a retry button.
     */
    private void loadStatisticsTop() {
        if (!NetworkUtils.isConnected()) {
            mLoading.setVisibility(View.GONE);
            mMuliti.setVisibility(View.VISIBLE);
            mMuliti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
            return;
        }
        new DataPresenter<>(new BaseView<StatisticsTopBean>() {
            @Override
            public void showData(StatisticsTopBean data) {
                mLoading.setVisibility(View.GONE);
                mMuliti.setVisibility(View.GONE);
                if ("1000".equals(data.getResultCode())) {
                    // The same period string labels all three figures and the tip line.
                    mNationwideUpdateTime.setText(data.getData().getAccidentIndexVo().getAccidentUpdateTime());
                    mAccidentsTime.setText(data.getData().getAccidentIndexVo().getAccidentDateStr());
                    mDieTime.setText(data.getData().getAccidentIndexVo().getAccidentDateStr());
                    mHurtTime.setText(data.getData().getAccidentIndexVo().getAccidentDateStr());
                    mTipYear.setText(data.getData().getAccidentIndexVo().getAccidentDateStr() + "共发生事故");
                    mTipAccidentNumber.setText(data.getData().getAccidentIndexVo().getExampleDesc());
                    mTipDieNumber.setText(data.getData().getAccidentIndexVo().getDeathCount());
                    mNationwideAccidentsNumber.setText(data.getData().getAccidentIndexVo().getExampleDesc());
                    mNationwideDieNumber.setText(data.getData().getAccidentIndexVo().getDeathCount());
                    mNationwideHurtNumber.setText(data.getData().getAccidentIndexVo().getWoundCount());
                    // provinceCityList is refilled in place and then handed to the map.
                    provinceCityList.clear();
                    provinceCityList.addAll(data.getData().getAccidentIndexVo().getAccidentProvinceCityVoList());
                    mNationwideMap.setData(provinceCityList);
                } else {
                    mMuliti.setVisibility(View.VISIBLE);
                    mMuliti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }
            }

            @Override
            public void showFailureMessage(String result, String message) {
                if ("1".equals(result)) ToastUtils.showLong("请求失败");
                mLoading.setVisibility(View.GONE);
                mMuliti.setVisibility(View.VISIBLE);
                mMuliti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
            }

            @Override
            public void showFinish() {
                mLoading.setVisibility(View.GONE);
            }
        }).requestData(SharedPrefs.apiUrl + "/v1/cms/statisticPublish/accidentStatisticIndex", new HashMap<String, String>(), StatisticsTopBean.class);
    }

    /**
     * Sets up views used across sections: toolbar offset, host tab bar, loading dialog, map marker
     * handling, retry, spring view callbacks, the layout timer and banner taps. It runs first in
     * onCreateView because loaders and popups use loadingDialog and bottomTabLayout.
     */
    private void initViews() {
        // The toolbar is pushed down by the status bar height to match the fullscreen layout flag
        // set in setUserVisibleHint.
        StatusBarUtils.setMargins(mToolbar, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        bottomTabLayout = getActivity().findViewById(R.id.main_bottom_tablayout);
        loadingDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        config = SharedPrefs.init(BaseApplication.getInstance());
        provinceCityList = new ArrayList<>();
        mNationwideMap.setOnItemClickListener(new MyMapView.RegionClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onRegionClick(String regionName, String cumulativeAccidents, String cumulativeFatalities, float x, float y) {
                // 更新弹出菜单内容
                mNationwideMapLayout.removeView(markerView);
                // Region taps fill the marker text and place it at the tap coordinates; the marker
                // is removed just above before being re-added, because a view that still has a
                // parent cannot be added again.
                provinceText.setText("省份：" + regionName);
                accidentText.setText("累计事故：" + cumulativeAccidents);
                deathText.setText("累计死亡：" + cumulativeFatalities);
                // For these four regions the marker is anchored to the parent's right edge with a
                // right margin of screen width minus x, so when the map layout spans the screen
                // its right edge sits at the tap; a tap at x 900 on a 1080 px screen gives a right
                // margin of 180. Elsewhere it is anchored left at margin x.
                if(regionName.equals("黑龙江")||
                        regionName.equals("吉林")||
                        regionName.equals("内蒙古")||
                        regionName.equals("辽宁")){
                    // The params are reused, so the opposite horizontal rule is removed before the
                    // new one is added; removeRule needs API 17, hence the NewApi suppression on
                    // the handler.
                    if (markerLayoutParams.getRules().length > 0) {
                        markerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    }
                    markerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    markerLayoutParams.setMargins(0, (int) y, (int) (StatusBarUtils.getScreenWidth(getActivity()) - x), 0);
                }else{
                    if (markerLayoutParams.getRules().length > 0) {
                        markerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    }
                    markerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    markerLayoutParams.setMargins((int) x, (int) y, 0, 0);
                }
                markerContainer.setLayoutParams(markerLayoutParams);
                mNationwideMapLayout.addView(markerView);
            }

            @Override
            public void onRegionDeselected() {
                mNationwideMapLayout.removeView(markerView);
            }
        });
        // Retry hides the error view, shows the loading image and reruns every loader from page 1,
        // including loadFilterData.
        mMuliti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMuliti.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                currentPage = 1;
                loadNewsList();
                loadOldReports();
                loadStatisticsTop();
                loadClassificationList();
                loadFilterData();
                loadBarAndLineChart();
                refreshData();
            }
        });
        mSpringView.setHeader(new RefreshHeader(getActivity()));
        footerView = new LoadMoreFooter(getActivity());
        mSpringView.setFooter(footerView);
        mSpringView.setListener(new SpringView.g() {
            // pull to refresh
            @Override
            public void a() {
                // This callback reloads every section from page 1 except the filter options.
                currentPage = 1;
                loadNewsList();
                loadOldReports();
                loadStatisticsTop();
                loadClassificationList();
                loadBarAndLineChart();
                refreshData();
            }

            // load the next page
            @Override
            public void b() {
                // This callback requests the next table page, using the currentPage left by the
                // last successful append.
                loadClassificationList();
            }
        });
        // A 500 ms timer with a 500 ms interval; onTick does nothing, so only onFinish works, once
        // per start.
        layoutTimer = new CountDownTimer(500, 500) {
            @SuppressLint("NewApi")
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // If the table is shorter than the space left below toolbar, filter bar, system
                // bars and bottom tabs, and the empty-state view is hidden, the placeholder fills
                // the gap. With a 2000 px display, bars totalling 570 and a 900 px list, it gets
                // 530 px; a visible load view's height is subtracted too.
                if (mClassificationRecyclerview.getHeight() < getActivity().getWindowManager().getDefaultDisplay().getHeight()
                        - mToolbar.getHeight()
                        - mClassificationFilterLayout.getHeight()
                        - StatusBarUtils.getStatusBarHeight(getActivity())
                        - StatusBarUtils.getNavigationBarHeight(getActivity())
                        - bottomTabLayout.getHeight()
                ) {
                    if (mClassificationMuliti.getVisibility() == View.GONE) {
                        mClassificationPlaceholder.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = mClassificationPlaceholder.getLayoutParams();
                        if (mNoMemberLoadView.getVisibility() != View.GONE) {
                            params.height = getActivity().getWindowManager().getDefaultDisplay().getHeight()
                                    - mToolbar.getHeight()
                                    - mClassificationFilterLayout.getHeight()
                                    - StatusBarUtils.getStatusBarHeight(getActivity())
                                    - StatusBarUtils.getNavigationBarHeight(getActivity())
                                    - bottomTabLayout.getHeight()
                                    - mClassificationRecyclerview.getHeight()
                                    - mNoMemberLoadView.getHeight();
                        } else {
                            params.height = getActivity().getWindowManager().getDefaultDisplay().getHeight()
                                    - mToolbar.getHeight()
                                    - mClassificationFilterLayout.getHeight()
                                    - StatusBarUtils.getStatusBarHeight(getActivity())
                                    - StatusBarUtils.getNavigationBarHeight(getActivity())
                                    - bottomTabLayout.getHeight()
                                    - mClassificationRecyclerview.getHeight();
                        }
                        mClassificationPlaceholder.setLayoutParams(params);
                    }
                } else {
                    // A table at least as tall as that space hides the placeholder.
                    mClassificationPlaceholder.setVisibility(View.GONE);
                }
                HttpLogger.d("mClassificationRecyclerview.getHeight():::::::::::::::::::::" + mClassificationRecyclerview.getHeight());
            }

        };
        banner.setOnItemClickListener(new AccidentReportBannerView.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Banner taps open the report screen for that report's own period, looked up by
                // position in oldReportList.
                Intent intent = new Intent(getActivity(), AccidentReportActivity.class);
                intent.putExtra("startTime", oldReportList.get(position).getStartTime());
                intent.putExtra("endTime", oldReportList.get(position).getEndTime());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Inflates the marker once and caches its text views and a fresh params object; onCreateView
     * calls it right after initViews registers the region tap listener that uses them.
     */
    public void initMapMarker() {
        markerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        markerView = LayoutInflater.from(getActivity()).inflate(R.layout.map_popwindow_layout, null);
        markerContainer = markerView.findViewById(R.id.map_popwindow_layout);
        provinceText = markerView.findViewById(R.id.map_popwindow_layout_province);
        accidentText = markerView.findViewById(R.id.map_popwindow_layout_accident);
        deathText = markerView.findViewById(R.id.map_popwindow_layout_die);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first because every init method uses bound fields; initViews, list and
        // popup setup then run, and the loaders come last since their callbacks write into the
        // lists, adapters and popups just created.
        rootView = inflater.inflate(R.layout.statistics_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initNewsList();
        initMapMarker();
        initNationwideMapList();
        initNationwideAccidentsTop();
        initBarAndLineChartList();
        initClassificationList();
        initProvinceCityPopup();
        initClassificationPopup();
        initGradePopup();
        initTimePopup();
        initFilterPopup();
        initBarTimePopup();
        loadNewsList();
        loadOldReports();
        loadStatisticsTop();
        loadClassificationList();
        loadBarAndLineChart();
        loadFilterData();
        refreshData();
        return rootView;

    }

    @Override
    public void onDestroyView() {
        // The layout timer is cancelled before unbinding, since its onFinish reads bound views and
        // the activity.
        super.onDestroyView();
        layoutTimer.cancel();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * fragment再显示时候的回调方法
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void refreshData() {

    }

    private boolean canOperate() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible and is attached, the window switches to a light status
        // bar with content laid out behind it; the getActivity check skips this before attachment.
        if (isVisibleToUser) {
            if (getActivity() != null) {
                Window window = getActivity().getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
            }
            refreshData();
        }
    }

    /**
     * Handles the filter buttons of both sections plus the download, tip and view-all buttons.
     * Each filter tap scrolls its section's filter bar up, flips the arrow, marks the button
     * selected and drops the popup below the bar; the dismiss listeners undo the arrow and
     * background.
     */
    @OnClick({R.id.statistics_classification_time,
            R.id.statistics_classification_provinceorcity,
            R.id.statistics_classification_grade,
            R.id.statistics_classification_filter,
            R.id.statistics_classification_download,
            R.id.statistics_classification_all,
            R.id.statistics_classification_no_member_load,
            R.id.statistics_old_recycle_item_all_look,
            R.id.bar_and_line_chart_classification_all,
            R.id.bar_and_line_chart_filter,
            R.id.bar_and_line_chart_grade,
            R.id.bar_and_line_chart_tip,
            R.id.bar_and_line_chart_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.statistics_classification_time:
                if (canOperate()) {
                    // Table filters scroll by the measured height of the top block so the table's
                    // filter bar is near the top before the popup opens below it.
                    mScrollview.scrollTo(0, mTopLayout.getMeasuredHeight());
                    toggleArrow(mClassificationTimeArrow);
                    setFilterBackground(mClassificationTime, 2);
                    PopupWindowCompat.showAsDropDown(timePopup, mClassificationFilterLayout, 0, 0, Gravity.START);
                }
                break;
            case R.id.statistics_classification_provinceorcity:
                if (canOperate()) {
                    mScrollview.scrollTo(0, mTopLayout.getMeasuredHeight());
                    toggleArrow(mClassificationProvinceorcityArrow);
                    setFilterBackground(mClassificationProvinceorcity, 2);
                    PopupWindowCompat.showAsDropDown(provinceCityPopup, mClassificationFilterLayout, 0, 0, Gravity.START);
                }
                break;
            case R.id.statistics_classification_grade:
                if (canOperate()) {
                    // Shared popups get currentSection and that section's committed selection
                    // before opening, so dismiss and confirm act on the right set of fields.
                    currentSection = 1;
                    gradePopup.setSelectedIds(accidentGradeIds);
                    mScrollview.scrollTo(0, mTopLayout.getMeasuredHeight());
                    toggleArrow(mGradeArrow);
                    setFilterBackground(mGrade, 2);
                    PopupWindowCompat.showAsDropDown(gradePopup, mClassificationFilterLayout, 0, 0, Gravity.START);
                }
                break;
            case R.id.statistics_classification_filter:
                if (canOperate()) {
                    currentSection = 1;
                    filterPopup.restoreFilterState(locationTypeIds, dangerStatus);
                    mScrollview.scrollTo(0, mTopLayout.getMeasuredHeight());
                    toggleArrow(mClassificationFilterArrow);
                    setFilterBackground(mClassificationFilter, 2);
                    PopupWindowCompat.showAsDropDown(filterPopup, mClassificationFilterLayout, 0, 0, Gravity.START);
                }
                break;
            case R.id.statistics_classification_download:
                if (canOperate()) {
                    // The copy dialog's callback puts the current downloadUrl on the system
                    // clipboard and confirms with a short toast.
                    new CopyLinkDialog.Builder(getActivity()).setCopyCallback(new CopyLinkDialog.OnCopyListener() {
                        @Override
                        public void onCopy() {
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setText(downloadUrl);
                            ToastUtils.showShort("复制成功");
                        }
                    }).build().show();
                }
                break;
            case R.id.statistics_classification_all:
                if (canOperate()) {
                    currentSection = 1;
                    classificationPopup.setSelectedIds(classificationCode);
                    mScrollview.scrollTo(0, mTopLayout.getMeasuredHeight());
                    toggleArrow(mClassificationAllArrow);
                    setFilterBackground(mClassificationAll, 2);
                    PopupWindowCompat.showAsDropDown(classificationPopup, mClassificationFilterLayout, 0, 0, Gravity.START);
                }
                break;
            case R.id.bar_and_line_chart_classification_all:
                if (canOperate()) {
                    currentSection = 2;
                    classificationPopup.setSelectedIds(chartCode);
                    // Chart filters scroll past the chart's top block and title, then anchor their
                    // popups to the chart filter bar.
                    mScrollview.scrollTo(0, mBarAndLineTopLayout.getMeasuredHeight() + mBarAndLineChartTitleLayout.getMeasuredHeight());
                    toggleArrow(mBarAndLineChartClassificationAllArrow);
                    setFilterBackground(mBarAndLineChartClassificationAll, 2);
                    PopupWindowCompat.showAsDropDown(classificationPopup, mBarAndLineChartFilterLayout, 0, 0, Gravity.START);
                }
                break;
            case R.id.bar_and_line_chart_grade:
                if (canOperate()) {
                    currentSection = 2;
                    gradePopup.setSelectedIds(chartGradeIds);
                    mScrollview.scrollTo(0, mBarAndLineTopLayout.getMeasuredHeight() + mBarAndLineChartTitleLayout.getMeasuredHeight());
                    toggleArrow(mBarAndLineChartGradeArrow);
                    setFilterBackground(mBarAndLineChartGrade, 2);
                    PopupWindowCompat.showAsDropDown(gradePopup, mBarAndLineChartFilterLayout, 0, 0, Gravity.START);
                }
                break;
            case R.id.bar_and_line_chart_filter:
                if (canOperate()) {
                    currentSection = 2;
                    filterPopup.restoreFilterState(chartLocationIds, chartDangerStatus);
                    mScrollview.scrollTo(0, mBarAndLineTopLayout.getMeasuredHeight() + mBarAndLineChartTitleLayout.getMeasuredHeight());
                    toggleArrow(mBarAndLineChartFilterArrow);
                    setFilterBackground(mBarAndLineChartFilter, 2);
                    PopupWindowCompat.showAsDropDown(filterPopup, mBarAndLineChartFilterLayout, 0, 0, Gravity.START);
                }
                break;
            case R.id.bar_and_line_chart_time:
                if (canOperate()) {
                    mScrollview.scrollTo(0, mBarAndLineTopLayout.getMeasuredHeight() + mBarAndLineChartTitleLayout.getMeasuredHeight());
                    toggleArrow(mBarAndLineChartTimeArrow);
                    setFilterBackground(mBarAndLineChartTime, 2);
                    PopupWindowCompat.showAsDropDown(barTimePopup, mBarAndLineChartFilterLayout, 0, 0, Gravity.START);
                }
                break;
            case R.id.bar_and_line_chart_tip:
                // The tip dialog explains how the growth rate is computed and which start and end
                // dates give daily, monthly or yearly comparison.
                showNoteDialog("1、计算方法：增长率=（对比数-基数）/基数x100%\n" +
                        "2、基数由开始时间确认，对比数由结束时间确定\n" +
                        "3、按“日”对比增长率：开始与结束时间需选择同年同月\n" +
                        "4、按“月”对比增长率：开始与结束时间需选择同年不同月\n" +
                        "5、按“年”对比增长率：开始与结束时间需选择不同年份\n");
                break;
            case R.id.statistics_classification_no_member_load:
                if (canOperate()) {

                }
                break;
            case R.id.statistics_old_recycle_item_all_look:
                // View-all opens the report screen without a period, unlike the banner and news
                // view-all actions.
                Intent intent = new Intent(getActivity(), AccidentReportActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Flag 1 selects the unselected button drawable; any other value, 2 at every call here,
     * selects the highlighted one.
     */
    public void setFilterBackground(AutoRelativeLayout view, int flag) {
        if (flag == 1) {
            view.setBackgroundResource(R.drawable.gray_filter_button_bg_n);
        } else {
            view.setBackgroundResource(R.drawable.gray_filter_button_bg_y);
        }
    }

    /**
     * Flips the arrow by rotating 180 degrees about the x axis; opening a popup and dismissing it
     * each call this once, so the arrow is back where it started after the popup closes.
     */
    public void toggleArrow(ImageView view) {
        if (view.getRotationX() == 180) {
            view.setRotationX(0);
        } else {
            view.setRotationX(180);
        }
    }
}
