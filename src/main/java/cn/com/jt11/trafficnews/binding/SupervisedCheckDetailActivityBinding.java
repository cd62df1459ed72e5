/*
 * Abstract binding for the supervised check detail layout. It holds a bindable detail data bean
 * and exposes ten views: a back button, header and footer layouts, avatar, banner and arrow
 * images, title and content texts, a list and a state view. Storing the bean and writing it to the
 * views are left to a subclass through the abstract setData. The constructor's parameter order
 * differs from the field declaration order. The factories bind or inflate
 * R.layout.activity_supervised_check_detail and cast the result to this type.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class SupervisedCheckDetailActivityBinding extends ViewDataBinding {
    /**
     * Only a subclass setter writes this. getData returns it, and it stays null until setData
     * runs.
     */
    @Bindable
    protected SupervisedCheckDetailBean.DataBean data;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final FilletImageView bannerImage;

    @NonNull
    public final AutoRelativeLayout footerLayout;
    @NonNull
    public final AutoLinearLayout headerLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FilletImageView avatarImage;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final TextView titleText;

    protected SupervisedCheckDetailActivityBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton backButton
            , AutoLinearLayout headerLayout
            , RecyclerView recyclerView
            , FilletImageView avatar_image
            , TextView title_text
            , ImageView right_arrow_image
            , MultiStateView state_view
            , TextView content_text
            , FilletImageView banner_image
            , AutoRelativeLayout footer_layout
    ) {
        // Fields are filled by parameter name, not by declaration position: avatar_image goes to
        // avatarImage, right_arrow_image to arrowImage, and so on. A subclass must pass views in
        // the parameter order shown, where footer_layout comes last even though footerLayout is
        // declared third.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.avatarImage = avatar_image;
        this.titleText = title_text;
        this.arrowImage = right_arrow_image;
        this.stateView = state_view;
        this.contentText = content_text;
        this.bannerImage = banner_image;
        this.footerLayout = footer_layout;
    }

    public abstract void setData(@Nullable SupervisedCheckDetailBean.DataBean data);

    @Nullable
    public SupervisedCheckDetailBean.DataBean getData() {
        return data;
    }

    /**
     * This method receives the specified <code>view</code>.
     */
    public static SupervisedCheckDetailActivityBinding bind(@NonNull View view) {
        // Wraps an existing tree inflated from this layout, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SupervisedCheckDetailActivityBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The library picks the binding class by layout id; the cast holds only if that class
        // extends this type.
        return (SupervisedCheckDetailActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_supervised_check_detail);
    }

    /**
     * This method receives the specified <code>inflater</code>.
     */
    @NonNull
    public static SupervisedCheckDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the specified <code>inflater</code>, <code>root</code> and <code>attachToRoot</code>.
     */
    @NonNull
    public static SupervisedCheckDetailActivityBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root may be null.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SupervisedCheckDetailActivityBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true, the inflated tree is added to root.
        return (SupervisedCheckDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_supervised_check_detail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SupervisedCheckDetailActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the returned tree is detached.
        return (SupervisedCheckDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_supervised_check_detail, null, false, bindingComponent);
    }
}
