/*
 * Binds the title text and the two icon views of a course section row into the fields of a
 * CourseMenuSectionListAdapter.NewsHolder when it is built, and clears those fields again in
 * unbind.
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

public class CourseMenuSectionListAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it is set to null by unbind so that a second unbind can be
   * detected.
   */
  private CourseMenuSectionListAdapter.NewsHolder mHolder;

  @UiThread
  public CourseMenuSectionListAdapter$NewsHolder_ViewBinding(CourseMenuSectionListAdapter.NewsHolder mHolder,
      View view) {
    this.mHolder = mHolder;
    // Each lookup fails if the id is missing from the row layout or its view is not of the given
    // class; the quoted text names the field in that error.
    mHolder.mTitle = Utils.findRequiredViewAsType(view, R.id.course_menu_section_list_recycle_item_title, "field 'mTitle'", TextView.class);
    mHolder.mLock = Utils.findRequiredViewAsType(view, R.id.course_menu_section_list_recycle_item_lock, "field 'mLock'", ImageView.class);
    mHolder.mUndone = Utils.findRequiredViewAsType(view, R.id.course_menu_section_list_recycle_item_undone, "field 'mUndone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMenuSectionListAdapter.NewsHolder mHolder = this.mHolder;
    // A second unbind finds the holder already null and throws instead of clearing anything twice.
    if (mHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.mHolder = null;
    mHolder.mTitle = null;
    mHolder.mLock = null;
    mHolder.mUndone = null;
  }
}
