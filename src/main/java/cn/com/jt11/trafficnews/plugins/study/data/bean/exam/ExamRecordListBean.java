/*
 * Models the exam-record answer as the status pair around a DataBean holding a count and one
 * ListBean per record. Each record carries its own id and the examId of its exam, plus the same
 * display fields as an exam-list entry. No field is assigned inside the class, so the getters
 * return null or 0 until the fields are filled from outside.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.exam;

import java.util.List;

/**
 * One page of the student's exam records: result (1 passed, 0 failed, 2 absent), score and signature state.
 */
public class ExamRecordListBean {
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
            /**
             * examId refers to the exam, while id belongs to this record, so code linking back to
             * the exam needs examId.
             */
            private String examId;
            private String title;
            private int examType;
            private String examTypeCom;
            private String examTypeString;
            private String startTime;
            private String iconUrl;
            private String backgroundUrl;
            private int isOnline;
            /**
             * result is an int, so a record whose result was never set reads 0, the same value as
             * failed.
             */
            private int result;
            /**
             * score is a String, not a number, so arithmetic on it needs parsing first and must
             * handle null or non-numeric text.
             */
            private String score;
            /**
             * isSign is an int flag that reads 0 when unset.
             */
            private int isSign;

            public String getId() {
                return id;
            }

            public String getExamId() {
                return examId;
            }

            public String getTitle() {
                return title;
            }

            public int getExamType() {
                return examType;
            }

            public String getExamTypeCom() {
                return examTypeCom;
            }

            public String getExamTypeString() {
                return examTypeString;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getBackgroundUrl() {
                return backgroundUrl;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public int getResult() {
                return result;
            }

            public String getScore() {
                return score;
            }

            public int getIsSign() {
                return isSign;
            }
        }
    }
}
