/*
 * Binds SelectInvoiceTypeActivity's back button and its two cards by id, and sends clicks on all
 * three to the activity's onViewClicked(View), which tells them apart by id. Each clicked view is
 * kept in a field so unbind() can remove its listener after nulling the activity's fields; a
 * second unbind() throws.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class SelectInvoiceTypeActivity_ViewBinding implements Unbinder {
  private SelectInvoiceTypeActivity target;

  private View backView;

  private View studyView;

  private View memberView;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public SelectInvoiceTypeActivity_ViewBinding(SelectInvoiceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectInvoiceTypeActivity_ViewBinding(final SelectInvoiceTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of a class other than the one named, fails here with this
    // description in the error message.
    view = Utils.findRequiredView(source, R.id.select_invoice_type_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.select_invoice_type_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debounced listener ignores a click that arrives right after another debounced click,
    // before the reset posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_invoice_type_study, "field 'mStudy' and method 'onViewClicked'");
    target.mStudy = Utils.castView(view, R.id.select_invoice_type_study, "field 'mStudy'", CardView.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_invoice_type_member, "field 'mMember' and method 'onViewClicked'");
    target.mMember = Utils.castView(view, R.id.select_invoice_type_member, "field 'mMember'", CardView.class);
    memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInvoiceTypeActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mStudy = null;
    target.mMember = null;

    // Detaching the listeners lets the views outlive the activity without keeping it reachable
    // through the listeners, which capture it.
    backView.setOnClickListener(null);
    backView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    memberView.setOnClickListener(null);
    memberView = null;
  }
}
