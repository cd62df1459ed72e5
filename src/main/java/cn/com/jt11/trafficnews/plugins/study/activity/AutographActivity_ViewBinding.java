/*
 * Connects AutographActivity to its layout. It looks up the four views by id, stores them in the
 * activity's fields, and sends clicks on the "complete" and "clear" views to the activity's
 * onClick through debouncing listeners. unbind reverses this by clearing the fields and removing
 * both listeners. It works exactly once, and a second call throws.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.view.SignatureView;

public class AutographActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private AutographActivity target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners.
     */
    private View completeView;
    private View removeView;

    @UiThread
    public AutographActivity_ViewBinding(AutographActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutographActivity_ViewBinding(final AutographActivity target, View source) {
        this.target = target;

        View view;
        target.mSignature = Utils.findRequiredViewAsType(source, R.id.autograph_signature, "field 'mSignature'", SignatureView.class);
        // The description string goes into the error raised when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.autograph_complete, "field 'mComplete' and method 'onClick'");
        target.mComplete = Utils.castView(view, R.id.autograph_complete, "field 'mComplete'", TextView.class);
        this.completeView = view;
        // The debouncing listener ignores a rapid second tap, which helps against opening two
        // confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.autograph_remove, "field 'autographRemove' and method 'onClick'");
        target.autographRemove = Utils.castView(view, R.id.autograph_remove, "field 'autographRemove'", TextView.class);
        this.removeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.autograph_message, "field 'mMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutographActivity target = this.target;
        // Checking target first stops a second unbind from clearing an already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSignature = null;
        target.mComplete = null;
        target.autographRemove = null;
        target.mMessage = null;

        this.completeView.setOnClickListener(null);
        this.completeView = null;
        this.removeView.setOnClickListener(null);
        this.removeView = null;
    }
}
