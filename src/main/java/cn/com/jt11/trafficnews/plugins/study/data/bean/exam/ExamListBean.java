/*
 * Models the exam-list answer as a status code and description around a DataBean, which holds a
 * count and one ListBean per exam. The fields are only read through getters and none is set inside
 * the class, so an unset number reads 0 and an unset string reads null. Many states are int flags,
 * so a caller compares them with numbers rather than booleans.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.exam;

import java.util.List;

/**
 * One page of the exams open to the student: type, fee and payment state, and whom to call.
 */
public class ExamListBean {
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
         * total is kept apart from list, so a null list still leaves total readable, and nothing
         * keeps the two consistent.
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
            private String title;
            /**
             * The exam type comes three ways, examType as a number and examTypeCom and
             * examTypeString as text, and nothing here links them.
             */
            private int examType;
            private String examTypeCom;
            private String examTypeString;
            private String startTime;
            private String iconUrl;
            private String backgroundUrl;
            /**
             * The flags from isOnline to isStartExam are ints, not booleans, so an absent flag
             * reads 0, the same as an explicit 0.
             */
            private int isOnline;
            private int isFee;
            /**
             * costMode is an int code beside isFee, and this class gives its values no meaning.
             */
            private int costMode;
            private int isProhibitPay;
            private int isPass;
            private int isStartExam;
            /**
             * contactPerson and phone are plain strings that stay null when they are not filled.
             */
            private String contactPerson;
            private String phone;

            public String getId() {
                return id;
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

            public int getIsFee() {
                return isFee;
            }

            public int getCostMode() {
                return costMode;
            }

            public int getIsProhibitPay() {
                return isProhibitPay;
            }

            public int getIsPass() {
                return isPass;
            }

            public int getIsStartExam() {
                return isStartExam;
            }

            public String getContactPerson() {
                return contactPerson;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
