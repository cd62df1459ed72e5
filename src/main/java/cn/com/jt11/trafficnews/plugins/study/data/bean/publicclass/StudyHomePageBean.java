/*
 * Holds the response for a study home page: a result code, a result description and a payload that
 * groups four lists of entries with two string fields. Each list has its own entry class, and
 * these classes share no common base, so code that shows them must handle each shape separately.
 * Three entry classes identify a course by a string courseId, while the banner entry uses
 * contentId with an int contentType. All classes are plain holders with no validation or derived
 * values: setters store references as given and getters return them.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass;

import java.util.List;

public class StudyHomePageBean {


    /**
     * Null until setData is called; nothing here builds a default payload.
     */
    private DataBean data;
    /**
     * A string, so it is compared with equals; this class gives no meaning to particular codes.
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
     * Static nested payload: four independently set lists plus two string fields, so any list may
     * be null while the others are filled.
     */
    public static class DataBean {


        private List<BannerListBean> bannerList;
        /**
         * This and missingType are plain strings with no parsing or checking here; their content
         * is left to callers.
         */
        private String educationType;
        private List<ExcellentCourseListBean> excellentCourseList;
        private String missingType;
        private List<OnlineCourseListBean> onlineCourseList;
        private List<OpenCourseListBean> openCourseList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public String getEducationType() {
            return educationType;
        }

        public List<ExcellentCourseListBean> getExcellentCourseList() {
            return excellentCourseList;
        }

        public String getMissingType() {
            return missingType;
        }

        public List<OnlineCourseListBean> getOnlineCourseList() {
            return onlineCourseList;
        }

        public List<OpenCourseListBean> getOpenCourseList() {
            return openCourseList;
        }

        /**
         * Stores the list reference itself, so later changes to the caller's list show through
         * getBannerList.
         */
        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public void setEducationType(String educationType) {
            this.educationType = educationType;
        }

        public void setExcellentCourseList(List<ExcellentCourseListBean> excellentCourseList) {
            this.excellentCourseList = excellentCourseList;
        }

        public void setMissingType(String missingType) {
            this.missingType = missingType;
        }

        public void setOnlineCourseList(List<OnlineCourseListBean> onlineCourseList) {
            this.onlineCourseList = onlineCourseList;
        }

        public void setOpenCourseList(List<OpenCourseListBean> openCourseList) {
            this.openCourseList = openCourseList;
        }

        /**
         * Entry in openCourseList: five string fields, with the lecturer given as a single string
         * rather than as separate id and name fields.
         */
        public static class OpenCourseListBean {
            private String courseId;
            private String introduction;
            private String lecturer;
            private String logo;
            private String name;

            public String getCourseId() {
                return courseId;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getLecturer() {
                return lecturer;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setLecturer(String lecturer) {
                this.lecturer = lecturer;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Entry in onlineCourseList; its two int fields default to 0 and its string fields to null
         * until set.
         */
        public static class OnlineCourseListBean {
            private String ativeTitle;
            private String courseId;
            private String fullSpell;
            private String imgUrl;
            /**
             * isTrySee and trySeeTime are independent ints; nothing here ties one to the other, so
             * a caller must check both.
             */
            private int isTrySee;
            private String title;
            private int trySeeTime;

            public String getAtiveTitle() {
                return ativeTitle;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getFullSpell() {
                return fullSpell;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getIsTrySee() {
                return isTrySee;
            }

            public String getTitle() {
                return title;
            }

            public int getTrySeeTime() {
                return trySeeTime;
            }

            public void setAtiveTitle(String ativeTitle) {
                this.ativeTitle = ativeTitle;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setFullSpell(String fullSpell) {
                this.fullSpell = fullSpell;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setIsTrySee(int isTrySee) {
                this.isTrySee = isTrySee;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTrySeeTime(int trySeeTime) {
                this.trySeeTime = trySeeTime;
            }
        }

        /**
         * Entry in excellentCourseList; unlike the open-course entry it carries the lecturer as
         * separate id, name and head-image fields.
         */
        public static class ExcellentCourseListBean {
            private String courseId;
            private String imgUrl;
            private String lecturerHeadImgUrl;
            private String lecturerId;
            private String lecturerName;
            private String title;

            public String getCourseId() {
                return courseId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLecturerHeadImgUrl() {
                return lecturerHeadImgUrl;
            }

            public String getLecturerId() {
                return lecturerId;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public String getTitle() {
                return title;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setLecturerHeadImgUrl(String lecturerHeadImgUrl) {
                this.lecturerHeadImgUrl = lecturerHeadImgUrl;
            }

            public void setLecturerId(String lecturerId) {
                this.lecturerId = lecturerId;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Entry in bannerList; fields match the keys listed in the block below, with contentType
         * an int defaulting to 0 and the rest strings defaulting to null.
         */
        public static class BannerListBean {
            /**
             * contentId :
             * contentType : 0
             * imgUrl :
             * title :
             */

            private String contentId;
            private int contentType;
            private String imgUrl;
            private String title;

            public String getContentId() {
                return contentId;
            }

            public int getContentType() {
                return contentType;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            /**
             * Any int is stored; no range is enforced for contentType.
             */
            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            /**
             * Like the other setters it accepts null and overwrites the previous value.
             */
            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
