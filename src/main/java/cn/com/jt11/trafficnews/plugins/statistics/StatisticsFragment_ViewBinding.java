/*
 * Connects a StatisticsFragment to the views of its inflated layout using the ButterKnife runtime
 * helpers. The constructor finds each required view by resource id, casts it to the expected
 * widget type and stores it in a field of the fragment. It also attaches a debouncing click
 * listener to thirteen of those views. Every one of those listeners forwards to the single
 * fragment method onViewClicked. unbind undoes all of this exactly once: it nulls the fragment's
 * view fields and detaches the thirteen listeners, so the binding must be created before the
 * fragment touches its views and unbound when the layout goes away.
 */
package cn.com.jt11.trafficnews.plugins.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.view.AccidentReportBannerView;
import cn.com.jt11.trafficnews.plugins.statistics.view.AccidentReportLoadView;
import cn.com.jt11.trafficnews.plugins.statistics.view.MyMapView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements Unbinder, so whoever creates this object keeps it and calls unbind later. The
 * fragment's fields are assigned directly rather than through setters, so they must be visible
 * from this package.
 */
public class StatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is non-null from construction until the first unbind, and unbind
     * uses it as a one-shot guard. After unbind it stays null, so a second call fails instead of
     * running twice.
     */
    private StatisticsFragment target;

    /**
     * Each of the thirteen fields below keeps a view that received a click listener, so unbind can
     * detach that listener later. They hold the raw View found by id rather than the cast field on
     * the fragment, so the listener can still be removed after the fragment's own references have
     * been cleared.
     */
    private View classificationDownloadView;
    private View classificationProvinceorcityView;
    private View classificationAllView;
    private View classificationGradeView;
    private View classificationTimeView;
    private View classificationFilterView;
    private View barAndLineChartTipView;
    private View barAndLineChartClassificationAllView;
    private View barAndLineChartGradeView;
    private View barAndLineChartTimeView;
    private View barAndLineChartFilterView;
    private View allLookView;
    private View noMemberLoadView;

    /**
     * Must run on the main thread, because it touches views and sets listeners. source is the root
     * view the ids are searched under. Any id that is missing, or a view of the wrong class, makes
     * the helper throw during construction, before the fragment can use a half-bound layout. The
     * quoted strings are only used to name the field or method in that error message.
     */
    @UiThread
    public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
        this.target = target;

        // Scratch variable reused for every view that needs both a field and a click listener.
        // Each such view is first found as a plain View, then cast and stored, then remembered in
        // its own field, then given the listener.
        View view;
        // Views that only need a field are found and cast in one call. The class literal is the
        // type the stored reference is checked against.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.statistics_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.statistics_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.statistics_springview, "field 'mSpringView'", SpringView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.statistics_loading, "field 'mLoading'", ImageView.class);
        target.mMuliti = Utils.findRequiredViewAsType(source, R.id.statistics_multi, "field 'mMuliti'", MultiStateView.class);
        target.mNationwideUpdateTime = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_update_time, "field 'mNationwideUpdateTime'", TextView.class);
        target.mAccidentsTime = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_accidents_time, "field 'mAccidentsTime'", TextView.class);
        target.mDieTime = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_die_time, "field 'mDieTime'", TextView.class);
        target.mHurtTime = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_hurt_time, "field 'mHurtTime'", TextView.class);
        target.mNationwideAccidentsNumber = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_accidents_number, "field 'mNationwideAccidentsNumber'", TextView.class);
        target.mNationwideDieNumber = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_die_number, "field 'mNationwideDieNumber'", TextView.class);
        target.mNationwideHurtNumber = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_hurt_number, "field 'mNationwideHurtNumber'", TextView.class);
        target.mNationwideMap = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_map, "field 'mNationwideMap'", MyMapView.class);
        target.mNationwideMapLayout = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_map_layout, "field 'mNationwideMapLayout'", AutoRelativeLayout.class);
        target.mNationwideMapRecyclerview = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_map_recyclerview, "field 'mNationwideMapRecyclerview'", RecyclerView.class);
        target.mNationwideAccidentsTopRecyclerview = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_accidents_top_recyclerview, "field 'mNationwideAccidentsTopRecyclerview'", RecyclerView.class);
        target.mNationwideAccidentsTopRecyclerviewFilter = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_accidents_top_recyclerview_filter, "field 'mNationwideAccidentsTopRecyclerviewFilter'", RecyclerView.class);
        target.mClassificationUpdateTime = Utils.findRequiredViewAsType(source, R.id.statistics_classification_update_time, "field 'mClassificationUpdateTime'", TextView.class);
        // Found as a plain View first, because the same object is stored three ways: cast into the
        // fragment field, kept uncast in classificationDownloadView, and given the click listener.
        // The description mentions onViewClicked so a missing id also points at the click binding.
        view = Utils.findRequiredView(source, R.id.statistics_classification_download, "field 'mClassificationDownload' and method 'onViewClicked'");
        // castView checks the found view against AutoLinearLayout and fails with the field name in
        // its message if the layout declares another class under this id.
        target.mClassificationDownload = Utils.castView(view, R.id.statistics_classification_download, "field 'mClassificationDownload'", AutoLinearLayout.class);
        // Kept here, not read back from the fragment, because unbind nulls the fragment field
        // before it removes the listener.
        classificationDownloadView = view;
        // The ButterKnife debouncing listener drops a click that arrives while an earlier click is
        // still being dispatched on the main thread, so a fast double tap reaches the fragment
        // once. The anonymous class captures the final constructor parameter target, not
        // this.target, so it keeps the fragment reachable until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All thirteen clickable views call this same method with the clicked view, so the
                // fragment has to tell them apart, for example by v.getId(). A new clickable view
                // needs its own case there as well as a listener here.
                target.onViewClicked(v);
            }
        });
        target.mClassificationFilterLayout = Utils.findRequiredViewAsType(source, R.id.statistics_classification_filter_layout, "field 'mClassificationFilterLayout'", AutoLinearLayout.class);
        target.mClassificationProvinceorcityText = Utils.findRequiredViewAsType(source, R.id.statistics_classification_provinceorcity_text, "field 'mClassificationProvinceorcityText'", TextView.class);
        target.mClassificationProvinceorcityArrow = Utils.findRequiredViewAsType(source, R.id.statistics_classification_provinceorcity_arrow, "field 'mClassificationProvinceorcityArrow'", ImageView.class);
        // Same pattern as the download view, but cast to AutoRelativeLayout. The arrow ImageView
        // and the text just above it are bound without a listener, so only taps inside this
        // container reach onViewClicked, not taps on those child views.
        view = Utils.findRequiredView(source, R.id.statistics_classification_provinceorcity, "field 'mClassificationProvinceorcity' and method 'onViewClicked'");
        target.mClassificationProvinceorcity = Utils.castView(view, R.id.statistics_classification_provinceorcity, "field 'mClassificationProvinceorcity'", AutoRelativeLayout.class);
        classificationProvinceorcityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mClassificationAllArrow = Utils.findRequiredViewAsType(source, R.id.statistics_classification_all_arrow, "field 'mClassificationAllArrow'", ImageView.class);
        // The classification "all", grade, time and filter selectors below repeat the same four
        // steps. Only the id, the fragment field and the remembered view field change.
        view = Utils.findRequiredView(source, R.id.statistics_classification_all, "field 'mClassificationAll' and method 'onViewClicked'");
        target.mClassificationAll = Utils.castView(view, R.id.statistics_classification_all, "field 'mClassificationAll'", AutoRelativeLayout.class);
        classificationAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGradeArrow = Utils.findRequiredViewAsType(source, R.id.statistics_classification_grade_arrow, "field 'mGradeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.statistics_classification_grade, "field 'mGrade' and method 'onViewClicked'");
        target.mGrade = Utils.castView(view, R.id.statistics_classification_grade, "field 'mGrade'", AutoRelativeLayout.class);
        classificationGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mClassificationTimeArrow = Utils.findRequiredViewAsType(source, R.id.statistics_classification_time_arrow, "field 'mClassificationTimeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.statistics_classification_time, "field 'mClassificationTime' and method 'onViewClicked'");
        target.mClassificationTime = Utils.castView(view, R.id.statistics_classification_time, "field 'mClassificationTime'", AutoRelativeLayout.class);
        classificationTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mClassificationFilterArrow = Utils.findRequiredViewAsType(source, R.id.statistics_classification_filter_arrow, "field 'mClassificationFilterArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.statistics_classification_filter, "field 'mClassificationFilter' and method 'onViewClicked'");
        target.mClassificationFilter = Utils.castView(view, R.id.statistics_classification_filter, "field 'mClassificationFilter'", AutoRelativeLayout.class);
        classificationFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here to the chart tip are plain lookups with no listener. Their ids must
        // still exist in the layout, or construction fails.
        target.mClassificationRecyclerview = Utils.findRequiredViewAsType(source, R.id.statistics_classification_recyclerview, "field 'mClassificationRecyclerview'", RecyclerView.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.statistics_scrollview, "field 'mScrollview'", NestedScrollView.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.statistics_top_layout, "field 'mTopLayout'", AutoLinearLayout.class);
        target.mBarAndLineTopLayout = Utils.findRequiredViewAsType(source, R.id.statistics_bar_and_line_top_layout, "field 'mBarAndLineTopLayout'", AutoLinearLayout.class);
        target.mClassificationMuliti = Utils.findRequiredViewAsType(source, R.id.statistics_classification_muliti, "field 'mClassificationMuliti'", MultiStateView.class);
        // The bar-and-line chart section below mirrors the classification section above: a
        // selector container per option, each with a separate arrow image bound first and no click
        // handling of its own.
        target.mBarAndLineChartLayout = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_layout, "field 'mBarAndLineChartLayout'", AutoRelativeLayout.class);
        // The chart tip is an ImageView, not a layout, yet it shares the same onViewClicked entry
        // as the selector containers.
        view = Utils.findRequiredView(source, R.id.bar_and_line_chart_tip, "field 'mBarAndLineChartTip' and method 'onViewClicked'");
        target.mBarAndLineChartTip = Utils.castView(view, R.id.bar_and_line_chart_tip, "field 'mBarAndLineChartTip'", ImageView.class);
        barAndLineChartTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBarAndLineChartTitleLayout = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_title_layout, "field 'mBarAndLineChartTitleLayout'", AutoLinearLayout.class);
        target.mBarAndLineChartClassificationAllArrow = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_classification_all_arrow, "field 'mBarAndLineChartClassificationAllArrow'", ImageView.class);
        // Has the same layout role as mClassificationAll but a different id, so onViewClicked
        // receives a distinct view for the chart's "all" selector and the table's "all" selector.
        view = Utils.findRequiredView(source, R.id.bar_and_line_chart_classification_all, "field 'mBarAndLineChartClassificationAll' and method 'onViewClicked'");
        target.mBarAndLineChartClassificationAll = Utils.castView(view, R.id.bar_and_line_chart_classification_all, "field 'mBarAndLineChartClassificationAll'", AutoRelativeLayout.class);
        barAndLineChartClassificationAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBarAndLineChartGradeArrow = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_grade_arrow, "field 'mBarAndLineChartGradeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bar_and_line_chart_grade, "field 'mBarAndLineChartGrade' and method 'onViewClicked'");
        target.mBarAndLineChartGrade = Utils.castView(view, R.id.bar_and_line_chart_grade, "field 'mBarAndLineChartGrade'", AutoRelativeLayout.class);
        barAndLineChartGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBarAndLineChartTimeArrow = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_time_arrow, "field 'mBarAndLineChartTimeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bar_and_line_chart_time, "field 'mBarAndLineChartTime' and method 'onViewClicked'");
        target.mBarAndLineChartTime = Utils.castView(view, R.id.bar_and_line_chart_time, "field 'mBarAndLineChartTime'", AutoRelativeLayout.class);
        barAndLineChartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBarAndLineChartFilterArrow = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_filter_arrow, "field 'mBarAndLineChartFilterArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bar_and_line_chart_filter, "field 'mBarAndLineChartFilter' and method 'onViewClicked'");
        target.mBarAndLineChartFilter = Utils.castView(view, R.id.bar_and_line_chart_filter, "field 'mBarAndLineChartFilter'", AutoRelativeLayout.class);
        barAndLineChartFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBarAndLineChartFilterLayout = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_filter_layout, "field 'mBarAndLineChartFilterLayout'", AutoLinearLayout.class);
        target.mBarAndLineChartRecyclerView = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_recyclerview, "field 'mBarAndLineChartRecyclerView'", RecyclerView.class);
        // findRequiredView without a type leaves this field as a plain View. It is checked for
        // presence only, not for class.
        target.mClassificationPlaceholder = Utils.findRequiredView(source, R.id.statistics_classification_placeholder, "field 'mClassificationPlaceholder'");
        // The banner must be the custom AccidentReportBannerView class declared for this id. A
        // plain view under the same id would throw here.
        target.banner = Utils.findRequiredViewAsType(source, R.id.statistics_old_recycle_item_banner, "field 'banner'", AccidentReportBannerView.class);
        // The field name here is allLook, not mAllLook as with most others. The description string
        // follows the field name, so renaming the field means changing this string too.
        view = Utils.findRequiredView(source, R.id.statistics_old_recycle_item_all_look, "field 'allLook' and method 'onViewClicked'");
        target.allLook = Utils.castView(view, R.id.statistics_old_recycle_item_all_look, "field 'allLook'", AutoLinearLayout.class);
        allLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.oldLayout = Utils.findRequiredViewAsType(source, R.id.statistics_old_layout, "field 'oldLayout'", AutoLinearLayout.class);
        // The load view is cast to the custom AccidentReportLoadView and also wired to
        // onViewClicked, so taps on it are routed the same way as the selector taps.
        view = Utils.findRequiredView(source, R.id.statistics_classification_no_member_load, "field 'mNoMemberLoadView' and method 'onViewClicked'");
        target.mNoMemberLoadView = Utils.castView(view, R.id.statistics_classification_no_member_load, "field 'mNoMemberLoadView'", AccidentReportLoadView.class);
        noMemberLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last three lookups are plain text fields with no listeners, so unbind only has to
        // null them.
        target.mTipYear = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_tip_year, "field 'mTipYear'", TextView.class);
        target.mTipAccidentNumber = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_tip_accident_number, "field 'mTipAccidentNumber'", TextView.class);
        target.mTipDieNumber = Utils.findRequiredViewAsType(source, R.id.statistics_nationwide_tip_die_number, "field 'mTipDieNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before the guard so the rest of the method can keep using the
        // fragment after the field has been cleared.
        StatisticsFragment target = this.target;
        // A second call, or a call on an instance whose bindings were already cleared, throws here
        // instead of failing with a NullPointerException further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so if anything below throws, a later call still sees the
        // bindings as gone and does not try again.
        this.target = null;

        // Nulls every field the constructor assigned, one for one, so the fragment holds no view
        // references after its layout is gone. Code that runs after unbind must treat these fields
        // as null. A view added to the constructor needs a matching line here.
        target.mToolbar = null;
        target.mRecyclerview = null;
        target.mSpringView = null;
        target.mLoading = null;
        target.mMuliti = null;
        target.mNationwideUpdateTime = null;
        target.mAccidentsTime = null;
        target.mDieTime = null;
        target.mHurtTime = null;
        target.mNationwideAccidentsNumber = null;
        target.mNationwideDieNumber = null;
        target.mNationwideHurtNumber = null;
        target.mNationwideMap = null;
        target.mNationwideMapLayout = null;
        target.mNationwideMapRecyclerview = null;
        target.mNationwideAccidentsTopRecyclerview = null;
        target.mNationwideAccidentsTopRecyclerviewFilter = null;
        target.mClassificationUpdateTime = null;
        target.mClassificationDownload = null;
        target.mClassificationFilterLayout = null;
        target.mClassificationProvinceorcityText = null;
        target.mClassificationProvinceorcityArrow = null;
        target.mClassificationProvinceorcity = null;
        target.mClassificationAllArrow = null;
        target.mClassificationAll = null;
        target.mGradeArrow = null;
        target.mGrade = null;
        target.mClassificationTimeArrow = null;
        target.mClassificationTime = null;
        target.mClassificationFilterArrow = null;
        target.mClassificationFilter = null;
        target.mClassificationRecyclerview = null;
        target.mScrollview = null;
        target.mTopLayout = null;
        target.mBarAndLineTopLayout = null;
        target.mClassificationMuliti = null;
        target.mBarAndLineChartLayout = null;
        target.mBarAndLineChartTip = null;
        target.mBarAndLineChartTitleLayout = null;
        target.mBarAndLineChartClassificationAllArrow = null;
        target.mBarAndLineChartClassificationAll = null;
        target.mBarAndLineChartGradeArrow = null;
        target.mBarAndLineChartGrade = null;
        target.mBarAndLineChartTimeArrow = null;
        target.mBarAndLineChartTime = null;
        target.mBarAndLineChartFilterArrow = null;
        target.mBarAndLineChartFilter = null;
        target.mBarAndLineChartFilterLayout = null;
        target.mBarAndLineChartRecyclerView = null;
        target.mClassificationPlaceholder = null;
        target.banner = null;
        target.allLook = null;
        target.oldLayout = null;
        target.mNoMemberLoadView = null;
        target.mTipYear = null;
        target.mTipAccidentNumber = null;
        target.mTipDieNumber = null;

        // The listeners are removed through the remembered views, because the fragment fields were
        // nulled just above. Each listener holds the captured fragment, so detaching it releases
        // that reference and stops late clicks from reaching onViewClicked after unbind. Each of
        // the thirteen remembered fields is then set to null.
        classificationDownloadView.setOnClickListener(null);
        classificationDownloadView = null;
        classificationProvinceorcityView.setOnClickListener(null);
        classificationProvinceorcityView = null;
        classificationAllView.setOnClickListener(null);
        classificationAllView = null;
        classificationGradeView.setOnClickListener(null);
        classificationGradeView = null;
        classificationTimeView.setOnClickListener(null);
        classificationTimeView = null;
        classificationFilterView.setOnClickListener(null);
        classificationFilterView = null;
        barAndLineChartTipView.setOnClickListener(null);
        barAndLineChartTipView = null;
        barAndLineChartClassificationAllView.setOnClickListener(null);
        barAndLineChartClassificationAllView = null;
        barAndLineChartGradeView.setOnClickListener(null);
        barAndLineChartGradeView = null;
        barAndLineChartTimeView.setOnClickListener(null);
        barAndLineChartTimeView = null;
        barAndLineChartFilterView.setOnClickListener(null);
        barAndLineChartFilterView = null;
        allLookView.setOnClickListener(null);
        allLookView = null;
        // The last listener pair. Every field assigned a listener in the constructor has a
        // matching pair in this block, so a new clickable view needs both a field and a pair here.
        noMemberLoadView.setOnClickListener(null);
        noMemberLoadView = null;
    }
}
