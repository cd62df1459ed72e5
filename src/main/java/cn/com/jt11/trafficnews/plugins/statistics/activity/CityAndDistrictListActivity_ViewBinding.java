/*
 * Connects a CityAndDistrictListActivity to its inflated layout. The constructors look up each
 * required view by resource id, cast it to the declared widget type and store it in the activity's
 * fields. They also attach debounced click listeners that all forward to the activity's
 * onViewClicked. References to the eleven clickable views are kept here only so unbind can detach
 * their listeners later. Construction must happen on the UI thread after the layout is set, and
 * unbind is the one-shot reverse step that nulls every field and listener; calling it a second
 * time throws.
 */
package cn.com.jt11.trafficnews.plugins.statistics.activity;

import android.view.View;
import android.widget.ImageButton;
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
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the bound activity plus one reference per clickable view; a non-null activity field is
 * what marks the binding as live.
 */
public class CityAndDistrictListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, so it doubles as the guard against
     * unbinding twice.
     */
    private CityAndDistrictListActivity     activity;
    /**
     * Each of these eleven fields keeps a view that received a listener. The activity's own fields
     * are nulled before listeners are removed, so these copies are what unbind uses to reach the
     * views.
     */
    private View     backView;
    private View     allView;
    private View     gradeView;
    private View     timeView;
    private View     filterView;
    private View     downloadView;
    private View     barAndLineChartTipView;
    private View     barAndLineChartClassificationAllView;
    private View     barAndLineChartGradeView;
    private View     barAndLineChartTimeView;
    private View     barAndLineChartFilterView;

    @UiThread
    public CityAndDistrictListActivity_ViewBinding(CityAndDistrictListActivity targets) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // hierarchy can be found; the layout must already be set on the activity or the required
        // lookups fail.
        this(targets, targets.getWindow().getDecorView());
    }

    /**
     * Binding follows a fixed pattern: display-only fields go through findRequiredViewAsType,
     * while clickable ones use findRequiredView, then castView, then are stored and given a
     * listener. The parameter is final because every anonymous listener captures it.
     */
    @UiThread
    public CityAndDistrictListActivity_ViewBinding(final CityAndDistrictListActivity targets, View source) {
        this.activity = targets;

        // A missing id makes the required lookup throw an IllegalStateException whose message
        // includes the quoted description, such as field 'mTitle', which tells a maintainer which
        // layout entry is absent.
        targets.mTitle = Utils.findRequiredViewAsType(source, R.id.city_and_district_title, "field 'mTitle'", TextView.class);
        // Scratch variable reused for each clickable view between lookup and listener setup.
        View view;
        // Looked up untyped first because the same view is needed both as the typed field and as
        // the listener target; the description names the method too, so a lookup error points at
        // both bindings.
        view = Utils.findRequiredView(source, R.id.city_and_district_back, "field 'mBack' and method 'onViewClicked'");
        // castView throws if the view found under this id is not an ImageButton, so changing the
        // widget type in the layout requires changing it here and in the activity field.
        targets.mBack = Utils.castView(view, R.id.city_and_district_back, "field 'mBack'", ImageButton.class);
        backView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
        // double tap on back reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view forwards to this same activity method, so the clicked View
                // passed here is the only thing that tells the handlers apart.
                targets.onViewClicked(clicked);
            }
        });
        // Display-only views need no retained reference in this class because unbind only nulls
        // the activity field for them.
        targets.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.city_and_district_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        targets.mSpringView = Utils.findRequiredViewAsType(source, R.id.city_and_district_springview, "field 'mSpringView'", SpringView.class);
        targets.mLoading = Utils.findRequiredViewAsType(source, R.id.city_and_district_loading, "field 'mLoading'", ImageView.class);
        targets.mMuliti = Utils.findRequiredViewAsType(source, R.id.city_and_district_muliti, "field 'mMuliti'", MultiStateView.class);
        targets.mClassificationAllArrow = Utils.findRequiredViewAsType(source, R.id.city_and_district_all_arrow, "field 'mClassificationAllArrow'", ImageView.class);
        // The same four-step pattern as the back button repeats for each header control and chart
        // control below. Adding a clickable view means adding a field, a block like this, and a
        // matching listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.city_and_district_all, "field 'mAll' and method 'onViewClicked'");
        targets.mAll = Utils.castView(view, R.id.city_and_district_all, "field 'mAll'", AutoRelativeLayout.class);
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targets.onViewClicked(clicked);
            }
        });
        targets.mGradeArrow = Utils.findRequiredViewAsType(source, R.id.statistics_classification_grade_arrow, "field 'mGradeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.statistics_classification_grade, "field 'mGrade' and method 'onViewClicked'");
        targets.mGrade = Utils.castView(view, R.id.statistics_classification_grade, "field 'mGrade'", AutoRelativeLayout.class);
        gradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targets.onViewClicked(clicked);
            }
        });
        targets.mClassificationTimeArrow = Utils.findRequiredViewAsType(source, R.id.city_and_district_time_arrow, "field 'mClassificationTimeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.city_and_district_time, "field 'mTime' and method 'onViewClicked'");
        targets.mTime = Utils.castView(view, R.id.city_and_district_time, "field 'mTime'", AutoRelativeLayout.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targets.onViewClicked(clicked);
            }
        });
        targets.mClassificationFilterArrow = Utils.findRequiredViewAsType(source, R.id.city_and_district_filter_arrow, "field 'mClassificationFilterArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.city_and_district_filter, "field 'mFilter' and method 'onViewClicked'");
        targets.mFilter = Utils.castView(view, R.id.city_and_district_filter, "field 'mFilter'", AutoRelativeLayout.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targets.onViewClicked(clicked);
            }
        });
        targets.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.city_and_district_filter_layout, "field 'mFilterLayout'", AutoLinearLayout.class);
        // The download control is a layout rather than a button; castView checks it against
        // AutoLinearLayout, and its clicks go to the same handler as the others.
        view = Utils.findRequiredView(source, R.id.city_and_district_download, "field 'mDownload' and method 'onViewClicked'");
        targets.mDownload = Utils.castView(view, R.id.city_and_district_download, "field 'mDownload'", AutoLinearLayout.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targets.onViewClicked(clicked);
            }
        });
        // The scroll container, header layouts and chart container are bound without listeners and
        // are only stored into the activity's fields.
        targets.mScrollview = Utils.findRequiredViewAsType(source, R.id.city_and_district_scrollview, "field 'mScrollview'", NestedScrollView.class);
        targets.mTopLayout = Utils.findRequiredViewAsType(source, R.id.city_and_district_top_layout, "field 'mTopLayout'", AutoLinearLayout.class);
        targets.mBarAndLineTopLayout = Utils.findRequiredViewAsType(source, R.id.city_and_district_bar_and_line_top_layout, "field 'mBarAndLineTopLayout'", AutoLinearLayout.class);
        targets.mBarAndLineChartLayout = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_layout, "field 'mBarAndLineChartLayout'", AutoRelativeLayout.class);
        // The chart tip icon is a plain ImageView yet is still clickable through the same
        // forwarding listener.
        view = Utils.findRequiredView(source, R.id.bar_and_line_chart_tip, "field 'mBarAndLineChartTip' and method 'onViewClicked'");
        targets.mBarAndLineChartTip = Utils.castView(view, R.id.bar_and_line_chart_tip, "field 'mBarAndLineChartTip'", ImageView.class);
        barAndLineChartTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targets.onViewClicked(clicked);
            }
        });
        targets.mBarAndLineChartTitleLayout = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_title_layout, "field 'mBarAndLineChartTitleLayout'", AutoLinearLayout.class);
        targets.mBarAndLineChartClassificationAllArrow = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_classification_all_arrow, "field 'mBarAndLineChartClassificationAllArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bar_and_line_chart_classification_all, "field 'mBarAndLineChartClassificationAll' and method 'onViewClicked'");
        targets.mBarAndLineChartClassificationAll = Utils.castView(view, R.id.bar_and_line_chart_classification_all, "field 'mBarAndLineChartClassificationAll'", AutoRelativeLayout.class);
        barAndLineChartClassificationAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targets.onViewClicked(clicked);
            }
        });
        targets.mBarAndLineChartGradeArrow = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_grade_arrow, "field 'mBarAndLineChartGradeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bar_and_line_chart_grade, "field 'mBarAndLineChartGrade' and method 'onViewClicked'");
        targets.mBarAndLineChartGrade = Utils.castView(view, R.id.bar_and_line_chart_grade, "field 'mBarAndLineChartGrade'", AutoRelativeLayout.class);
        barAndLineChartGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targets.onViewClicked(clicked);
            }
        });
        targets.mBarAndLineChartTimeArrow = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_time_arrow, "field 'mBarAndLineChartTimeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bar_and_line_chart_time, "field 'mBarAndLineChartTime' and method 'onViewClicked'");
        targets.mBarAndLineChartTime = Utils.castView(view, R.id.bar_and_line_chart_time, "field 'mBarAndLineChartTime'", AutoRelativeLayout.class);
        barAndLineChartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targets.onViewClicked(clicked);
            }
        });
        targets.mBarAndLineChartFilterArrow = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_filter_arrow, "field 'mBarAndLineChartFilterArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bar_and_line_chart_filter, "field 'mBarAndLineChartFilter' and method 'onViewClicked'");
        targets.mBarAndLineChartFilter = Utils.castView(view, R.id.bar_and_line_chart_filter, "field 'mBarAndLineChartFilter'", AutoRelativeLayout.class);
        barAndLineChartFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                targets.onViewClicked(clicked);
            }
        });
        // Remaining bindings are display-only: the chart filter layout, the chart list and the six
        // accumulated-total text views.
        targets.mBarAndLineChartFilterLayout = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_filter_layout, "field 'mBarAndLineChartFilterLayout'", AutoLinearLayout.class);
        targets.mBarAndLineChartRecyclerView = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_recyclerview, "field 'mBarAndLineChartRecyclerView'", RecyclerView.class);
        targets.mAccumulativeCityName = Utils.findRequiredViewAsType(source, R.id.city_and_district_accumulative_city_name, "field 'mAccumulativeCityName'", TextView.class);
        targets.mAccumulativeAccident = Utils.findRequiredViewAsType(source, R.id.city_and_district_accumulative_accident, "field 'mAccumulativeAccident'", TextView.class);
        targets.mAccumulativeDie = Utils.findRequiredViewAsType(source, R.id.city_and_district_accumulative_die, "field 'mAccumulativeDie'", TextView.class);
        targets.mAccumulativeBeInjured = Utils.findRequiredViewAsType(source, R.id.city_and_district_accumulative_beInjured, "field 'mAccumulativeBeInjured'", TextView.class);
        targets.mAccumulativeMajor = Utils.findRequiredViewAsType(source, R.id.city_and_district_accumulative_major, "field 'mAccumulativeMajor'", TextView.class);
        targets.mAccumulativeLarger = Utils.findRequiredViewAsType(source, R.id.city_and_district_accumulative_larger, "field 'mAccumulativeLarger'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared while the activity's fields are still
        // reachable through this variable.
        CityAndDistrictListActivity targets = this.activity;
        // A null activity means unbind already ran; throwing here keeps the clearing steps below
        // from running a second time on views already released.
        if (targets == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest, so a second call always hits the check above.
        this.activity = null;

        // Nulling the activity's view fields drops its references to the view tree. After this,
        // any code in the activity that touches these fields sees null.
        targets.mTitle = null;
        targets.mBack = null;
        targets.mRecyclerview = null;
        targets.mSpringView = null;
        targets.mLoading = null;
        targets.mMuliti = null;
        targets.mClassificationAllArrow = null;
        targets.mAll = null;
        targets.mGradeArrow = null;
        targets.mGrade = null;
        targets.mClassificationTimeArrow = null;
        targets.mTime = null;
        targets.mClassificationFilterArrow = null;
        targets.mFilter = null;
        targets.mFilterLayout = null;
        targets.mDownload = null;
        targets.mScrollview = null;
        targets.mTopLayout = null;
        targets.mBarAndLineTopLayout = null;
        targets.mBarAndLineChartLayout = null;
        targets.mBarAndLineChartTip = null;
        targets.mBarAndLineChartTitleLayout = null;
        targets.mBarAndLineChartClassificationAllArrow = null;
        targets.mBarAndLineChartClassificationAll = null;
        targets.mBarAndLineChartGradeArrow = null;
        targets.mBarAndLineChartGrade = null;
        targets.mBarAndLineChartTimeArrow = null;
        targets.mBarAndLineChartTime = null;
        targets.mBarAndLineChartFilterArrow = null;
        targets.mBarAndLineChartFilter = null;
        targets.mBarAndLineChartFilterLayout = null;
        targets.mBarAndLineChartRecyclerView = null;
        targets.mAccumulativeCityName = null;
        targets.mAccumulativeAccident = null;
        targets.mAccumulativeDie = null;
        targets.mAccumulativeBeInjured = null;
        targets.mAccumulativeMajor = null;
        targets.mAccumulativeLarger = null;

        // Removing each listener matters because every anonymous listener holds the activity
        // captured in the constructor; a view that outlives the activity would otherwise keep it
        // reachable.
        backView.setOnClickListener(null);
        backView = null;
        allView.setOnClickListener(null);
        allView = null;
        gradeView.setOnClickListener(null);
        gradeView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        barAndLineChartTipView.setOnClickListener(null);
        barAndLineChartTipView = null;
        barAndLineChartClassificationAllView.setOnClickListener(null);
        barAndLineChartClassificationAllView = null;
        barAndLineChartGradeView.setOnClickListener(null);
        barAndLineChartGradeView = null;
        barAndLineChartTimeView.setOnClickListener(null);
        barAndLineChartTimeView = null;
        // The last pair mirrors the last clickable block in the constructor. Both lists must stay
        // in step, or a listener is left attached or a null field is dereferenced.
        barAndLineChartFilterView.setOnClickListener(null);
        barAndLineChartFilterView = null;
    }
}
