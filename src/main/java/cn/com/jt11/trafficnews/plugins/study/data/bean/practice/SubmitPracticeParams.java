/*
 * Carries a list of exercise answers in a request envelope: a sign string, an OauthBean with the
 * user id and a BodyBean with a category, a user id and ExerciseAnswerBean entries. Each entry
 * pairs a question id with an answer string and may also carry course, chapter and section ids.
 * The outer constructor takes sign, oauth, body in that order. ExerciseAnswerBean prints itself as
 * JSON through Gson.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.practice;

import com.google.gson.Gson;

import java.util.List;

public class SubmitPracticeParams {
    private BodyBean body;
    private OauthBean oauth;
    private String sign;

    public SubmitPracticeParams(String sign, OauthBean oauth, BodyBean body) {
        this.body = body;
        this.oauth = oauth;
        this.sign = sign;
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

    public static class OauthBean {

        public OauthBean(String userId) {
            this.userId = userId;
        }

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Built through setters only; exerciseAnswer keeps the given list reference, so later changes
     * to that list show up in this body.
     */
    public static class BodyBean {
        private String category;
        private String userId;
        private List<ExerciseAnswerBean> exerciseAnswer;

        public String getCategory() {
            return category;
        }

        public List<ExerciseAnswerBean> getExerciseAnswer() {
            return exerciseAnswer;
        }

        public String getUserId() {
            return userId;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setExerciseAnswer(List<ExerciseAnswerBean> exerciseAnswer) {
            this.exerciseAnswer = exerciseAnswer;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * No no-argument constructor is declared, so each entry must be made through one of the
         * two constructors below.
         */
        public static class ExerciseAnswerBean {

            /**
             * Short form: only id and answer are set, leaving courseId, chapterId and sectionId
             * null; id comes first, so new ExerciseAnswerBean("q1", "B") gives id q1 and answer B.
             */
            public ExerciseAnswerBean(String id, String answer) {
                this.answer = answer;
                this.id = id;
            }

            /**
             * Full form; arguments go id, answer, courseId, chapterId, sectionId, and since all
             * five are Strings a swapped pair compiles without complaint.
             */
            public ExerciseAnswerBean(String id, String answer, String courseId, String chapterId, String sectionId) {
                this.courseId = courseId;
                this.chapterId = chapterId;
                this.sectionId = sectionId;
                this.answer = answer;
                this.id = id;
            }

            private String courseId;
            private String chapterId;
            private String sectionId;
            private String answer;
            private String id;

            public String getAnswer() {
                return answer;
            }

            public String getChapterId() {
                return chapterId;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getId() {
                return id;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            /**
             * Serializes with a fresh default Gson on every call, which omits null fields, so an
             * entry built with the short constructor prints only its answer and id keys.
             */
            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }
    }
}
