/*
 * Holds a study-record response as a three-level tree. The outer object carries resultCode,
 * resultDesc and one DataBean; DataBean holds a list of StudentCourseRecordsBean; each record
 * carries task totals, pay and patch-study flags and a list of StudentCoursesBean. All members are
 * plain getters and setters with no checks, so unset strings and lists read null and unset numbers
 * read 0. Unlike the catalogue beans, none of these classes implements Serializable.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.course;

import java.util.List;

/**
 * 课程学习记录
 */
public class CourseRecordListBean {

    /**
     * The only link to the records; getData() returns null until setData is called.
     */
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
        /**
         * Kept by reference: the setter stores the caller's list and the getter returns that same
         * object; null when never set.
         */
        private List<StudentCourseRecordsBean> studentCourseRecords;

        public List<StudentCourseRecordsBean> getStudentCourseRecords() {
            return studentCourseRecords;
        }

        public void setStudentCourseRecords(List<StudentCourseRecordsBean> studentCourseRecords) {
            this.studentCourseRecords = studentCourseRecords;
        }

        /**
         * One record group: task-level counts and flags, and the courses they cover.
         */
        public static class StudentCourseRecordsBean {

            private int isPatchStudy;//是否支持补学
            private int isPay;//是否已支付
            /**
             * Kept as text; nothing here parses it into a date, time or duration.
             */
            private String studyTaskTime;
            /**
             * studyTaskTotal and userStudyTaskTotal are long; nothing here relates them to the
             * periodTotal values of the nested courses.
             */
            private long studyTaskTotal;
            private long userStudyTaskTotal;
            /**
             * Per-course entries of this record; may be null, and may be shared with the caller
             * because the setter keeps the given list.
             */
            private List<StudentCoursesBean> studentCourses;

            public int getIsPatchStudy() {
                return isPatchStudy;
            }

            public int getIsPay() {
                return isPay;
            }

            public List<StudentCoursesBean> getStudentCourses() {
                return studentCourses;
            }

            public String getStudyTaskTime() {
                return studyTaskTime;
            }

            public long getStudyTaskTotal() {
                return studyTaskTotal;
            }

            public long getUserStudyTaskTotal() {
                return userStudyTaskTotal;
            }

            public void setIsPatchStudy(int isPatchStudy) {
                this.isPatchStudy = isPatchStudy;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public void setStudentCourses(List<StudentCoursesBean> studentCourses) {
                this.studentCourses = studentCourses;
            }

            public void setStudyTaskTime(String studyTaskTime) {
                this.studyTaskTime = studyTaskTime;
            }

            public void setStudyTaskTotal(long studyTaskTotal) {
                this.studyTaskTotal = studyTaskTotal;
            }

            public void setUserStudyTaskTotal(long userStudyTaskTotal) {
                this.userStudyTaskTotal = userStudyTaskTotal;
            }

            /**
             * One course inside a record. Period counts are long, question counts are int, and
             * progress is an int.
             */
            public static class StudentCoursesBean {

                private int category;//课程分类
                private String categoryName;
                private int contentType;
                private String id;
                private String introduction;
                private int isChapter;
                private int isFace;
                private int isSign;
                private int isTask;
                private int isUserSign;
                private String name;
                private long periodTotal;//总课时
                /**
                 * Any int is accepted; nothing here computes it from userPeriodTotal and
                 * periodTotal or bounds it to a range.
                 */
                private int progress;
                private int questionTotal;//题目总数
                private long userPeriodTotal;//已完成课时
                private int userQuestionTotal;//已答题数

                public int getCategory() {
                    return category;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public int getContentType() {
                    return contentType;
                }

                public String getId() {
                    return id;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public int getIsChapter() {
                    return isChapter;
                }

                public int getIsFace() {
                    return isFace;
                }

                public int getIsSign() {
                    return isSign;
                }

                public int getIsTask() {
                    return isTask;
                }

                public int getIsUserSign() {
                    return isUserSign;
                }

                public String getName() {
                    return name;
                }

                public long getPeriodTotal() {
                    return periodTotal;
                }

                public int getProgress() {
                    return progress;
                }

                public int getQuestionTotal() {
                    return questionTotal;
                }

                public long getUserPeriodTotal() {
                    return userPeriodTotal;
                }

                public int getUserQuestionTotal() {
                    return userQuestionTotal;
                }

                public void setCategory(int category) {
                    this.category = category;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setContentType(int contentType) {
                    this.contentType = contentType;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public void setIsChapter(int isChapter) {
                    this.isChapter = isChapter;
                }

                public void setIsFace(int isFace) {
                    this.isFace = isFace;
                }

                public void setIsSign(int isSign) {
                    this.isSign = isSign;
                }

                public void setIsTask(int isTask) {
                    this.isTask = isTask;
                }

                public void setIsUserSign(int isUserSign) {
                    this.isUserSign = isUserSign;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Takes an int and widens it into the long field, so a value set here stays within
                 * int range even though getPeriodTotal returns long; passing 120 stores 120L, and
                 * a long argument needs an explicit cast to reach this setter.
                 */
                public void setPeriodTotal(int periodTotal) {
                    this.periodTotal = periodTotal;
                }

                public void setProgress(int progress) {
                    this.progress = progress;
                }

                public void setQuestionTotal(int questionTotal) {
                    this.questionTotal = questionTotal;
                }

                /**
                 * Same widening as setPeriodTotal: the int argument becomes the long
                 * userPeriodTotal, so 45 is stored as 45L.
                 */
                public void setUserPeriodTotal(int userPeriodTotal) {
                    this.userPeriodTotal = userPeriodTotal;
                }

                public void setUserQuestionTotal(int userQuestionTotal) {
                    this.userQuestionTotal = userQuestionTotal;
                }
            }
        }
    }
}
