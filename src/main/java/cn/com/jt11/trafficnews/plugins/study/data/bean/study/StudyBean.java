/*
 * Carries a result code and description plus one DataBean describing a study zone's settings. That
 * DataBean holds contact and naming fields, many int switches for exams, face and liveness checks,
 * payment and notices, and nested objects for course progress, an upcoming exam, a notice and two
 * lists of code/icon/name entries. Each nested class is a plain holder with getters and setters;
 * nothing is computed, validated or copied, so callers read values exactly as they were set. The
 * int switches use differing codings, some 0/1 and others 1/2 or wider, so each must be read
 * against its own field note.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.study;

import java.util.List;

public class StudyBean {

    /**
     * Null until setData runs, so getData().getCourse() on a fresh instance throws
     * NullPointerException. The nested objects and lists are likewise null until their setters
     * run.
     */
    private DataBean data;
    /**
     * Stored as text, so a success test compares strings, as in "1".equals(getResultCode()); a
     * null code fails that test without throwing.
     */
    private String resultCode; // 1-接口调用成功！ 0-接口调用失败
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

        private String contactPerson; //联系人
        /**
         * A fresh instance holds 0, which in the coding beside this field is the no-mode case.
         */
        private int costMode; // 费用模式（0无，1彩虹模式，2专区模式，3混合模式）
        private CourseBean course; // 机构课程要求
        private String educationType; // 教育类型
        private ExamBean exam; // 考试相关信息
        private List<ExercisesBean> exercises; // 练习考试集合
        private String industryName; // 行业名称
        /**
         * Numeric codes are kept as text, so freight is matched by the string "3", and a null here
         * matches no code.
         */
        private String industryType;//行业类型（1客运，2危险品，3货运，4教学，5其他）
        /**
         * No unit is stated for this time; it is kept as the raw int that was set.
         */
        private int interactiveTime;//课程中的互动问题时间
        /**
         * These two flags have no coding given here; both start at 0.
         */
        private int isCertificateNumber; // 是否从业资格证
        private int isCounty;// 是否县级验证
        /**
         * Three-valued: a test for 1 alone treats both 0 and the refusal value 2 as not enabled,
         * while a nonzero test would count 2 as enabled.
         */
        private int isEnabled;//是否启用(审核)(0-否，1-是，2-拒绝入驻审核)
        /**
         * Plain 0/1 flag, as are the exercise face, experience, liveness and notification flags
         * below; only 1 means yes.
         */
        private int isExam;// 是否期末考试(0-否 1-是)
        private int isExerciseFace;// 练习中的人脸验证（0-否 1-是）
        private int isExperience;// 该机构是否可以体验（0-否，1-是）
        /**
         * Unlike the 0/1 flags, 2 means no here, and 1 and 3 to 5 each mean some kind of check. A
         * fresh instance holds 0, which none of those codes match, so a switch over them falls
         * through to its default for an unset value.
         */
        private int isFace;// 总人脸验证(1-是，2-否，3-公司人脸验证，4-授权人脸验证，5-机构人脸验证)
        /**
         * Uses 1 for yes and 2 for no, so a nonzero test would treat 2, meaning no, as yes.
         */
        private int isFaceActivity;// 训中人脸验证(1-是，2-否)
        /**
         * No coding is given for this int; like the others it holds 0 until setIsFee runs.
         */
        private int isFee;
        private int isPhotograph;// 是否活体验证（0-否1-是）
        /**
         * Here 2 forbids and 1 allows, so the forbid check must compare with 2; an unset 0 equals
         * neither code.
         */
        private int isProhibitPay;// 是否禁止支付(1-允许支付，2-禁止支付)
        private int isShowNotification;// 是否显示通知（0-否，1-是）
        /**
         * Both lists are null until set, not empty, so a loop over getNavigations() or
         * getExercises() needs a null check first.
         */
        private List<NavigationsBean> navigations; //功能导航集合
        private NotificationBean notification; //通知公告
        private String phone; //联系方式
        private String photo; //机构专区相关图片（以公告小图标形式显示在左上角）
        private String realName; //机构名称
        private String subsystemId; //专区id

        public String getContactPerson() {
            return contactPerson;
        }

        public int getCostMode() {
            return costMode;
        }

        public CourseBean getCourse() {
            return course;
        }

        public String getEducationType() {
            return educationType;
        }

        public ExamBean getExam() {
            return exam;
        }

        public List<ExercisesBean> getExercises() {
            return exercises;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getIndustryType() {
            return industryType;
        }

        public int getInteractiveTime() {
            return interactiveTime;
        }

        public int getIsCertificateNumber() {
            return isCertificateNumber;
        }

        public int getIsCounty() {
            return isCounty;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public int getIsExam() {
            return isExam;
        }

        public int getIsExerciseFace() {
            return isExerciseFace;
        }

        public int getIsExperience() {
            return isExperience;
        }

        public int getIsFace() {
            return isFace;
        }

        public int getIsFaceActivity() {
            return isFaceActivity;
        }

        public int getIsFee() {
            return isFee;
        }

        public int getIsPhotograph() {
            return isPhotograph;
        }

        public int getIsProhibitPay() {
            return isProhibitPay;
        }

        public int getIsShowNotification() {
            return isShowNotification;
        }

        public List<NavigationsBean> getNavigations() {
            return navigations;
        }

        public NotificationBean getNotification() {
            return notification;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRealName() {
            return realName;
        }

        public String getSubsystemId() {
            return subsystemId;
        }

        /**
         * Reads subsystemName, whose field is declared further down; in Java a field's position in
         * the class does not limit which methods can use it.
         */
        public String getSubsystemName() {
            return subsystemName;
        }

        public void setSubsystemName(String subsystemName) {
            this.subsystemName = subsystemName;
        }

        /**
         * The only DataBean field without a note and the only one placed after methods; it starts
         * as null like the other Strings.
         */
        private String subsystemName;

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public void setCostMode(int costMode) {
            this.costMode = costMode;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public void setEducationType(String educationType) {
            this.educationType = educationType;
        }

        public void setExam(ExamBean exam) {
            this.exam = exam;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through getExercises; setNavigations behaves the same way.
         */
        public void setExercises(List<ExercisesBean> exercises) {
            this.exercises = exercises;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setIndustryType(String industryType) {
            this.industryType = industryType;
        }

        public void setInteractiveTime(int interactiveTime) {
            this.interactiveTime = interactiveTime;
        }

        public void setIsCertificateNumber(int isCertificateNumber) {
            this.isCertificateNumber = isCertificateNumber;
        }

        public void setIsCounty(int isCounty) {
            this.isCounty = isCounty;
        }

        public void setIsEnabled(int isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void setIsExam(int isExam) {
            this.isExam = isExam;
        }

        public void setIsExerciseFace(int isExerciseFace) {
            this.isExerciseFace = isExerciseFace;
        }

        public void setIsExperience(int isExperience) {
            this.isExperience = isExperience;
        }

        public void setIsFace(int isFace) {
            this.isFace = isFace;
        }

        public void setIsFaceActivity(int isFaceActivity) {
            this.isFaceActivity = isFaceActivity;
        }

        public void setIsFee(int isFee) {
            this.isFee = isFee;
        }

        public void setIsPhotograph(int isPhotograph) {
            this.isPhotograph = isPhotograph;
        }

        public void setIsProhibitPay(int isProhibitPay) {
            this.isProhibitPay = isProhibitPay;
        }

        public void setIsShowNotification(int isShowNotification) {
            this.isShowNotification = isShowNotification;
        }

        public void setNavigations(List<NavigationsBean> navigations) {
            this.navigations = navigations;
        }

        public void setNotification(NotificationBean notification) {
            this.notification = notification;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSubsystemId(String subsystemId) {
            this.subsystemId = subsystemId;
        }

        /**
         * The three progress values are Strings while the two time values are longs. No unit is
         * stated for the times, so nothing here converts between them.
         */
        public static class CourseBean {
            private String finishStudy; //已学完
            private int isTask; //是否有任务
            private long studyTime; //学习时间
            private String studying; //学习中
            private long totalTime; //学习总时间
            private String waitStudy; //未学习

            public String getFinishStudy() {
                return finishStudy;
            }

            public int getIsTask() {
                return isTask;
            }

            public long getStudyTime() {
                return studyTime;
            }

            public String getStudying() {
                return studying;
            }

            public long getTotalTime() {
                return totalTime;
            }

            public String getWaitStudy() {
                return waitStudy;
            }

            public void setFinishStudy(String finishStudy) {
                this.finishStudy = finishStudy;
            }

            public void setIsTask(int isTask) {
                this.isTask = isTask;
            }

            public void setStudyTime(long studyTime) {
                this.studyTime = studyTime;
            }

            public void setStudying(String studying) {
                this.studying = studying;
            }

            public void setTotalTime(long totalTime) {
                this.totalTime = totalTime;
            }

            public void setWaitStudy(String waitStudy) {
                this.waitStudy = waitStudy;
            }
        }

        /**
         * All four values are plain text; notificationTime is not parsed into a date, so any
         * sorting or formatting falls to the reader.
         */
        public static class NotificationBean {
            private String message; // 通知信息
            private String msgType; // 通知信息类型
            private String msgTypeName; //通知类型名称
            private String notificationTime; //通知信息发布时间

            public String getMessage() {
                return message;
            }

            public String getMsgType() {
                return msgType;
            }

            public String getMsgTypeName() {
                return msgTypeName;
            }

            public String getNotificationTime() {
                return notificationTime;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public void setMsgTypeName(String msgTypeName) {
                this.msgTypeName = msgTypeName;
            }

            public void setNotificationTime(String notificationTime) {
                this.notificationTime = notificationTime;
            }
        }

        /**
         * Has the same three fields as NavigationsBean but is a separate type, so a
         * List<ExercisesBean> cannot be passed to setNavigations or the reverse.
         */
        public static class ExercisesBean {

            private String code; // 功能类型编号
            private String icoImg; // 功能类型图标地址
            private String name;//功能类型名称

            public String getCode() {
                return code;
            }

            public String getIcoImg() {
                return icoImg;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setIcoImg(String icoImg) {
                this.icoImg = icoImg;
            }

            public void setName(String name) {
                this.name = name;
            }
        }


        /**
         * Each entry is independent; nothing checks that codes in the list are unique, so
         * duplicate codes are kept as given.
         */
        public static class NavigationsBean {

            private String code; //功能类型导航编号
            private String icoImg; // 功能类型导航图标地址
            private String name; //功能导航中功能名称

            public String getCode() {
                return code;
            }

            public String getIcoImg() {
                return icoImg;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setIcoImg(String icoImg) {
                this.icoImg = icoImg;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * remainingDayNum is text, so arithmetic on it needs a parse such as Integer.parseInt,
         * which throws NumberFormatException on null or non-numeric input.
         */
        public static class ExamBean {

            private String examTime; // 考试时间
            private String remainingDayNum; // 剩余天数
            private String title; // 标题

            public String getExamTime() {
                return examTime;
            }

            public String getRemainingDayNum() {
                return remainingDayNum;
            }

            public String getTitle() {
                return title;
            }

            public void setExamTime(String examTime) {
                this.examTime = examTime;
            }

            public void setRemainingDayNum(String remainingDayNum) {
                this.remainingDayNum = remainingDayNum;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
