/*
 * Wires the image, title, type, time and introduction fields of a
 * TeacherClassListAdapter.NewsHolder to views under the row, and clears them in unbind.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;

public class TeacherClassListAdapter$NewsHolder_ViewBinding implements Unbinder {
  private TeacherClassListAdapter.NewsHolder holder;

  @UiThread
  public TeacherClassListAdapter$NewsHolder_ViewBinding(TeacherClassListAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // mImg is looked up as filletImageView, so the layout's view at this id must be of that type
    // or the lookup throws.
    holder.mImg = Utils.findRequiredViewAsType(source, R.id.teacher_class_list_recycle_item_img, "field 'mImg'", filletImageView.class);
    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.teacher_class_list_recycle_item_title, "field 'mTitle'", TextView.class);
    holder.mType = Utils.findRequiredViewAsType(source, R.id.teacher_class_list_recycle_item_type, "field 'mType'", TextView.class);
    holder.mTime = Utils.findRequiredViewAsType(source, R.id.teacher_class_list_recycle_item_time, "field 'mTime'", TextView.class);
    holder.mCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.teacher_class_list_recycle_item_course_introduction, "field 'mCourseIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check turns a repeated unbind into an IllegalStateException. The field is nulled
    // before the five view fields, so that check works on the next call.
    TeacherClassListAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mImg = null;
    holder.mTitle = null;
    holder.mType = null;
    holder.mTime = null;
    holder.mCourseIntroduction = null;
  }
}
