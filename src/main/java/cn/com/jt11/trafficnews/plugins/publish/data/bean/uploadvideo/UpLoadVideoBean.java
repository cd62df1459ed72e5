package cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo;

/**
 * Reply to a video file upload, and to the publish call that follows it.
 */
public class UpLoadVideoBean {

    private String resultCode;
    private String resultDesc;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The stored video's id (sent back as videoId).
     */
    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
