/*
 * Binds the six views of a StudyVideoFragmentRecyclerAdapter.NewsHolder row by id and clears them
 * on unbind. The constructor looks each view up under source and checks its type, so the image
 * must be a filletImageView and the play icon an ImageView. A missing or mismatched view fails
 * when the holder is created, not at first use. unbind can run once; after that target is null,
 * and a second call throws IllegalStateException.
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
import cn.com.jt11.trafficnews.common.view.filletImageView;

public class StudyVideoFragmentRecyclerAdapter$NewsHolder_ViewBinding implements Unbinder {
  private StudyVideoFragmentRecyclerAdapter.NewsHolder target;

  @UiThread
  public StudyVideoFragmentRecyclerAdapter$NewsHolder_ViewBinding(StudyVideoFragmentRecyclerAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.study_video_fragment_recycle_item_title, "field 'mTitle'", TextView.class);
    // mImg is the view that Glide loads the video cover into.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.study_video_fragment_recycle_item_img, "field 'mImg'", filletImageView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.study_video_fragment_recycle_item_play, "field 'mPlay'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.study_video_fragment_recycle_item_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.study_video_fragment_recycle_item_time, "field 'mTime'", TextView.class);
    target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.study_video_fragment_recycle_item_comment_num, "field 'mCommentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyVideoFragmentRecyclerAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImg = null;
    target.mPlay = null;
    target.mName = null;
    target.mTime = null;
    target.mCommentNum = null;
  }
}
