/*
 * Typed holder for one row of the hidden-danger report record list. It keeps the four views that
 * have ids in R.layout.hidden_danger_report_record_list_item, plus the row's ListBean. Static
 * factories inflate that layout or bind an existing row view through ViewDataBinding, with the
 * short overloads filling in the default component. HiddenDangerReportListItemBindingImpl supplies
 * setBean and the text bindings.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportRecordBean;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;

public abstract class HiddenDangerReportListItemBinding extends ViewDataBinding {
    /**
     * Row data, null until setBean runs; the subclass updates the views from it when it changes.
     */
    @androidx.databinding.Bindable
    protected HiddenDangerReportRecordBean.DataBean.ListBean bean;
    @androidx.annotation.NonNull
    public final FilletImageView checkPhoto;
    @androidx.annotation.NonNull
    public final ImageView gradeImage;
    @androidx.annotation.NonNull
    public final TextView join;
    /**
     * Typed only as a plain View, so just View methods such as visibility are available without a
     * cast.
     */
    @androidx.annotation.NonNull
    public final View top;

    /**
     * Passes the root, the component and the count of observable slots to the base class, then
     * stores the four id-bearing views handed in by the subclass.
     */
    protected HiddenDangerReportListItemBinding(Object bindingComponent, View root, int localFieldCount, FilletImageView checkPhoto, ImageView gradeImage, TextView join, View top) {
        super(bindingComponent, root, localFieldCount);
        this.checkPhoto = checkPhoto;
        this.gradeImage = gradeImage;
        this.join = join;
        this.top = top;
    }

    /**
     * Binds a row root that was already inflated, using the default component.
     */
    public static HiddenDangerReportListItemBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HiddenDangerReportListItemBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (HiddenDangerReportListItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.hidden_danger_report_record_list_item);
    }

    @androidx.annotation.NonNull
    public static HiddenDangerReportListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Usual list-row form: pass the parent so its layout params apply, and attachToRoot false, so
     * the caller or container adds the row.
     */
    @androidx.annotation.NonNull
    public static HiddenDangerReportListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static HiddenDangerReportListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (HiddenDangerReportListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hidden_danger_report_record_list_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attach, which gives a detached row.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static HiddenDangerReportListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (HiddenDangerReportListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hidden_danger_report_record_list_item, null, false, bindingComponent);
    }

    /**
     * Returns the bean last stored by setBean, or null.
     */
    @androidx.annotation.Nullable
    public HiddenDangerReportRecordBean.DataBean.ListBean getBean() {
        return this.bean;
    }

    public abstract void setBean(@androidx.annotation.Nullable HiddenDangerReportRecordBean.DataBean.ListBean bean);
}
