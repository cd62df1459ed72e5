/*
 * Holds a rating-list answer in three nested levels: the outer status pair around data, a page
 * with its count and the user's rating flag, and one entry per rating. Nothing in the class
 * assigns a field, so every getter returns null or zero until the fields are filled from outside.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.course;

import java.util.List;

/**
 * One page of a course's ratings; word is 1 once the user has rated the course (the list then hides its publish button).
 */
public class CourseScoreBean {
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
         * total and list are separate fields, and nothing ties total to the size of list.
         */
        private int total;
        private int word;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getWord() {
            return word;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * score is a float, so a fractional rating such as 4.5 comes through without rounding.
             */
            private float score;
            private String content;
            private String operatorName;
            /**
             * The creation time arrives as ready text, and nothing here parses or formats it.
             */
            private String stringCreateTime;

            public float getScore() {
                return score;
            }

            public String getContent() {
                return content;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public String getStringCreateTime() {
                return stringCreateTime;
            }
        }
    }
}
