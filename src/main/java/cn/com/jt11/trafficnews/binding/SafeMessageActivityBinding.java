/*
 * Base binding for the activity_safe_message layout. It exposes six views as public final fields
 * and offers static inflate and bind helpers. Each helper passes that layout id to the
 * ViewDataBinding routines and casts the result, so the binding produced for the layout must
 * extend this class. The overloads without a component use DataBindingUtil.getDefaultComponent().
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

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class SafeMessageActivityBinding extends ViewDataBinding {

    /**
     * Subclass constructors call this after mapping the views and pass them in this parameter
     * order. _localFieldCount is the number of observable slots the subclass registers.
     */
    protected SafeMessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton back, ImageView loading, MultiStateView multi, RecyclerView recyclerview, SpringView springview, AutoRelativeLayout toolbar) {

        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = back;
        this.loadingView = loading;
        this.multiStateView = multi;
        this.recyclerView = recyclerview;
        this.springView = springview;
        this.toolbarLayout = toolbar;
    }

    @NonNull
    public static SafeMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SafeMessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {

        // With a null parent and attachToRoot false, the returned root is detached, and the caller
        // adds it to a container.
        return (SafeMessageActivityBinding) inflateInternal(inflater, R.layout.activity_safe_message, null, false, bindingComponent);
    }

    @NonNull
    public static SafeMessageActivityBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflateInto(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SafeMessageActivityBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return (SafeMessageActivityBinding) inflateInternal(inflater, R.layout.activity_safe_message, root, attachToRoot, bindingComponent);
    }

    public static SafeMessageActivityBinding bind(@NonNull View view) {

        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SafeMessageActivityBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {

        // Binds a view that was already inflated from activity_safe_message rather than inflating
        // a new one.
        return (SafeMessageActivityBinding) bind(bindingComponent, view, R.layout.activity_safe_message);
    }

    /**
     * Each field is assigned once in the constructor. Callers reach the views through these fields
     * instead of looking them up by id.
     */
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView loadingView;
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SpringView springView;
    @NonNull
    public final AutoRelativeLayout toolbarLayout;
}
