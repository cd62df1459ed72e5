/*
 * Holds a response whose data is a list of records, as observable data-binding beans. Each record
 * has cost, discount and offer amounts, a learning length and an end time, all kept as strings.
 * Setters store the value and then call notifyPropertyChanged with a fixed id. The three envelope
 * properties use the same ids, 10, 81 and 82, as ContinuingPayOrderBean.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

public class ContinuingPayOrderTimeBean extends BaseObservable{

    private String resultCode;
    private String resultDesc;
    /**
     * The list is stored by reference. Adding to or removing from it sends no notification; only
     * calling setData does. It is null until set.
     */
    private List<DataBean> data;
    @Bindable
    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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

    public static class DataBean extends BaseObservable{

        /**
         * Amounts are strings, so any sum or comparison needs a parse first. A null or non-numeric
         * value fails at that parse, not here.
         */
        private String costAmount;
        private String discountAmount;
        private String offerAmount;
        private String longLearning;
        private String endTime;
        @Bindable
        public String getCostAmount() {
            return costAmount;
        }

        @Bindable
        public String getDiscountAmount() {
            return discountAmount;
        }

        @Bindable
        public String getOfferAmount() {
            return offerAmount;
        }

        @Bindable
        public String getLongLearning() {
            return longLearning;
        }

        @Bindable
        public String getEndTime() {
            return endTime;
        }

        public void setCostAmount(String costAmount) {
            this.costAmount = costAmount;
            notifyPropertyChanged(7);

        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
            notifyPropertyChanged(15);
        }

        public void setOfferAmount(String offerAmount) {
            this.offerAmount = offerAmount;
            notifyPropertyChanged(53);
        }

        public void setLongLearning(String longLearning) {
            this.longLearning = longLearning;
            notifyPropertyChanged(41);
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
            notifyPropertyChanged(16);
        }
    }
}
