/*
 * Fills the eight view fields of an exam-record list row holder from an inflated row, and clears
 * them again. The constructor resolves each field by resource id under the given root and fails if
 * any view is missing or of the wrong type. unbind nulls the holder reference and then each field,
 * so calling it twice throws.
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

public class ExamRecordListAdapter$NewsHolder_ViewBinding implements Unbinder {
  private ExamRecordListAdapter.NewsHolder target;

  @UiThread
  public ExamRecordListAdapter$NewsHolder_ViewBinding(ExamRecordListAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.exam_record_list_recycle_item_icon, "field 'mIcon'", ImageView.class);
    // The view with this id must be an AutoLinearLayout in the row layout, or the typed lookup
    // throws.
    target.mLeftBg = Utils.findRequiredViewAsType(source, R.id.exam_record_list_recycle_item_left_bg, "field 'mLeftBg'", AutoLinearLayout.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.exam_record_list_recycle_item_type, "field 'mType'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.exam_record_list_recycle_item_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.exam_record_list_recycle_item_time, "field 'mTime'", TextView.class);
    target.mFraction = Utils.findRequiredViewAsType(source, R.id.exam_record_list_recycle_item_fraction, "field 'mFraction'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.exam_record_list_recycle_item_status, "field 'mStatus'", ImageView.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.exam_record_list_recycle_item_sign, "field 'mSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRecordListAdapter.NewsHolder target = this.target;
    // A null reference here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mLeftBg = null;
    target.mType = null;
    target.mTitle = null;
    target.mTime = null;
    target.mFraction = null;
    target.mStatus = null;
    target.mSign = null;
  }
}
