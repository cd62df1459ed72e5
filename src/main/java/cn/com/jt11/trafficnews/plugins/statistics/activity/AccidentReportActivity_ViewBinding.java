/*
 * Connects AccidentReportActivity to its layout. The constructor finds each bound view by id under
 * a root view, casts it, stores it in the matching activity field and routes clicks on the back
 * button and the time filter to onViewClicked. The one-argument form uses the window's decor view
 * as that root. unbind clears the fields and both click listeners, and a second call throws.
 */
package cn.com.jt11.trafficnews.plugins.statistics.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AccidentReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is what marks the bindings as already cleared.
   */
  private AccidentReportActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View backView;

  private View timeFilterView;

  @UiThread
  public AccidentReportActivity_ViewBinding(AccidentReportActivity target) {
    // Uses the window's whole view tree as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccidentReportActivity_ViewBinding(final AccidentReportActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming this field and method if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.accident_report_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.accident_report_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProvinceRecyclerview = Utils.findRequiredViewAsType(source, R.id.accident_report_province_recyclerview, "field 'mProvinceRecyclerview'", RecyclerView.class);
    target.mTypeRecyclerview = Utils.findRequiredViewAsType(source, R.id.accident_report_type_recyclerview, "field 'mTypeRecyclerview'", RecyclerView.class);
    target.mTimeFilterImg = Utils.findRequiredViewAsType(source, R.id.accident_report_time_filter_img, "field 'mTimeFilterImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.accident_report_time_filter, "field 'mTimeFilter' and method 'onViewClicked'");
    target.mTimeFilter = Utils.castView(view, R.id.accident_report_time_filter, "field 'mTimeFilter'", AutoLinearLayout.class);
    timeFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.accident_report_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.accident_report_springview, "field 'mSpringView'", SpringView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.accident_report_loading, "field 'mLoading'", ImageView.class);
    target.mMuliti = Utils.findRequiredViewAsType(source, R.id.accident_report_muliti, "field 'mMuliti'", MultiStateView.class);
    target.mCenterLayout = Utils.findRequiredViewAsType(source, R.id.accident_report_center, "field 'mCenterLayout'", AutoRelativeLayout.class);
    target.mProvinceTop = Utils.findRequiredViewAsType(source, R.id.accident_report_province_top, "field 'mProvinceTop'", AutoLinearLayout.class);
    target.mTypeTop = Utils.findRequiredViewAsType(source, R.id.accident_report_type_top, "field 'mTypeTop'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccidentReportActivity target = this.target;
    // Prevents a double unbind; the second call throws instead of clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mProvinceRecyclerview = null;
    target.mTypeRecyclerview = null;
    target.mTimeFilterImg = null;
    target.mTimeFilter = null;
    target.mRecyclerview = null;
    target.mSpringView = null;
    target.mLoading = null;
    target.mMuliti = null;
    target.mCenterLayout = null;
    target.mProvinceTop = null;
    target.mTypeTop = null;

    // Removing the listeners lets go of the anonymous click handlers, which capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    timeFilterView.setOnClickListener(null);
    timeFilterView = null;
  }
}
