/*
 * Binds a person row holder to four views: round avatar, name, department and selection mark. Each
 * lookup fails when the id is missing or the view is not of the stated type. unbind releases all
 * four and throws IllegalStateException on a second call, because target is null by then.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.RoundImageView;

public class CarLogSelectNumberPlateRecyclerviewAdapter$PeopleHolder_ViewBinding
    implements Unbinder {
  private CarLogSelectNumberPlateRecyclerviewAdapter.PeopleHolder target;

  @UiThread
  public CarLogSelectNumberPlateRecyclerviewAdapter$PeopleHolder_ViewBinding(
      CarLogSelectNumberPlateRecyclerviewAdapter.PeopleHolder target, View source) {
    this.target = target;

    // The avatar view must be a RoundImageView, not just any ImageView, or the lookup fails.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.car_log_select_people_recycle_item_head, "field 'mHead'", RoundImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.car_log_select_people_recycle_item_name, "field 'mName'", TextView.class);
    target.mBranch = Utils.findRequiredViewAsType(source, R.id.car_log_select_people_recycle_item_branch, "field 'mBranch'", TextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.car_log_select_people_recycle_item_select, "field 'mSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogSelectNumberPlateRecyclerviewAdapter.PeopleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mName = null;
    target.mBranch = null;
    target.mSelect = null;
  }
}
