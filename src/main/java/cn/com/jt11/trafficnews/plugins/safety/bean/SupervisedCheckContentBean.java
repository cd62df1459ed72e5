/*
 * Holds a response whose data is a list of check-content items. It reuses the detail bean's
 * HsupervisionCheckContentVOListBean as its element type, so the same item objects can sit in this
 * list and in a detail bean's content list. Setters assign the field, then notify.
 */
package cn.com.jt11.trafficnews.plugins.safety.bean;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import java.util.List;

/**
 * Values passed to notifyPropertyChanged are the generated data binding property ids.
 **/
public class SupervisedCheckContentBean extends BaseObservable {

    private List<SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean> data;
    private String resultCode;
    private String resultDesc;

    @Bindable
    public List<SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean> getData() {
        return data;
    }

    @Bindable
    public String getResultCode() {
        return resultCode;
    }

    @Bindable
    public String getResultDesc() {
        return resultDesc;
    }

    /**
     * Stores the list reference itself; edits to an item notify on that item, not on this bean.
     */
    public void setData(List<SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean> data) {
        this.data = data;
        notifyPropertyChanged(10);
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
        notifyPropertyChanged(81);
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
        notifyPropertyChanged(82);
    }

}
