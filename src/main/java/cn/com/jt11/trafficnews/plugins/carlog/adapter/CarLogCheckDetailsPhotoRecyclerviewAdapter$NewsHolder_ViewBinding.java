/*
 * Connects a photo row holder to its photo view, a filletImageView, and its delete image. The
 * constructor fills both holder fields from the inflated row before any data is bound. Unbind
 * clears the holder reference first, so it can run once and a repeat throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;

public class CarLogCheckDetailsPhotoRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private CarLogCheckDetailsPhotoRecyclerviewAdapter.NewsHolder holder;

  @UiThread
  public CarLogCheckDetailsPhotoRecyclerviewAdapter$NewsHolder_ViewBinding(CarLogCheckDetailsPhotoRecyclerviewAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // The typed lookup checks the view's class as well as its presence, so the layout must declare
    // a filletImageView under this id.
    holder.mPhoto = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_photo_recycle_item_photo, "field 'mPhoto'", filletImageView.class);
    holder.mDelete = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_photo_recycle_item_delete, "field 'mDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogCheckDetailsPhotoRecyclerviewAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mPhoto = null;
    holder.mDelete = null;
  }
}
