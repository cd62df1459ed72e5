/*
 * Finds the five views of an invoice row in an inflated row view and stores them in an
 * InvoiceListAdapter.NewsHolder: the selection image, time, name image, name and amount. unbind
 * later nulls each of these fields.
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

public class InvoiceListAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * This is held until unbind. Once unbind sets it to null, the binding counts as released and
   * cannot be released again.
   */
  private InvoiceListAdapter.NewsHolder holder;

  @UiThread
  public InvoiceListAdapter$NewsHolder_ViewBinding(InvoiceListAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from the invoice row layout or the view has a
    // different class. This stops the holder from being built half-filled.
    holder.mSelectImg = Utils.findRequiredViewAsType(source, R.id.invoice_list_recycle_item_select_img, "field 'mSelectImg'", ImageView.class);
    holder.mTime = Utils.findRequiredViewAsType(source, R.id.invoice_list_recycle_item_time, "field 'mTime'", TextView.class);
    holder.mNameImg = Utils.findRequiredViewAsType(source, R.id.invoice_list_recycle_item_name_img, "field 'mNameImg'", ImageView.class);
    holder.mName = Utils.findRequiredViewAsType(source, R.id.invoice_list_recycle_item_name, "field 'mName'", TextView.class);
    holder.mMoney = Utils.findRequiredViewAsType(source, R.id.invoice_list_recycle_item_money, "field 'mMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListAdapter.NewsHolder holder = this.holder;
    // A second unbind call throws, because the holder was cleared by the first call.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped before its fields are cleared, so a repeat call fails at the
    // check above.
    this.holder = null;

    holder.mSelectImg = null;
    holder.mTime = null;
    holder.mNameImg = null;
    holder.mName = null;
    holder.mMoney = null;
  }
}
