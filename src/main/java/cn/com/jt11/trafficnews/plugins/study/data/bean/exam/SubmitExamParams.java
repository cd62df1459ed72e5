/*
 * Builds a submission request from a sign string, an OauthBean with a user id and a BodyBean, all
 * passed to the constructor. BodyBean carries exam and period ids, a user id, four String-typed
 * values and a list of ExamQuestionDTOListBean pairs, each pairing a question id with an answer.
 * Of all the classes here, only the pair class overrides toString, and it renders itself as JSON
 * through Gson.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.exam;

import com.google.gson.Gson;

import java.util.List;

public class SubmitExamParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * Stores the references as given, so a BodyBean and its answer list stay shared with the
     * caller that built them.
     */
    public SubmitExamParams(String sign, OauthBean oauth, BodyBean body) {
        this.sign = sign;
        this.oauth = oauth;
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public OauthBean getOauth() {
        return oauth;
    }

    public String getSign() {
        return sign;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setOauth(OauthBean oauth) {
        this.oauth = oauth;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public static class BodyBean {

        private String examId;
        private String examPeriodId;
        /**
         * Stored by reference and null until set; setExamQuestionDTOList does not copy, so later
         * edits to the passed list show up here.
         */
        private List<ExamQuestionDTOListBean> examQuestionDTOList;
        /**
         * isResult, pauseTime, questionNum and theTimeSpent are Strings, so numbers must be turned
         * into text before they are set; nothing checks their format.
         */
        private String isResult;
        private String pauseTime;
        /**
         * questionNum is not derived from examQuestionDTOList, so the two can disagree.
         */
        private String questionNum;
        private String theTimeSpent;
        private String userId;

        public String getExamId() {
            return examId;
        }

        public String getExamPeriodId() {
            return examPeriodId;
        }

        public List<ExamQuestionDTOListBean> getExamQuestionDTOList() {
            return examQuestionDTOList;
        }

        public String getIsResult() {
            return isResult;
        }

        public String getPauseTime() {
            return pauseTime;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public String getTheTimeSpent() {
            return theTimeSpent;
        }

        public String getUserId() {
            return userId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public void setExamPeriodId(String examPeriodId) {
            this.examPeriodId = examPeriodId;
        }

        public void setExamQuestionDTOList(List<ExamQuestionDTOListBean> examQuestionDTOList) {
            this.examQuestionDTOList = examQuestionDTOList;
        }

        public void setIsResult(String isResult) {
            this.isResult = isResult;
        }

        public void setPauseTime(String pauseTime) {
            this.pauseTime = pauseTime;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public void setTheTimeSpent(String theTimeSpent) {
            this.theTimeSpent = theTimeSpent;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public static class ExamQuestionDTOListBean {

            private String questionId;
            private String userAnswer;

            /**
             * Both values are required at construction because no no-arg constructor is declared,
             * though either may be null.
             */
            public ExamQuestionDTOListBean(String questionId, String userAnswer) {
                this.questionId = questionId;
                this.userAnswer = userAnswer;
            }

            public String getQuestionId() {
                return questionId;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            /**
             * A new Gson instance is built on each call and serializes the two fields by name, so
             * questionId "q1" with userAnswer "A" yields {"questionId":"q1","userAnswer":"A"}.
             * Gson omits null fields by default, so a null answer drops the userAnswer key, and
             * renaming a field changes its JSON key.
             */
            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }
    }

    public static class OauthBean {

        private String userId;

        /**
         * As in the body's pair class, the user id must be passed at construction because no other
         * constructor exists.
         */
        public OauthBean(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
