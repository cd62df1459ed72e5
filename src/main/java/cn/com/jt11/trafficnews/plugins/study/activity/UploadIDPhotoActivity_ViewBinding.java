/*
 * Connects UploadIDPhotoActivity's annotated fields and its onClick handler to the views under a
 * root view: each id is looked up as a required view and cast to the field's type. The back, photo
 * and confirm views get debouncing listeners that all forward to target.onClick. unbind clears the
 * fields and listeners once, and a second call throws.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class UploadIDPhotoActivity_ViewBinding implements Unbinder {
  private UploadIDPhotoActivity target;

  private View backView;

  private View phoneView;

  private View defineView;

  @UiThread
  public UploadIDPhotoActivity_ViewBinding(UploadIDPhotoActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIDPhotoActivity_ViewBinding(final UploadIDPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.upload_idphoto_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.upload_idphoto_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // Each listener forwards the tapped view itself, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_idphoto_phone, "field 'mPhone' and method 'onClick'");
    target.mPhone = Utils.castView(view, R.id.upload_idphoto_phone, "field 'mPhone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.upload_idphoto_content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_idphoto_define, "field 'mDefine' and method 'onClick'");
    target.mDefine = Utils.castView(view, R.id.upload_idphoto_define, "field 'mDefine'", TextView.class);
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.upload_idphoto_toolbar_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadIDPhotoActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mPhone = null;
    target.mContent = null;
    target.mDefine = null;
    target.mTitle = null;

    // The clickable views are kept in fields only so their listeners can be removed here.
    backView.setOnClickListener(null);
    backView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    defineView.setOnClickListener(null);
    defineView = null;
  }
}
