/*
 * Response holder with a result code, a description and a data part whose two string fields are
 * reached only through get and set pairs. No checks or defaults apply, so any field may be null
 * until it is set.
 */
package cn.com.jt11.trafficnews.plugins.home.data.bean;

public class InitDataBean {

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

    /**
     * Nested data part. Both values stay null when the response does not fill them.
     */
    public static class DataBean {
        private String appSecretWX;
        private String appSecretZFB;

        public String getAppSecretWX() {
            return appSecretWX;
        }

        public String getAppSecretZFB() {
            return appSecretZFB;
        }

        public void setAppSecretWX(String appSecretWX) {
            this.appSecretWX = appSecretWX;
        }

        public void setAppSecretZFB(String appSecretZFB) {
            this.appSecretZFB = appSecretZFB;
        }
    }
}
