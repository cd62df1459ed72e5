/*
 * Connects LogoutAccountActivity's annotated fields and its onViewClicked handler to views in a
 * root view. The constructor looks up five required views by id and stores them in the activity's
 * fields. It attaches debouncing click listeners to three of them, and every click goes to
 * onViewClicked. unbind clears those fields and listeners, and a second call throws.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class LogoutAccountActivity_ViewBinding implements Unbinder {
  private LogoutAccountActivity target;

  private View backClickView;
  private View smsClickView;
  private View submitClickView;

  @UiThread
  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountActivity_ViewBinding(final LogoutAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.logout_account_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.logout_account_back, "field 'mBack'", ImageButton.class);
    // The clickable views are kept so unbind can detach their listeners.
    backClickView = view;
    // Every listener forwards to the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.logout_account_phone, "field 'mPhone'", TextView.class);
    target.mSmscodeEdit = Utils.findRequiredViewAsType(source, R.id.logout_account_smscode_edit, "field 'mSmscodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.logout_account_smscode_button, "field 'mSmscodeButton' and method 'onViewClicked'");
    target.mSmscodeButton = Utils.castView(view, R.id.logout_account_smscode_button, "field 'mSmscodeButton'", TextView.class);
    smsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_account_button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = Utils.castView(view, R.id.logout_account_button, "field 'mButton'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutAccountActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mBack = null;
    target.mPhone = null;
    target.mSmscodeEdit = null;
    target.mSmscodeButton = null;
    target.mButton = null;

    // Detaches the click listeners so the views no longer call back into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    smsClickView.setOnClickListener(null);
    smsClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
