/*
 * Binds the nine views of one ranking-row holder from its inflated item view, and clears them
 * again. The constructor looks up each view by id with a required, type-checked lookup and assigns
 * it straight into the holder's package-visible fields. unbind nulls those same fields. Between
 * the two calls the binder keeps the holder reference, and unbind may run only once per binding.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

public class NationwideAccidentsTopRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private NationwideAccidentsTopRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public NationwideAccidentsTopRecyclerviewAdapter$NewsHolder_ViewBinding(
      NationwideAccidentsTopRecyclerviewAdapter.NewsHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view is not of the given class,
    // and the quoted field name is used in that failure message, so a layout and holder that
    // disagree break at row creation rather than later.
    target.mProvinceOrCityTitle = Utils.findRequiredViewAsType(source, R.id.province_or_city_title, "field 'mProvinceOrCityTitle'", TextView.class);
    target.mFirstMonthAccidentOrDieTitle = Utils.findRequiredViewAsType(source, R.id.first_month_accident_or_die_title, "field 'mFirstMonthAccidentOrDieTitle'", TextView.class);
    target.mThisMonthAccidentOrDieTitle = Utils.findRequiredViewAsType(source, R.id.this_month_accident_or_die_title, "field 'mThisMonthAccidentOrDieTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.nationwide_accidents_top_recycle_item_title_layout, "field 'mTitleLayout'", AutoLinearLayout.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.nationwide_accidents_top_recycle_item_rank, "field 'mRank'", ImageView.class);
    target.mProvince = Utils.findRequiredViewAsType(source, R.id.nationwide_accidents_top_recycle_item_province, "field 'mProvince'", TextView.class);
    target.mFirstMonthTotal = Utils.findRequiredViewAsType(source, R.id.nationwide_accidents_top_recycle_item_first_month_total, "field 'mFirstMonthTotal'", TextView.class);
    target.mThisMonthTotal = Utils.findRequiredViewAsType(source, R.id.nationwide_accidents_top_recycle_item_this_month_total, "field 'mThisMonthTotal'", TextView.class);
    target.mGrowthRate = Utils.findRequiredViewAsType(source, R.id.nationwide_accidents_top_recycle_item_growth_rate, "field 'mGrowthRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NationwideAccidentsTopRecyclerviewAdapter.NewsHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the views of its item.
    target.mProvinceOrCityTitle = null;
    target.mFirstMonthAccidentOrDieTitle = null;
    target.mThisMonthAccidentOrDieTitle = null;
    target.mTitleLayout = null;
    target.mRank = null;
    target.mProvince = null;
    target.mFirstMonthTotal = null;
    target.mThisMonthTotal = null;
    target.mGrowthRate = null;
  }
}
