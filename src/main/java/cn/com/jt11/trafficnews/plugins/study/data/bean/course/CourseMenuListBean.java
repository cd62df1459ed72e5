/*
 * Holds a course catalogue response as a three-level tree. The outer object carries resultCode,
 * resultDesc and one DataBean; DataBean holds course-wide totals and a list of ChaptersBean; each
 * chapter holds a list of SectionsBean. Every class in the tree implements Serializable, so the
 * whole tree can go through Java serialization as long as the List objects stored in it are
 * themselves serializable. Apart from isExpansion, every field starts at null or 0 and changes
 * only through its setter.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.course;

import java.io.Serializable;
import java.util.List;

/**
 * 课程目录
 */
public class CourseMenuListBean implements Serializable {

    /**
     * None of the four classes declares serialVersionUID, so the JVM computes one from each
     * class's shape; adding, removing or retyping a field changes it and makes copies serialized
     * before the change fail to read back.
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
     * Course-wide summary beside the chapter list. chapterTotal and sectionTotal are stored
     * values, not counts taken from chapters or their sections, so they can differ from the actual
     * list sizes.
     */
    public static class DataBean implements Serializable {

        private int chapterTotal;
        private String courseId;
        private int isRandomFace;
        /**
         * periodTotal and userPeriodTotal are long; nothing here sums them from the chapters or
         * checks one against the other.
         */
        private long periodTotal;
        private int sectionTotal;
        private long userPeriodTotal;
        /**
         * Kept by reference and may be null. The declared type List does not extend Serializable,
         * so serialization succeeds only if the list object actually stored here is a serializable
         * implementation.
         */
        private List<ChaptersBean> chapters;

        public int getChapterTotal() {
            return chapterTotal;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public String getCourseId() {
            return courseId;
        }

        public int getIsRandomFace() {
            return isRandomFace;
        }

        public long getPeriodTotal() {
            return periodTotal;
        }

        public int getSectionTotal() {
            return sectionTotal;
        }

        public long getUserPeriodTotal() {
            return userPeriodTotal;
        }

        public void setChapterTotal(int chapterTotal) {
            this.chapterTotal = chapterTotal;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setIsRandomFace(int isRandomFace) {
            this.isRandomFace = isRandomFace;
        }

        public void setPeriodTotal(long periodTotal) {
            this.periodTotal = periodTotal;
        }

        public void setSectionTotal(int sectionTotal) {
            this.sectionTotal = sectionTotal;
        }

        public void setUserPeriodTotal(long userPeriodTotal) {
            this.userPeriodTotal = userPeriodTotal;
        }

        /**
         * One chapter: its own flags, its sections, and a local int that is not mirrored in
         * SectionsBean.
         */
        public static class ChaptersBean implements Serializable {

            private int contentType;
            private String id;
            private String indexName;
            private int isClick;
            private int isEndFace;
            private int isFinish;
            private int status;
            private String title;
            /**
             * Kept by reference like chapters; null when never set, so code walking sections must
             * check before looping.
             */
            private List<SectionsBean> sections;
            /**
             * Unlike every other int in this tree, which reads 0 on a new object, this one reads
             * 1. Java deserialization does not rerun field initialisers, so a deserialized chapter
             * keeps the value it had when written, not 1.
             */
            private int isExpansion=1;//是否展开，默认为1

            public int getContentType() {
                return contentType;
            }

            public String getId() {
                return id;
            }

            public String getIndexName() {
                return indexName;
            }

            public int getIsClick() {
                return isClick;
            }

            public int getIsEndFace() {
                return isEndFace;
            }

            public int getIsExpansion() {
                return isExpansion;
            }

            public int getIsFinish() {
                return isFinish;
            }

            public List<SectionsBean> getSections() {
                return sections;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndexName(String indexName) {
                this.indexName = indexName;
            }

            public void setIsClick(int isClick) {
                this.isClick = isClick;
            }

            public void setIsEndFace(int isEndFace) {
                this.isEndFace = isEndFace;
            }

            /**
             * Accepts any int; nothing here limits the value to 0 or 1.
             */
            public void setIsExpansion(int isExpansion) {
                this.isExpansion = isExpansion;
            }

            public void setIsFinish(int isFinish) {
                this.isFinish = isFinish;
            }

            public void setSections(List<SectionsBean> sections) {
                this.sections = sections;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Leaf of the tree; it repeats the chapter's flag fields, lacks isExpansion and
             * sections, and adds duration.
             */
            public static class SectionsBean implements Serializable {

                private int contentType;
                /**
                 * duration is stored as a String; nothing in this class parses it or adds it into
                 * periodTotal.
                 */
                private String duration;
                private String id;
                private String indexName;
                private int isClick;
                private int isEndFace;
                private int isFinish;
                private int status;
                private String title;

                public int getContentType() {
                    return contentType;
                }

                public String getDuration() {
                    return duration;
                }

                public String getId() {
                    return id;
                }

                public String getIndexName() {
                    return indexName;
                }

                public int getIsClick() {
                    return isClick;
                }

                public int getIsEndFace() {
                    return isEndFace;
                }

                public int getIsFinish() {
                    return isFinish;
                }

                public int getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public void setContentType(int contentType) {
                    this.contentType = contentType;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIndexName(String indexName) {
                    this.indexName = indexName;
                }

                public void setIsClick(int isClick) {
                    this.isClick = isClick;
                }

                public void setIsEndFace(int isEndFace) {
                    this.isEndFace = isEndFace;
                }

                public void setIsFinish(int isFinish) {
                    this.isFinish = isFinish;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
