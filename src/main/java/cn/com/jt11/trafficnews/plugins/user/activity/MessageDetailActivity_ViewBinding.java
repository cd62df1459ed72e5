/*
 * Binds MessageDetailActivity's views to its fields by looking up each id under a root view and
 * casting it to the field's type. Clicks on the back button and on the next-page layout both go to
 * the activity's single onViewClicked, which must tell them apart by view id. The binding keeps
 * the target and both clickable views so that unbind can null every field and detach both
 * listeners; a second unbind throws because the first one cleared target.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.AutoLinearLayout;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  private View backView;

  private View webviewNextView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups below fail.
   */
  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.message_detail_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.message_detail_back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.message_detail_webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.message_detail_webview_next, "field 'mWebviewNext' and method 'onViewClicked'");
    target.mWebviewNext = Utils.castView(view, R.id.message_detail_webview_next, "field 'mWebviewNext'", AutoLinearLayout.class);
    webviewNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.message_detail_loading, "field 'mLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mWebView = null;
    target.mWebviewNext = null;
    target.mLoading = null;

    // Removing the listeners drops the anonymous classes, which hold the activity captured by the
    // constructor.
    backView.setOnClickListener(null);
    backView = null;
    webviewNextView.setOnClickListener(null);
    webviewNextView = null;
  }
}
