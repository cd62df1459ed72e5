/*
 * Connects a CommentMessageActivity to its layout. The constructor looks up each view by id in the
 * source view, assigns it to the matching activity field, and routes clicks on the back button to
 * onViewClicked through a DebouncingOnClickListener. unbind reverses this by nulling those fields
 * and the back button's listener, and may run only once per binding.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

public class CommentMessageActivity_ViewBinding implements Unbinder {
  private CommentMessageActivity target;

  private View backView;

  @UiThread
  public CommentMessageActivity_ViewBinding(CommentMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentMessageActivity_ViewBinding(final CommentMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fans_message_list_title, "field 'mTitle'", TextView.class);
    // The back button is looked up once and used for both the mBack field and the click listener.
    // It is kept in backView so that unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.fans_message_list_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.fans_message_list_back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.fans_message_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSpringview = Utils.findRequiredViewAsType(source, R.id.fans_message_list_springview, "field 'mSpringview'", SpringView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.fans_message_list_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.fans_messagelist_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mRecyclerview = null;
    target.mSpringview = null;
    target.mLoading = null;
    target.mMulti = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
