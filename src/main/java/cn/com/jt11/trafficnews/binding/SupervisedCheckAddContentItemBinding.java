/*
 * Declares the binding for the supervised_check_add_content_list_item layout, an item with a photo
 * area and qualified and unqualified layouts. It exposes seven views as public final fields and
 * holds one bindable content bean. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * SupervisedCheckAddContentItemBindingImpl supplies the views from its bindings array and
 * implements setContent, which fills a text view it keeps private.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 安全管理首页，监督检查记录，确认检查结果item
 *
 * @Packate cn.com.jt11.trafficnews.binding
 */
public abstract class SupervisedCheckAddContentItemBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final AutoRelativeLayout imgLayout;
    /**
     * The implementation fills this from bindings slot 7 (id photo); imgLayout above it comes from
     * slot 6 (id img).
     */
    @androidx.annotation.NonNull
    public final FilletImageView photo;
    /**
     * Filled from slot 8 (id photo_delete).
     */
    @androidx.annotation.NonNull
    public final ImageView photoDelete;
    /**
     * This layout and qualifiedImg come from slots 2 and 3 (ids qualified and qualified_img). The
     * unqualified pair below comes from slots 4 and 5.
     */
    @androidx.annotation.NonNull
    public final AutoLinearLayout qualifiedLayout;
    @androidx.annotation.NonNull
    public final ImageView qualifiedImg;
    @androidx.annotation.NonNull
    public final AutoLinearLayout unqualifiedLayout;
    @androidx.annotation.NonNull
    public final ImageView unqualifiedImg;
    // variables
    @androidx.databinding.Bindable
    protected SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean content;

    /**
     * The seven views must be passed in this exact order. SupervisedCheckAddContentItemBindingImpl
     * passes a localFieldCount of 1 so the content bean can be observed.
     */
    protected SupervisedCheckAddContentItemBinding(Object bindingComponent, View root, int localFieldCount
            , AutoRelativeLayout imgLayout
            , FilletImageView photo
            , ImageView photoDelete
            , AutoLinearLayout qualifiedLayout
            , ImageView qualifiedImg
            , AutoLinearLayout unqualifiedLayout
            , ImageView unqualifiedImg

    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgLayout = imgLayout;
        this.photo = photo;
        this.photoDelete = photoDelete;
        this.qualifiedLayout = qualifiedLayout;
        this.qualifiedImg = qualifiedImg;
        this.unqualifiedLayout = unqualifiedLayout;
        this.unqualifiedImg = unqualifiedImg;
    }


    @androidx.annotation.NonNull
    public static SupervisedCheckAddContentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SupervisedCheckAddContentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SupervisedCheckAddContentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Inflates supervised_check_add_content_list_item and casts the result; the cast holds
        // because this layout id resolves to this binding type.
        return (SupervisedCheckAddContentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.supervised_check_add_content_list_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SupervisedCheckAddContentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view that has no parent layout
        // params.
        return (SupervisedCheckAddContentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.supervised_check_add_content_list_item, null, false, component);
    }

    public static SupervisedCheckAddContentItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SupervisedCheckAddContentItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds a view of this layout that is already inflated, looking it up by the layout id.
        return (SupervisedCheckAddContentItemBinding) ViewDataBinding.bind(component, view, R.layout.supervised_check_add_content_list_item);
    }

    @androidx.annotation.Nullable
    public SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean getContent() {
        // Returns the last bean given to setContent, or null before the first call or after null
        // was passed.
        return content;
    }

    /**
     * Implementations register the bean for change tracking, store it and schedule a rebind, as
     * SupervisedCheckAddContentItemBindingImpl.setContent does.
     */
    public abstract void setContent(@androidx.annotation.Nullable SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean Content);

}
