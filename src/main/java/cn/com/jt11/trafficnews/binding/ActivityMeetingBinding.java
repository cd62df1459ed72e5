/*
 * Holds typed references to the six views of the meeting list layout (back button, loading image,
 * multi-state error view, RecyclerView, SpringView and toolbar) and provides static factories that
 * either inflate that layout or bind a view already inflated from it. The constructor only stores
 * the references it is handed, so a concrete subclass must find the views and pass them in. The
 * inflate overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one, and those call inflateInternal with the activity_meeting layout id.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class ActivityMeetingBinding extends ViewDataBinding {


    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView loadingView;

    @NonNull
    public final MultiStateView errorView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SpringView springView;

    @NonNull
    public final AutoRelativeLayout toolbar;

    /**
     * The third argument goes straight to ViewDataBinding's constructor, which treats it as the
     * number of observed local fields. The view arguments are assigned by position, so a caller
     * that swaps two of them puts the wrong widgets into the fields.
     */
    protected ActivityMeetingBinding(Object bindingComponent, View view, int viewId, ImageButton backButton, ImageView loadingView, MultiStateView errorView, RecyclerView recyclerView, SpringView springView, AutoRelativeLayout toolbar) {
    super(bindingComponent, view, viewId);
    this.backButton = backButton;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.springView = springView;
    this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil currently holds, and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.activity_meeting, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the returned root has no parent until the
        // caller adds it, for example through setContentView.
        return inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.activity_meeting, null, false, component);
    }
    public static ActivityMeetingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }@Deprecated
    public static ActivityMeetingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding returned for the activity_meeting layout id being an
        // ActivityMeetingBinding.
        return (ActivityMeetingBinding)bind(component, view, cn.com.jt11.trafficnews.R.layout.activity_meeting);
    }
}
