/*
 * Response model for a sign-in call: a result code and description plus a data part holding a
 * single string value; all fields are plain storage filled through setters, with no checks.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign;

/**
 * 汽博士点击签到
 */
public class SignInBean {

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
         * Stored as a string rather than a number, so callers must parse it themselves.
         */
        private String jtbNum;

        public String getJtbNum() {
            return jtbNum;
        }

        public void setJtbNum(String jtbNum) {
            this.jtbNum = jtbNum;
        }
    }
}
