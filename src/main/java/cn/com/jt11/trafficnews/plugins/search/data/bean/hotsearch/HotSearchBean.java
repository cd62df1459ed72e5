/*
 * Holds one hot-search response: a result code and description, a list of DataBean entries, and
 * three loosely typed extra fields. Every field is a plain value with a getter and setter and no
 * default, so anything never set reads as null.
 */
package cn.com.jt11.trafficnews.plugins.search.data.bean.hotsearch;

import java.util.List;

/**
 * 热门搜索
 */

public class HotSearchBean {

    private String resultCode;
    private String resultDesc;
    private List<DataBean> data;
    /**
     * page, dataVersion and requestSource are typed Object, so they accept any value; a reader
     * must check the runtime type and cast before use.
     */
    private Object page;
    private Object dataVersion;
    private Object requestSource;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up here; it
     * is null if setData never ran.
     */
    public List<DataBean> getData() {
        return data;
    }

    public Object getDataVersion() {
        return dataVersion;
    }

    public Object getPage() {
        return page;
    }

    public Object getRequestSource() {
        return requestSource;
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

    public void setDataVersion(Object dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public void setRequestSource(Object requestSource) {
        this.requestSource = requestSource;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    /**
     * One hot-search entry; category is typed Object like the outer loose fields.
     */
    public static class DataBean {

        /**
         * number is kept as text, so any numeric use needs parsing first, and null is possible.
         */
        private String number;
        private String keyword;
        private Object category;

        public Object getCategory() {
            return category;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getNumber() {
            return number;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
