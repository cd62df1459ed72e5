package cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadfile;

/**
 * Reply to an image upload.
 */
public class UploadImgBean {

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
     * The stored file: its id (sent back as coverImgId) and its URL.
     */
    public static class DataBean {
        private String fileId;
        private String fileUrl;

        public String getFileId() {
            return fileId;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
