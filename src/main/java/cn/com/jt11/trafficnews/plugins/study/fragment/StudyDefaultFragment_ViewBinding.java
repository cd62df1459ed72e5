/*
 * Wires StudyDefaultFragment's view fields to views in a layout, sends clicks from three of them
 * to the fragment's onClick, and undoes both in unbind. The constructor looks up each view by id
 * in source and throws if the id is missing or the view has the wrong type. The three clickable
 * views are also kept in fields here, so unbind can remove their listeners after it has cleared
 * the fragment's fields. The constructor runs first, and unbind may run only once.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class StudyDefaultFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private StudyDefaultFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment holds the same view as mHelp.
   */
  private View helpView;

  private View customerView;

  private View messageView;

  @UiThread
  public StudyDefaultFragment_ViewBinding(final StudyDefaultFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.study_default_fragment_help, "field 'mHelp' and method 'onClick'");
    target.mHelp = Utils.castView(view, R.id.study_default_fragment_help, "field 'mHelp'", AutoLinearLayout.class);
    helpView = view;
    // All three listeners call the same target.onClick, so the fragment has to tell the clicks
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_default_fragment_customer, "field 'mCustomer' and method 'onClick'");
    target.mCustomer = Utils.castView(view, R.id.study_default_fragment_customer, "field 'mCustomer'", AutoLinearLayout.class);
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_default_fragment_message, "field 'mMessage' and method 'onClick'");
    target.mMessage = Utils.castView(view, R.id.study_default_fragment_message, "field 'mMessage'", AutoRelativeLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.study_default_fragment_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
    target.mMessagePoint = Utils.findRequiredViewAsType(source, R.id.study_default_fragment_message_point, "field 'mMessagePoint'", TextView.class);
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.study_default_fragment_fragment, "field 'mFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDefaultFragment target = this.target;
    // A second call to unbind throws here instead of failing later on the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHelp = null;
    target.mCustomer = null;
    target.mMessage = null;
    target.mToolbar = null;
    target.mMessagePoint = null;
    target.mFragment = null;

    helpView.setOnClickListener(null);
    helpView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
