/*
 * Holds a response with a result code, a description and one data record as observable
 * data-binding beans. The record holds student, industry and subsystem names plus min and max
 * strings. Each getter is @Bindable, and each setter stores the value and then calls
 * notifyPropertyChanged with a fixed integer id. Views bound to either the outer object or the
 * nested record therefore refresh when one of its setters runs.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ContinuingPayOrderBean extends BaseObservable{

    /**
     * Replacing data notifies only for this outer property. Observers of the old DataBean's fields
     * get no event, and the new DataBean's later setters notify only its own listeners.
     */
    private DataBean data;
    private String resultCode;
    private String resultDesc;
    @Bindable
    public DataBean getData() {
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

    public void setData(DataBean data) {
        // The field is written before notifyPropertyChanged, so a listener that reads getData in
        // its callback sees the new value.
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

        private String studentName;
        private String industryName;
        /**
         * min and max are kept as strings. Nothing here checks that either parses as a number or
         * that min is not above max.
         */
        private String min;
        private String max;
        private String subsystemName;

        @Bindable
        public String getStudentName() {
            return studentName;
        }

        @Bindable
        public String getIndustryName() {
            return industryName;
        }

        @Bindable
        public String getMin() {
            return min;
        }

        @Bindable
        public String getMax() {
            return max;
        }

        @Bindable
        public String getSubsystemName() {
            return subsystemName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
            notifyPropertyChanged(90);
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
            notifyPropertyChanged(35);
        }

        public void setMin(String min) {
            this.min = min;
            notifyPropertyChanged(50);

        }

        public void setMax(String max) {
            this.max = max;
            notifyPropertyChanged(44);

        }

        public void setSubsystemName(String subsystemName) {
            this.subsystemName = subsystemName;
            notifyPropertyChanged(92);

        }
    }
}
