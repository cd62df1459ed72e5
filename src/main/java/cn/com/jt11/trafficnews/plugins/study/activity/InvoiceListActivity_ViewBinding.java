/*
 * Connects InvoiceListActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each id under the given root view, then casts the view and stores it in
 * the matching field of target. The four clickable views also get a DebouncingOnClickListener that
 * forwards to onViewClicked, and they are kept in fields so unbind can detach them. unbind
 * reverses all of this and may be called only once.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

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
import com.zhy.autolayout.AutoLinearLayout;

public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners after target's fields have
   * been cleared.
   */
  private View backView;

  private View selectAllView;

  private View thisPageSelectAllView;

  private View nextView;

  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field and method in the exception thrown when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.invoice_list_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.invoice_list_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are only looked up, checked for type and assigned.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.invoice_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.invoice_list_order_num, "field 'mOrderNum'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.invoice_list_money, "field 'mMoney'", TextView.class);
    target.mSelectAllImg = Utils.findRequiredViewAsType(source, R.id.invoice_list_select_all_img, "field 'mSelectAllImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.invoice_list_select_all, "field 'mSelectAll' and method 'onViewClicked'");
    target.mSelectAll = Utils.castView(view, R.id.invoice_list_select_all, "field 'mSelectAll'", AutoLinearLayout.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mThisPageSelectAllImg = Utils.findRequiredViewAsType(source, R.id.invoice_list_this_page_select_all_img, "field 'mThisPageSelectAllImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.invoice_list_this_page_select_all, "field 'mThisPageSelectAll' and method 'onViewClicked'");
    target.mThisPageSelectAll = Utils.castView(view, R.id.invoice_list_this_page_select_all, "field 'mThisPageSelectAll'", AutoLinearLayout.class);
    thisPageSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_list_next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.invoice_list_next, "field 'mNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.invoice_list_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.invoice_list_multi, "field 'mMulti'", MultiStateView.class);
    target.mSpringview = Utils.findRequiredViewAsType(source, R.id.invoice_list_springview, "field 'mSpringview'", SpringView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", AutoLinearLayout.class);
    target.mTopText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'mTopText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListActivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecyclerview = null;
    target.mOrderNum = null;
    target.mMoney = null;
    target.mSelectAllImg = null;
    target.mSelectAll = null;
    target.mThisPageSelectAllImg = null;
    target.mThisPageSelectAll = null;
    target.mNext = null;
    target.mLoading = null;
    target.mMulti = null;
    target.mSpringview = null;
    target.mTop = null;
    target.mTopText = null;

    // Removing the listeners stops these views from keeping references back to target.
    backView.setOnClickListener(null);
    backView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    thisPageSelectAllView.setOnClickListener(null);
    thisPageSelectAllView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
