/*
 * Connects the activity's @BindView fields to their views. Each field is looked up by id under a
 * root view, which defaults to the window's decor view, and assigned directly. unbind clears the
 * activity reference and then sets every bound field back to null, and it can run only once.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoRelativeLayout;

public class UserPublishVideoDetailActivity_ViewBinding implements Unbinder {
  private UserPublishVideoDetailActivity activity;

  @UiThread
  public UserPublishVideoDetailActivity_ViewBinding(UserPublishVideoDetailActivity activity) {
    // The window's decor view is used as the root, so every id must exist somewhere in the
    // activity's content.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPublishVideoDetailActivity activity = this.activity;
    // A second unbind finds the reference already null and throws instead of clearing the fields
    // twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, which marks the binding as used even if a later
    // step fails.
    this.activity = null;
    activity.back = null;
    activity.stateimg = null;
    activity.statetext = null;
    activity.coverimg = null;
    activity.title = null;
    activity.time = null;
    activity.content = null;
    activity.edit = null;
    activity.delete = null;
    activity.loading = null;
    activity.contentnull = null;
    activity.durationText = null;
  }

  @UiThread
  public UserPublishVideoDetailActivity_ViewBinding(UserPublishVideoDetailActivity activity,
      View source) {
    this.activity = activity;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error message.
    activity.back = Utils.findRequiredViewAsType(source, R.id.activity_user_publish_video_back, "field 'back'", AutoRelativeLayout.class);
    activity.stateimg = Utils.findRequiredViewAsType(source, R.id.publish_news_audited_state_img, "field 'stateimg'", ImageView.class);
    activity.statetext = Utils.findRequiredViewAsType(source, R.id.publish_news_audited_state_text, "field 'statetext'", TextView.class);
    activity.coverimg = Utils.findRequiredViewAsType(source, R.id.activity_user_publish_video_detail_cover, "field 'coverimg'", ImageView.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.activity_user_publish_video_detail_title, "field 'title'", TextView.class);
    activity.time = Utils.findRequiredViewAsType(source, R.id.activity_user_publish_video_detail_time, "field 'time'", TextView.class);
    activity.content = Utils.findRequiredViewAsType(source, R.id.activity_user_publish_video_detail_content, "field 'content'", TextView.class);
    activity.edit = Utils.findRequiredViewAsType(source, R.id.activity_user_publish_video_detail_edit, "field 'edit'", TextView.class);
    activity.delete = Utils.findRequiredViewAsType(source, R.id.activity_user_publish_video_detail_delete, "field 'delete'", TextView.class);
    activity.loading = Utils.findRequiredViewAsType(source, R.id.activity_user_publish_video_detail_loading, "field 'loading'", AutoRelativeLayout.class);
    activity.contentnull = Utils.findRequiredViewAsType(source, R.id.activity_user_publish_video_detail_content_null, "field 'contentnull'", MultiStateView.class);
    activity.durationText = Utils.findRequiredViewAsType(source, R.id.activity_user_publish_video_detail_cover_duration, "field 'durationText'", TextView.class);
  }
}
