/*
 * Wires the four view fields of a lecturer row holder to the views of an inflated row, and undoes
 * that on unbind. The constructor finds each view by id under source and checks it against the
 * field's type. unbind drops the holder reference first and then clears the fields, so calling it
 * twice throws.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.view.AlignTextView;

public class VideoPublicClassTeacherListAdapter$NewsHolder_ViewBinding implements Unbinder {
  private VideoPublicClassTeacherListAdapter.NewsHolder target;

  @UiThread
  public VideoPublicClassTeacherListAdapter$NewsHolder_ViewBinding(VideoPublicClassTeacherListAdapter.NewsHolder target,
      View source) {
    this.target = target;

    // The photo and synopsis fields are the app's own view classes. The views found in the layout
    // must be those classes, or the lookup fails and names the field.
    target.mTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.video_public_class_detail_teacher_photo, "field 'mTeacherPhoto'", filletImageView.class);
    target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.video_public_class_detail_teacher_name, "field 'mTeacherName'", TextView.class);
    target.mTeacherSynopsis = Utils.findRequiredViewAsType(source, R.id.video_public_class_detail_teacher_synopsis, "field 'mTeacherSynopsis'", AlignTextView.class);
    target.mTeacherUnfold = Utils.findRequiredViewAsType(source, R.id.video_public_class_detail_teacher_unfold, "field 'mTeacherUnfold'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    VideoPublicClassTeacherListAdapter.NewsHolder target = this.target;
    // A null target means the bindings were already cleared, because the field is nulled before
    // the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeacherPhoto = null;
    target.mTeacherName = null;
    target.mTeacherSynopsis = null;
    target.mTeacherUnfold = null;
  }
}
