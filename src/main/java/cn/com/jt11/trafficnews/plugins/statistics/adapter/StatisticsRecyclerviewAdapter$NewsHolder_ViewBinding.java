/*
 * Fills the four views of StatisticsRecyclerviewAdapter.NewsHolder from an inflated news row: the
 * title text, the image, the allLook container and the top layout. Each view is checked to exist
 * and to have the expected type. unbind drops the holder reference and nulls all four fields, and
 * a second unbind throws.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class StatisticsRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private StatisticsRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public StatisticsRecyclerviewAdapter$NewsHolder_ViewBinding(StatisticsRecyclerviewAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.statistics_new_recycle_item_title, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.statistics_new_recycle_item_img, "field 'img'", ImageView.class);
    // The class passed here must match the field type in NewsHolder. Otherwise binding fails at
    // runtime, with the quoted field name in the message.
    target.allLook = Utils.findRequiredViewAsType(source, R.id.statistics_new_recycle_item_all_look, "field 'allLook'", AutoLinearLayout.class);
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.statistics_new_recycle_item_top_layout, "field 'toplayout'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsRecyclerviewAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img = null;
    target.allLook = null;
    target.toplayout = null;
  }
}
