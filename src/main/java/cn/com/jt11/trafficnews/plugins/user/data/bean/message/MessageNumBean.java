/*
 * Holds message counts per category plus a total, wrapped with a result code and description. Each
 * per-category count is a String while msgAmount is an int. Nothing here sums the category counts
 * into msgAmount, so the two can disagree.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.message;

/**
 * 消息 bean
 */
public class MessageNumBean {

    /**
     * Null until set, so callers need a null check before reading counts.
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
         * Each count is text, so showing it needs no conversion, but adding counts means parsing.
         * An unset count is null, and Integer.parseInt on a null or non-numeric value throws
         * NumberFormatException.
         */
        private String activityNotificationNum;// 活动通知
        private String beanVermicelliNum;      // 金豆粉丝
        private String callMeNum;              // 有人@我
        private String commentNum;             // 评论我的
        private String courseNotificationNum;  // 教育消息
        private String enterpriseNotificationNum;  // 企业通知(考试提醒)
        private String examNotificationNum;      //企业考试
        private String jdEducationNotificationNum;  // 京东商城
        /**
         * An int that reads 0 when not set. With category counts "2" and "3" it does not become 5;
         * it holds only what setMsgAmount stored.
         */
        private int msgAmount;      // 消息总数
        private String praiseNum;   // 赞我的
        private String systemNotificationNum;  // 系统通知

        public String getActivityNotificationNum() {
            return activityNotificationNum;
        }

        public String getBeanVermicelliNum() {
            return beanVermicelliNum;
        }

        public String getCallMeNum() {
            return callMeNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getCourseNotificationNum() {
            return courseNotificationNum;
        }

        public String getEnterpriseNotificationNum() {
            return enterpriseNotificationNum;
        }

        public String getExamNotificationNum() {
            return examNotificationNum;
        }

        public String getJdEducationNotificationNum() {
            return jdEducationNotificationNum;
        }

        public int getMsgAmount() {
            return msgAmount;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public String getSystemNotificationNum() {
            return systemNotificationNum;
        }

        /**
         * Category setters accept any string, including null or empty, without validation.
         */
        public void setActivityNotificationNum(String activityNotificationNum) {
            this.activityNotificationNum = activityNotificationNum;
        }

        public void setBeanVermicelliNum(String beanVermicelliNum) {
            this.beanVermicelliNum = beanVermicelliNum;
        }

        public void setCallMeNum(String callMeNum) {
            this.callMeNum = callMeNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public void setCourseNotificationNum(String courseNotificationNum) {
            this.courseNotificationNum = courseNotificationNum;
        }

        public void setEnterpriseNotificationNum(String enterpriseNotificationNum) {
            this.enterpriseNotificationNum = enterpriseNotificationNum;
        }

        public void setExamNotificationNum(String examNotificationNum) {
            this.examNotificationNum = examNotificationNum;
        }

        public void setJdEducationNotificationNum(String jdEducationNotificationNum) {
            this.jdEducationNotificationNum = jdEducationNotificationNum;
        }

        /**
         * Stores the total as given, with no range check and no link to the per-category setters.
         */
        public void setMsgAmount(int msgAmount) {
            this.msgAmount = msgAmount;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }

        /**
         * Like the other setters it only assigns its field and does not touch msgAmount.
         */
        public void setSystemNotificationNum(String systemNotificationNum) {
            this.systemNotificationNum = systemNotificationNum;
        }
    }
}
