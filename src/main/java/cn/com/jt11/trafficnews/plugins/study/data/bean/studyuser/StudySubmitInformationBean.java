/*
 * Holds a result code and description with a DataBean of isRecognition, an int that reads 0 when
 * unset, and source, a String that reads null when unset.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser;

public class StudySubmitInformationBean {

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

        private int isRecognition;
        /**
         * source is a String here, whereas SubmitStudyBean.DataBean keeps a field of the same name
         * as an int, so the two DataBean types cannot be used in place of each other.
         */
        private String source;

        public int getIsRecognition() {
            return isRecognition;
        }

        public String getSource() {
            return source;
        }

        public void setIsRecognition(int isRecognition) {
            this.isRecognition = isRecognition;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
