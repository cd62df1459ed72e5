/*
 * Wires the activity's annotated views and its click handler. The constructor looks up each
 * required view under a root view, which is the window's decor view by default. It stores each
 * view in the activity's fields and sends clicks on the four buttons to onViewClicked. unbind
 * clears those fields and listeners, and a second call throws.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

public class HistoryRecordActivity_ViewBinding implements Unbinder {
    private HistoryRecordActivity target;

    /**
     * Kept so unbind can detach the click listeners from these views.
     */
    private View deteleView;
    private View completeView;
    private View deteleAllView;
    private View deteleMultipleView;

    @UiThread
    public HistoryRecordActivity_ViewBinding(HistoryRecordActivity target) {
        // Searches the whole window, so an id anywhere in the activity's layout resolves.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryRecordActivity_ViewBinding(final HistoryRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the layout lacks the id, so a renamed
        // id is reported at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.history_record_detele, "field 'mDetele' and method 'onViewClicked'");
        target.mDetele = Utils.castView(view, R.id.history_record_detele, "field 'mDetele'", ImageView.class);
        deteleView = view;
        // The debouncing listener suppresses repeated clicks in quick succession before calling
        // onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_record_complete, "field 'mComplete' and method 'onViewClicked'");
        target.mComplete = Utils.castView(view, R.id.history_record_complete, "field 'mComplete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_layout_detele_all, "field 'mDeteleAll' and method 'onViewClicked'");
        target.mDeteleAll = Utils.castView(view, R.id.bottom_layout_detele_all, "field 'mDeteleAll'", TextView.class);
        deteleAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_layout_detele_multiple, "field 'mDeteleMultiple' and method 'onViewClicked'");
        target.mDeteleMultiple = Utils.castView(view, R.id.bottom_layout_detele_multiple, "field 'mDeteleMultiple'", TextView.class);
        deteleMultipleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The bottom layout has no click handler, so it is only looked up and cast.
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryRecordActivity target = this.target;
        // The target is nulled first, so any later call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetele = null;
        target.mComplete = null;
        target.mDeteleAll = null;
        target.mDeteleMultiple = null;
        target.mBottomLayout = null;

        // Removing the listeners stops them from calling into the activity after unbinding.
        deteleView.setOnClickListener(null);
        deteleView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        deteleAllView.setOnClickListener(null);
        deteleAllView = null;
        deteleMultipleView.setOnClickListener(null);
        deteleMultipleView = null;
    }
}
