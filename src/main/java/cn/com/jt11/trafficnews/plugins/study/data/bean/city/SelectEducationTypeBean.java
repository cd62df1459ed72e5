/*
 * Wraps a result code, a result description and a list of DataBean dictionary entries; each entry
 * carries a description, name, type, value and int status.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.city;

import java.util.List;

public class SelectEducationTypeBean {

    private String resultCode;
    private String resultDesc;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public static class DataBean {

        private String description;
        private String dictName;
        private String dictType;
        private String dictValue;
        /**
         * status defaults to 0 and is not limited to any set of values here.
         */
        private int status;

        public String getDescription() {
            return description;
        }

        public String getDictName() {
            return dictName;
        }

        public String getDictType() {
            return dictType;
        }

        public String getDictValue() {
            return dictValue;
        }

        public int getStatus() {
            return status;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }

        public void setDictType(String dictType) {
            this.dictType = dictType;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns dictName alone, so anything that turns an entry into text through toString, such
         * as string concatenation, shows only the name. For example, an entry with dictName "A"
         * and dictValue "1" prints as A. With dictName null this method returns null, and
         * concatenation then shows "null".
         */
        @Override
        public String toString() {
            return this.dictName;
        }
    }
}
