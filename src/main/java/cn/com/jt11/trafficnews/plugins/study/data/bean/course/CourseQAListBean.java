/*
 * Wraps a result code, a description and one page of questions: a total and a list. Each question
 * carries its text, the asker's name and photo, a creation time string, an isAnswers flag and a
 * nested list of answers. Each answer has the same content, author and time fields.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.course;

import java.util.List;

/**
 * One page of a course's questions, each with its asker and its answers.
 */
public class CourseQAListBean {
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

    public static class DataBean {
        /**
         * total is kept apart from list, and nothing here checks one against the other.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String content;
            private String realname;
            private String photo;
            private String createTimeStr;
            /**
             * isAnswers is a separate int from answerAppVOList, and nothing here keeps the flag in
             * step with whether the list holds any answers.
             */
            private int isAnswers;
            private List<AnswerAppVOListBean> answerAppVOList;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getRealname() {
                return realname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public int getIsAnswers() {
                return isAnswers;
            }

            public List<AnswerAppVOListBean> getAnswerAppVOList() {
                return answerAppVOList;
            }

            /**
             * An answer has no id of its own, only its content, the author's name and photo, and a
             * time string.
             */
            public static class AnswerAppVOListBean {
                private String content;
                private String realname;
                private String photo;
                /**
                 * createTimeStr is kept as a string, and nothing here parses it into a date.
                 */
                private String createTimeStr;

                public String getContent() {
                    return content;
                }

                public String getRealname() {
                    return realname;
                }

                public String getPhoto() {
                    return photo;
                }

                public String getCreateTimeStr() {
                    return createTimeStr;
                }
            }
        }
    }
}
