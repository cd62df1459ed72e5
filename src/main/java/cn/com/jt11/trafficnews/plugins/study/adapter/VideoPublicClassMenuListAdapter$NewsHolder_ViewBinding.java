/*
 * Wires the six view fields of a VideoPublicClassMenuListAdapter.NewsHolder to views under the
 * row, and clears them in unbind. These fields include a nested RecyclerView and an
 * AutoLinearLayout.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

public class VideoPublicClassMenuListAdapter$NewsHolder_ViewBinding implements Unbinder {
  private VideoPublicClassMenuListAdapter.NewsHolder holder;

  @UiThread
  public VideoPublicClassMenuListAdapter$NewsHolder_ViewBinding(
      VideoPublicClassMenuListAdapter.NewsHolder holder, View source) {
    this.holder = holder;

    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.video_public_class_menu_list_recycle_item_title, "field 'mTitle'", TextView.class);
    holder.mTime = Utils.findRequiredViewAsType(source, R.id.video_public_class_menu_list_recycle_item_time, "field 'mTime'", TextView.class);
    // mTryIt is cast to AutoLinearLayout and mSectionRecycler to RecyclerView, so the layout must
    // use those view types at these ids or the lookup throws.
    holder.mTryIt = Utils.findRequiredViewAsType(source, R.id.video_public_class_menu_list_recycle_item_try_it, "field 'mTryIt'", AutoLinearLayout.class);
    // Only the nested list view is wired here. Its layout manager and adapter are set per row in
    // the adapter's onBindViewHolder.
    holder.mSectionRecycler = Utils.findRequiredViewAsType(source, R.id.video_public_class_menu_list_recycle_item_section_recycler, "field 'mSectionRecycler'", RecyclerView.class);
    holder.mPlay = Utils.findRequiredViewAsType(source, R.id.video_public_class_menu_list_recycle_item_play, "field 'mPlay'", ImageView.class);
    holder.mTryItText = Utils.findRequiredViewAsType(source, R.id.video_public_class_menu_list_recycle_item_try_it_text, "field 'mTryItText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the six views, so a repeat unbind fails this check and throws
    // rather than clearing again.
    VideoPublicClassMenuListAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTitle = null;
    holder.mTime = null;
    holder.mTryIt = null;
    holder.mSectionRecycler = null;
    holder.mPlay = null;
    holder.mTryItText = null;
  }
}
