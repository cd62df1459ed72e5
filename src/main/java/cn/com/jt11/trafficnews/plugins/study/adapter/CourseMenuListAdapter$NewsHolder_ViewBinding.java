/*
 * Fills the eight view fields of a chapter row holder by id, including the nested section
 * RecyclerView and the two connector lines, and nulls them on unbind. unbind works once: it clears
 * the stored holder first, so a repeated call throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class CourseMenuListAdapter$NewsHolder_ViewBinding implements Unbinder {
  private CourseMenuListAdapter.NewsHolder holder;

  @UiThread
  public CourseMenuListAdapter$NewsHolder_ViewBinding(CourseMenuListAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup finds the view by id inside source and casts it to the given class. The quoted
    // text names the field in the error raised when that fails.
    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.course_menu_list_recycle_item_title, "field 'mTitle'", TextView.class);
    holder.mStatus = Utils.findRequiredViewAsType(source, R.id.course_menu_list_recycle_item_status, "field 'mStatus'", ImageView.class);
    holder.mLock = Utils.findRequiredViewAsType(source, R.id.course_menu_list_recycle_item_lock, "field 'mLock'", ImageView.class);
    // The nested list is looked up as a plain RecyclerView. Its layout manager and adapter are set
    // later, during each bind.
    holder.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_menu_list_recycle_item_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    holder.mChapter = Utils.findRequiredViewAsType(source, R.id.course_menu_list_recycle_item_chapter, "field 'mChapter'", TextView.class);
    holder.mUndone = Utils.findRequiredViewAsType(source, R.id.course_menu_list_recycle_item_undone, "field 'mUndone'", ImageView.class);
    // The connector lines use ids lin1 and lin2 and are typed as TextView. A view of another type
    // under those ids would fail the lookup.
    holder.linetop = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'linetop'", TextView.class);
    holder.linebottom = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'linebottom'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    CourseMenuListAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the stored holder first makes unbind one-shot. The assignments below release every
    // bound view.
    this.holder = null;

    holder.mTitle = null;
    holder.mStatus = null;
    holder.mLock = null;
    holder.mRecyclerview = null;
    holder.mChapter = null;
    holder.mUndone = null;
    holder.linetop = null;
    holder.linebottom = null;
  }
}
