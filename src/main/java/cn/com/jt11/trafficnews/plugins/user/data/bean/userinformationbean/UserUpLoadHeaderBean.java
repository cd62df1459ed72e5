/*
 * Wraps the result code and description around one DataBean. The id and URL sit in that nested
 * bean, so data must be non-null before they can be read.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean;

/** Reply to a file upload: the stored file's id and address. */
public class UserUpLoadHeaderBean {
    private String resultCode;
    private String resultDesc;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * fileId and fileUrl are separate Strings; neither is built from the other here.
         */
        private String fileId;
        private String fileUrl;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
