/*
 * Connects SubmitInvoiceResultActivity to its layout by looking up five views by id under a root
 * view and storing them in the activity's fields. The close button and the status button also get
 * click listeners that both call onViewClicked, where the view id picks the action. Those two
 * clickable views are kept here so unbind can remove their listeners. unbind clears the activity
 * fields and may run only once; a second call throws.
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

public class SubmitInvoiceResultActivity_ViewBinding implements Unbinder {
    private SubmitInvoiceResultActivity target;

    private View viewClose;
    private View viewStatusButton;

    @UiThread
    public SubmitInvoiceResultActivity_ViewBinding(SubmitInvoiceResultActivity target) {
        // Searches the whole window, so it must run after setContentView has installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view type throws IllegalStateException naming the field, so layout
     * mismatches fail at bind time.
     */
    @UiThread
    public SubmitInvoiceResultActivity_ViewBinding(final SubmitInvoiceResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.submit_invoice_result_close, "field 'mClose' and method 'onViewClicked'");
        target.mClose = Utils.castView(view, R.id.submit_invoice_result_close, "field 'mClose'", ImageButton.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three display views get no listener and so need no view* field.
        target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
        target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
        target.statusSamllTitle = Utils.findRequiredViewAsType(source, R.id.status_samll_title, "field 'statusSamllTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.status_button, "field 'statusButton' and method 'onViewClicked'");
        target.statusButton = Utils.castView(view, R.id.status_button, "field 'statusButton'", TextView.class);
        viewStatusButton = view;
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
        SubmitInvoiceResultActivity target = this.target;
        // Nulling target first makes any repeated unbind hit the check above and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClose = null;
        target.statusImg = null;
        target.statusTitle = null;
        target.statusSamllTitle = null;
        target.statusButton = null;

        // The listeners capture target, so they are removed to stop the views keeping the activity
        // reachable.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewStatusButton.setOnClickListener(null);
        viewStatusButton = null;
    }
}
