/*
 * Holds one course-list response as a tree of plain mutable objects. The outer object carries
 * resultCode, resultDesc and a single DataBean. DataBean carries task-level flags, texts and
 * totals plus a list of CourseInfoBean entries. Every member is a bare getter or setter except
 * getIsJumpLink, which substitutes "0" for a null or empty value. No field has an initialiser, so
 * anything never set reads as null for strings and lists and 0 for numbers. No call order is
 * needed; setters and getters may run in any sequence.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.course;

import android.text.TextUtils;

import java.util.List;

/**
 * Top-level holder; getData() returns null until setData is called, so a caller reading courseInfo
 * must check both data and the list before looping.
 */
public class CourseListBean {

    /**
     * Single payload object. DataBean and CourseInfoBean are static nested types, so each can be
     * created and held without any outer CourseListBean instance.
     */
    private DataBean data;
    /**
     * resultCode and resultDesc are kept as plain text; nothing in this class parses, compares or
     * validates them.
     */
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
     * Task-level payload: flags kept as int, text kept as String, the two task totals kept as
     * long, and the per-course entries in courseInfo.
     */
    public static class DataBean {

        private String contactPerson;
        /**
         * The int fields from here down accept any value through their setters with no range
         * check, and read 0 when never set.
         */
        private int costMode;
        private String courseExplain;
        private String courseIds;
        private String courseNames;
        private int isFee;
        private int isFirst;
        private String isJumpLink;
        private int isProhibitPay;
        private int isStudy;
        private int isTask;
        private String linkUrl;
        private int maxStudyDuration;
        private String phone;
        private String popMsg;
        private int popStatus;
        /**
         * studyTaskTotal and userStudyTaskTotal are long, while maxStudyDuration is int; nothing
         * here compares the totals, bounds one by the other, or derives either from courseInfo.
         */
        private long studyTaskTotal;
        private String taskName;
        private String trainTitle;
        private long userStudyTaskTotal;
        /**
         * Kept by reference: setCourseInfo stores the caller's list and getCourseInfo hands back
         * that same object, so a change made through either side shows up on the other; null when
         * never set.
         */
        private List<CourseInfoBean> courseInfo;

        public String getContactPerson() {
            return contactPerson;
        }

        public int getCostMode() {
            return costMode;
        }

        public String getCourseExplain() {
            return courseExplain;
        }

        public String getCourseIds() {
            return courseIds;
        }

        public List<CourseInfoBean> getCourseInfo() {
            return courseInfo;
        }

        public String getCourseNames() {
            return courseNames;
        }

        public int getIsFee() {
            return isFee;
        }

        public int getIsFirst() {
            return isFirst;
        }

        /**
         * The only getter with logic. TextUtils.isEmpty is true for both null and a zero-length
         * string, so both come back as "0". A value "1" comes back as "1", and a single space is
         * not empty and is returned unchanged.
         */
        public String getIsJumpLink() {
            if(TextUtils.isEmpty(isJumpLink)){
                return "0";
            }
            return isJumpLink;
        }

        public int getIsProhibitPay() {
            return isProhibitPay;
        }

        public int getIsStudy() {
            return isStudy;
        }

