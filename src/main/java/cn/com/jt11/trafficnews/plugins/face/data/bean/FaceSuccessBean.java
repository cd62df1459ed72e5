/*
 * Holds a response made of a result code, a result description and a nested data object that
 * carries its own code and score.
 */
package cn.com.jt11.trafficnews.plugins.face.data.bean;

public class FaceSuccessBean {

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
     * Holds the payload. The score is kept as a String, so callers must parse it before comparing
     * it as a number.
     */
    public static class DataBean {

        private String code;
        private String score;

        public String getCode() {
            return code;
        }

        public String getScore() {
            return score;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
