/*
 * Assigns StudyVideoFragment's four bound view fields from the inflated layout and clears them in
 * unbind; no click listeners are set here. Each lookup throws if its id is missing or the view has
 * a different type.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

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

public class StudyVideoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private StudyVideoFragment target;

  @UiThread
  public StudyVideoFragment_ViewBinding(StudyVideoFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.study_video_fragment_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSpringview = Utils.findRequiredViewAsType(source, R.id.study_video_fragment_springview, "field 'mSpringview'", SpringView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.study_video_fragment_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.study_video_fragment_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyVideoFragment target = this.target;
    // Each binding can be unbound only once; ButterKnife.bind creates a new binding every time the
    // fragment's view is created.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSpringview = null;
    target.mLoading = null;
    target.mMulti = null;
  }
}
