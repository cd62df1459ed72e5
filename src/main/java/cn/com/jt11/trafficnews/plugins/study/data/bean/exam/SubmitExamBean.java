/*
 * Holds a response envelope of result code, result description and a DataBean with an exam period
 * id, an int resultType and an int score. All accessors store or return fields unchanged.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.exam;

public class SubmitExamBean {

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

        private String examId;
        private String examPeriodId;
        /**
         * resultType and score default to 0 when unset, so a read of 0 cannot be told apart from a
         * value that was never set.
         */
        private int resultType;
        private int score;

        public String getExamPeriodId() {
            return examPeriodId;
        }

        public int getResultType() {
            return resultType;
        }

        public int getScore() {
            return score;
        }

        public void setExamPeriodId(String examPeriodId) {
            this.examPeriodId = examPeriodId;
        }

        public void setResultType(int resultType) {
            this.resultType = resultType;
        }

        public void setScore(int score) {
            this.score = score;
        }

    }
}
