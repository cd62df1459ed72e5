/*
 * Assigns the four view fields of CarLogRecordFragment from the inflated layout and clears them
 * again on unbind. ButterKnife.bind in the fragment creates this object and returns it as the
 * Unbinder that onDestroyView calls.
 */
package cn.com.jt11.trafficnews.plugins.carlog.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

public class CarLogRecordFragment_ViewBinding implements Unbinder {
  private CarLogRecordFragment target;

  @UiThread
  public CarLogRecordFragment_ViewBinding(CarLogRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong view type, and the
    // quoted field name goes into that error message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_record_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSpringview = Utils.findRequiredViewAsType(source, R.id.car_log_record_springview, "field 'mSpringview'", SpringView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.car_log_record_multi, "field 'mMulti'", MultiStateView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.car_log_record_loading, "field 'mLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogRecordFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's network callbacks detect through their mLoading null
    // check.
    target.mRecyclerview = null;
    target.mSpringview = null;
    target.mMulti = null;
    target.mLoading = null;
  }
}
