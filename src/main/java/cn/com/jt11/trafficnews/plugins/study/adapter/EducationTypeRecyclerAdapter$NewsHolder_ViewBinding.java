/*
 * Wires the three view fields of an EducationTypeRecyclerAdapter.NewsHolder (title, icon and
 * background layout) to views found by id inside one row view. unbind sets them back to null.
 * unbind can run only once: it drops its holder reference before clearing, so a second call finds
 * null and throws.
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

import com.zhy.autolayout.AutoRelativeLayout;

public class EducationTypeRecyclerAdapter$NewsHolder_ViewBinding implements Unbinder {
  private EducationTypeRecyclerAdapter.NewsHolder holder;

  @UiThread
  public EducationTypeRecyclerAdapter$NewsHolder_ViewBinding(EducationTypeRecyclerAdapter.NewsHolder holder, View view) {
    this.holder = holder;

    // Each lookup needs the id to be present with the given type, or it fails with the quoted
    // field name in its message.
    holder.mTitle = Utils.findRequiredViewAsType(view, R.id.education_type_recycle_item_title, "field 'mTitle'", TextView.class);
    holder.mImg = Utils.findRequiredViewAsType(view, R.id.education_type_recycle_item_img, "field 'mImg'", ImageView.class);
    holder.mLayout = Utils.findRequiredViewAsType(view, R.id.education_type_recycle_item, "field 'mLayout'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationTypeRecyclerAdapter.NewsHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTitle = null;
    holder.mImg = null;
    holder.mLayout = null;
  }
}
