/*
 * Holds a result code and description together with a DataBean of two ints, isRecognition and
 * source. Both read 0 when never set, so a 0 cannot be told apart from a value that was never
 * given.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.study;

public class SubmitStudyBean {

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
         * source is an int here, whereas StudySubmitInformationBean.DataBean keeps a field of the
         * same name as a String.
         */
        private int source;

        public int getIsRecognition() {
            return isRecognition;
        }

        public int getSource() {
            return source;
        }

        public void setIsRecognition(int isRecognition) {
            this.isRecognition = isRecognition;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }
}
