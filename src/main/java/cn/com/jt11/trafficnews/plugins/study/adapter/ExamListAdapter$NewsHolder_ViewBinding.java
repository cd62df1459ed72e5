/*
 * Wires the eight view fields of an ExamListAdapter.NewsHolder to views found by id in one exam
 * row. These are the left icon, type text and background layout, the title, time and date texts,
 * and the lock and status images. unbind nulls all eight and drops the holder, so a second unbind
 * throws.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

public class ExamListAdapter$NewsHolder_ViewBinding implements Unbinder {
  private ExamListAdapter.NewsHolder holder;

  @UiThread
  public ExamListAdapter$NewsHolder_ViewBinding(ExamListAdapter.NewsHolder holder, View view) {
    this.holder = holder;

    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // has another type.
    holder.mLeftIcon = Utils.findRequiredViewAsType(view, R.id.exam_list_recycle_item_left_icon, "field 'mLeftIcon'", ImageView.class);
    holder.mLeftType = Utils.findRequiredViewAsType(view, R.id.exam_list_recycle_item_left_type, "field 'mLeftType'", TextView.class);
    holder.mLeftBg = Utils.findRequiredViewAsType(view, R.id.exam_list_recycle_item_left_bg, "field 'mLeftBg'", AutoLinearLayout.class);
    holder.mTitle = Utils.findRequiredViewAsType(view, R.id.exam_list_recycle_item_title, "field 'mTitle'", TextView.class);
    holder.mTime = Utils.findRequiredViewAsType(view, R.id.exam_list_recycle_item_time, "field 'mTime'", TextView.class);
    holder.mDate = Utils.findRequiredViewAsType(view, R.id.exam_list_recycle_item_date, "field 'mDate'", TextView.class);
    holder.mLock = Utils.findRequiredViewAsType(view, R.id.exam_list_recycle_item_lock, "field 'mLock'", ImageView.class);
    holder.mStatus = Utils.findRequiredViewAsType(view, R.id.exam_list_recycle_item_status, "field 'mStatus'", ImageView.class);
  }

  /**
   * The holder's mBgTarget is not a view, so neither the constructor nor unbind touches it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamListAdapter.NewsHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mLeftIcon = null;
    holder.mLeftType = null;
    holder.mLeftBg = null;
    holder.mTitle = null;
    holder.mTime = null;
    holder.mDate = null;
    holder.mLock = null;
    holder.mStatus = null;
  }
}
