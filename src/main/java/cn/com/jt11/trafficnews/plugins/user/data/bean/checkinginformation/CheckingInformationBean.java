/*
 * Receives the answer to whether the user has been verified: a data part with source and
 * isRecognition, plus resultCode and resultDesc. Every value is a String held as received, so
 * callers compare isRecognition as text.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.checkinginformation;

/**
 * 查询用户是否进行了认证Bean
 */

public class CheckingInformationBean {

    /**
     * data : {"source":"","isRecognition":""}
     * resultCode :
     * resultDesc :
     */

    private DataBean data;
    private String resultCode;
    private String resultDesc;

    public DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public static class DataBean {
        /**
         * source :
         * isRecognition :
         */

        private String source;
        /**
         * Kept as a String, not a boolean, and null until set; this class gives no meaning to its
         * values.
         */
        private String isRecognition;

        public String getSource() {
            return source;
        }

        public String getIsRecognition() {
            return isRecognition;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setIsRecognition(String isRecognition) {
            this.isRecognition = isRecognition;
        }
    }
}
