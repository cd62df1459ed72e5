package cn.com.jt11.trafficnews.data.bean.tourist;

/** The back end's answer to a device login: the user id given to this device. */
public class TouristBean {

    private String resultCode;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
