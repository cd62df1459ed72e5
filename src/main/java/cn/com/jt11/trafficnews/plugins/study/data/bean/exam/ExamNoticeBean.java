/*
 * Holds a result envelope of code, description and a flat DataBean with 22 fields, 15 of them
 * Strings and 7 ints. DataBean has no nested lists. Each getter returns its field unchanged and
 * each setter overwrites it, so unset Strings read as null and unset ints read as 0.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.exam;

public class ExamNoticeBean {

    /**
     * Null until set, so a response without data leaves getData() returning null.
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

    /**
     * Every field here is independent; no setter updates or checks any other field.
     */
    public static class DataBean {

        private String examAddress;
        private String examDescription;
        private String examNorm;
        /**
         * examPersonCount is a String while joinCount and userExamCount are ints, so the three
         * need different handling before any comparison or arithmetic.
         */
        private String examPersonCount;
        private String examTerm;
        /**
         * examType and examTypeString are separate fields, so setting one does not update the
         * other.
         */
        private String examType;
        private String examTypeString;
        private String id;
        private String identityType;
        /**
         * Unlike the int is* fields below, isApply is a String, so checks on it must compare text
         * and allow for null.
         */
        private String isApply;
        /**
         * isFace, isMeetCourse, isOnline, isSignCourse and isStartExam default to 0, and no range
         * is enforced, so a value like 2 is kept as given.
         */
        private int isFace;
        private int isMeetCourse;
        private int isOnline;
        private int isSignCourse;
        private int isStartExam;
        private int joinCount;
        private String otherDescription;
        /**
         * examNorm and qualifiedNorm are plain text; nothing here compares or parses them.
         */
        private String qualifiedNorm;
        /**
         * startTime is kept as text with no parsing, so its format is whatever the setter
         * received.
         */
        private String startTime;
        private String title;
        /**
         * totalTimeString is text, unlike any numeric time field, so it can be shown directly but
         * not used in calculations without parsing.
         */
        private String totalTimeString;
        /**
         * Not tied to joinCount; each int holds only what its own setter stored.
         */
        private int userExamCount;

        public String getExamAddress() {
            return examAddress;
        }

        public String getExamDescription() {
            return examDescription;
        }

        public String getExamNorm() {
            return examNorm;
        }

        public String getExamPersonCount() {
            return examPersonCount;
        }

        public String getExamTerm() {
            return examTerm;
        }

        public String getExamType() {
            return examType;
        }

        public String getExamTypeString() {
            return examTypeString;
        }

        public String getId() {
            return id;
        }

        public String getIdentityType() {
            return identityType;
        }

        public String getIsApply() {
            return isApply;
        }

        public int getIsFace() {
            return isFace;
        }

        public int getIsMeetCourse() {
            return isMeetCourse;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public int getIsSignCourse() {
            return isSignCourse;
        }

        public int getIsStartExam() {
            return isStartExam;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public String getOtherDescription() {
            return otherDescription;
        }

        public String getQualifiedNorm() {
            return qualifiedNorm;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalTimeString() {
            return totalTimeString;
        }

        public int getUserExamCount() {
            return userExamCount;
        }

        public void setExamAddress(String examAddress) {
            this.examAddress = examAddress;
        }

        public void setExamDescription(String examDescription) {
            this.examDescription = examDescription;
        }

        public void setExamNorm(String examNorm) {
            this.examNorm = examNorm;
        }

        public void setExamPersonCount(String examPersonCount) {
            this.examPersonCount = examPersonCount;
        }

        public void setExamTerm(String examTerm) {
            this.examTerm = examTerm;
        }

        public void setExamType(String examType) {
            this.examType = examType;
        }

        public void setExamTypeString(String examTypeString) {
            this.examTypeString = examTypeString;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        /**
         * Accepts any String, including null or an empty string, without checks.
         */
        public void setIsApply(String isApply) {
            this.isApply = isApply;
        }

        public void setIsFace(int isFace) {
            this.isFace = isFace;
        }

        public void setIsMeetCourse(int isMeetCourse) {
            this.isMeetCourse = isMeetCourse;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public void setIsSignCourse(int isSignCourse) {
            this.isSignCourse = isSignCourse;
        }

        public void setIsStartExam(int isStartExam) {
            this.isStartExam = isStartExam;
        }

        public void setJoinCount(int joinCount) {
            this.joinCount = joinCount;
        }

        public void setOtherDescription(String otherDescription) {
            this.otherDescription = otherDescription;
        }

        public void setQualifiedNorm(String qualifiedNorm) {
            this.qualifiedNorm = qualifiedNorm;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalTimeString(String totalTimeString) {
            this.totalTimeString = totalTimeString;
        }

        public void setUserExamCount(int userExamCount) {
            this.userExamCount = userExamCount;
        }
    }
}