        public int getIsTask() {
            return isTask;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getMaxStudyDuration() {
            return maxStudyDuration;
        }

        public String getPhone() {
            return phone;
        }

        public String getPopMsg() {
            return popMsg;
        }

        public int getPopStatus() {
            return popStatus;
        }

        public long getStudyTaskTotal() {
            return studyTaskTotal;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTrainTitle() {
            return trainTitle;
        }

        public long getUserStudyTaskTotal() {
            return userStudyTaskTotal;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public void setCostMode(int costMode) {
            this.costMode = costMode;
        }

        public void setCourseExplain(String courseExplain) {
            this.courseExplain = courseExplain;
        }

        public void setCourseIds(String courseIds) {
            this.courseIds = courseIds;
        }

        public void setCourseInfo(List<CourseInfoBean> courseInfo) {
            this.courseInfo = courseInfo;
        }

        public void setCourseNames(String courseNames) {
            this.courseNames = courseNames;
        }

        public void setIsFee(int isFee) {
            this.isFee = isFee;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        /**
         * Stores the value exactly as given, including null or an empty string; the "0" fallback
         * happens only on read in getIsJumpLink, so the field itself can still hold null.
         */
        public void setIsJumpLink(String isJumpLink) {
            this.isJumpLink = isJumpLink;
        }

        public void setIsProhibitPay(int isProhibitPay) {
            this.isProhibitPay = isProhibitPay;
        }

        public void setIsStudy(int isStudy) {
            this.isStudy = isStudy;
        }

        public void setIsTask(int isTask) {
            this.isTask = isTask;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setMaxStudyDuration(int maxStudyDuration) {
            this.maxStudyDuration = maxStudyDuration;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPopMsg(String popMsg) {
            this.popMsg = popMsg;
        }

        public void setPopStatus(int popStatus) {
            this.popStatus = popStatus;
        }

        public void setStudyTaskTotal(long studyTaskTotal) {
            this.studyTaskTotal = studyTaskTotal;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTrainTitle(String trainTitle) {
            this.trainTitle = trainTitle;
        }

        public void setUserStudyTaskTotal(long userStudyTaskTotal) {
            this.userStudyTaskTotal = userStudyTaskTotal;
        }

        /**
         * One entry of courseInfo; it holds no reference to its parent DataBean, so each entry
         * carries its own id, studyId and counters.
         */
        public static class CourseInfoBean {

            private int category;
            private String categoryName;
            private int contentType;
            private String id;
            private String introduction;
            private int isChapter;
            private int isExperience;
            private int isFace;
            private int isFirstFace;
            private int isSign;
            private int isUserExperience;
            private int isUserSign;
            private String name;
            /**
             * periodTotal and userPeriodTotal are long, while questionTotal and userQuestionTotal
             * are int; nothing in this class checks that a user count stays at or below its total.
             */
            private long periodTotal;
            /**
             * Held as a String; nothing in this class parses it or derives it from periodTotal and
             * userPeriodTotal.
             */
            private String progress;
            private int questionTotal;
            private String studyId;
            private long userPeriodTotal;
            private int userQuestionTotal;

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

            public int getIsExperience() {
                return isExperience;
            }

            public int getIsFace() {
                return isFace;
            }

            public int getIsFirstFace() {
                return isFirstFace;
            }

            public int getIsSign() {
                return isSign;
            }

            public int getIsUserExperience() {
                return isUserExperience;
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

            public String getProgress() {
                return progress;
            }

            public int getQuestionTotal() {
                return questionTotal;
            }

            public String getStudyId() {
                return studyId;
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

            public void setIsExperience(int isExperience) {
                this.isExperience = isExperience;
            }

            public void setIsFace(int isFace) {
                this.isFace = isFace;
            }

            public void setIsFirstFace(int isFirstFace) {
                this.isFirstFace = isFirstFace;
            }

            public void setIsSign(int isSign) {
                this.isSign = isSign;
            }

            public void setIsUserExperience(int isUserExperience) {
                this.isUserExperience = isUserExperience;
            }

            public void setIsUserSign(int isUserSign) {
                this.isUserSign = isUserSign;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPeriodTotal(long periodTotal) {
                this.periodTotal = periodTotal;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public void setQuestionTotal(int questionTotal) {
                this.questionTotal = questionTotal;
            }

            public void setStudyId(String studyId) {
                this.studyId = studyId;
            }

            public void setUserPeriodTotal(long userPeriodTotal) {
                this.userPeriodTotal = userPeriodTotal;
            }

            public void setUserQuestionTotal(int userQuestionTotal) {
                this.userQuestionTotal = userQuestionTotal;
            }
        }
    }
}
