package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

/**
 * Binds the single mText field. unbind may be called once; a second call throws.
 */
public class FilterCityListAdapter$NewsHolder_ViewBinding implements Unbinder {
  private FilterCityListAdapter.NewsHolder target;

  @UiThread
  public FilterCityListAdapter$NewsHolder_ViewBinding(FilterCityListAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.filter_city_list_recycle_item_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterCityListAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
