package cn.com.jt11.trafficnews.plugins.carlog.bean;

import java.util.List;

/**
 * Answer of the dictionary list (listForDict): the options of one dictionary type (weather, check
 * results, conclusions, hidden danger grades), each a shown name and the value sent back.
 */
public class CarLogCommonBean {

    private String resultCode;
    private String resultDesc;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String dictName;
        private String dictValue;

        public String getDictName() {
            return dictName;
        }

        public String getDictValue() {
            return dictValue;
        }
    }
}
