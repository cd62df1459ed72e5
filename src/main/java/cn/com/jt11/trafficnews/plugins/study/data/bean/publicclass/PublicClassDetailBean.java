/*
 * Holds one response made of a result code, a result description and a data payload, which splits
 * into an ordered list of catalogue entries and a single content block. Catalogue entries carry
 * the same ten scalar fields as their nested section entries, plus a list of those sections, so
 * the catalogue is a two-level tree. The content block holds counters and text alongside a list of
 * lecturer entries. Every class is a plain holder: setters store what they are given, getters hand
 * it back, and nothing is checked or derived.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass;

import java.util.List;

public class PublicClassDetailBean {

    /**
     * Null until setData is called; a reader must check it before walking into the catalogue or
     * content, since nothing here creates a default DataBean.
     */
    private DataBean data;
    /**
     * Held as text rather than a number, so comparisons against it need equals; no code here gives
     * meaning to any particular value.
     */
    private String resultCode;
    private String resultDesc;

    /**
     * Returns the same DataBean reference that was stored, so changes made through it are seen by
     * every other holder of this response.
     */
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
     * Static nested, so it can be created without an enclosing PublicClassDetailBean; it pairs the
     * ordered catalogue with the single content block of one response.
     */
    public static class DataBean {

        /**
         * Null when never set, which is distinct from an empty list, so callers iterating it must
         * handle both cases.
         */
        private List<CourseCatalogueBean> courseCatalogue;
        private CourseContentBean courseContent;

        public List<CourseCatalogueBean> getCourseCatalogue() {
            return courseCatalogue;
        }

        public CourseContentBean getCourseContent() {
            return courseContent;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later adds or removes on that list
         * show through getCourseCatalogue, and duplicate or null elements are kept as given.
         */
        public void setCourseCatalogue(List<CourseCatalogueBean> courseCatalogue) {
            this.courseCatalogue = courseCatalogue;
        }

        public void setCourseContent(CourseContentBean courseContent) {
            this.courseContent = courseContent;
        }

        /**
         * One catalogue entry; its scalar fields match the keys listed in the block below, and its
         * sections list nests entries of the same shape one level down.
         */
        public static class CourseCatalogueBean {
            /**
             * contentType : 0
             * duration : 0
             * id :
             * indexName :
             * isClick : 0
             * sections : [{"contentType":0,"duration":0,"id":"","indexName":"","isClick":0,"title":"","trySeeStatus":0,"trySeeTime":0,"videoCover":"","videoUrl":""}]
             * title :
             * trySeeStatus : 0
             * trySeeTime : 0
             * videoCover :
             * videoUrl :
             */

            private int contentType;
            /**
             * A long, unlike the int trySeeTime, so the two fields have different ranges; mixing
             * them in arithmetic widens the int to long.
             */
            private long duration;
            private String id;
            private String indexName;
            /**
             * Kept as a raw int defaulting to 0; nothing restricts it to particular values, so any
             * int the setter receives is stored.
             */
            private int isClick;
            private String title;
            private int trySeeStatus;
            private int trySeeTime;
            private String videoCover;
            private String videoUrl;
            /**
             * Child entries of the same scalar shape; null until setSections runs, so an entry
             * with no children may carry either null or an empty list.
             */
            private List<SectionsBean> sections;

            public int getContentType() {
                return contentType;
            }

            public long getDuration() {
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

            public String getTitle() {
                return title;
            }

            public int getTrySeeStatus() {
                return trySeeStatus;
            }

            public int getTrySeeTime() {
                return trySeeTime;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            /**
             * Returns the live list, so removing an element from the result also removes it from
             * this entry.
             */
            public List<SectionsBean> getSections() {
                return sections;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public void setDuration(long duration) {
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

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTrySeeStatus(int trySeeStatus) {
                this.trySeeStatus = trySeeStatus;
            }

            public void setTrySeeTime(int trySeeTime) {
                this.trySeeTime = trySeeTime;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public void setSections(List<SectionsBean> sections) {
                this.sections = sections;
            }

            /**
             * Leaf level of the catalogue tree: the same ten scalar fields as CourseCatalogueBean
             * but no list of its own, so nesting stops here.
             */
            public static class SectionsBean {
                /**
                 * contentType : 0
                 * duration : 0
                 * id :
                 * indexName :
                 * isClick : 0
                 * title :
                 * trySeeStatus : 0
                 * trySeeTime : 0
                 * videoCover :
                 * videoUrl :
                 */

                private int contentType;
                /**
                 * Same split as in the parent entry: duration is a long while trySeeTime below is
                 * an int.
                 */
                private long duration;
                private String id;
                private String indexName;
                private int isClick;
                private String title;
                private int trySeeStatus;
                private int trySeeTime;
                private String videoCover;
                private String videoUrl;

                public int getContentType() {
                    return contentType;
                }

                public long getDuration() {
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

                public String getTitle() {
                    return title;
                }

                public int getTrySeeStatus() {
                    return trySeeStatus;
                }

                public int getTrySeeTime() {
                    return trySeeTime;
                }

                public String getVideoCover() {
                    return videoCover;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setContentType(int contentType) {
                    this.contentType = contentType;
                }

                /**
                 * No check on sign or size, so a negative duration is stored as given.
                 */
                public void setDuration(long duration) {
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

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTrySeeStatus(int trySeeStatus) {
                    this.trySeeStatus = trySeeStatus;
                }

                public void setTrySeeTime(int trySeeTime) {
                    this.trySeeTime = trySeeTime;
                }

                public void setVideoCover(String videoCover) {
                    this.videoCover = videoCover;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }
            }
        }

        /**
         * The single content block of the response; counts and text sit alongside a list of
         * lecturer entries whose keys are listed in the block below.
         */
        public static class CourseContentBean {
            /**
             * chapterTotal : 0
             * courseId :
             * courseLecturer : [{"expansion":0,"headImgUrl":"","id":"","introduce":"","name":"","position":""}]
             * courseName :
             * introduction :
             * isChapter : 0
             * logo :
             * sectionTotal : 0
             * shareUrl :
             */

            private int chapterTotal;
            private String courseId;
            private String courseName;
            private String introduction;
            private int isChapter;
            private String logo;
            /**
             * Stored independently of the catalogue; nothing here computes this or chapterTotal
             * from the lists, so they can disagree with the number of entries actually present.
             */
            private int sectionTotal;
            private String shareUrl;
            /**
             * Null until setCourseLecturer is called; each element is a CourseLecturerBean.
             */
            private List<CourseLecturerBean> courseLecturer;

            public int getChapterTotal() {
                return chapterTotal;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getIsChapter() {
                return isChapter;
            }

            public String getLogo() {
                return logo;
            }

            public int getSectionTotal() {
                return sectionTotal;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public List<CourseLecturerBean> getCourseLecturer() {
                return courseLecturer;
            }

            public void setChapterTotal(int chapterTotal) {
                this.chapterTotal = chapterTotal;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setIsChapter(int isChapter) {
                this.isChapter = isChapter;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setSectionTotal(int sectionTotal) {
                this.sectionTotal = sectionTotal;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            /**
             * Stores the given list reference, so this bean and the caller share one list and see
             * each other's changes.
             */
            public void setCourseLecturer(List<CourseLecturerBean> courseLecturer) {
                this.courseLecturer = courseLecturer;
            }

            /**
             * Flat leaf record for one lecturer: one int field and five string fields, with no
             * nested lists.
             */
            public static class CourseLecturerBean {
                /**
                 * expansion : 0
                 * headImgUrl :
                 * id :
                 * introduce :
                 * name :
                 * position :
                 */

                private int expansion;
                /**
                 * This and the other string fields start as null until their setters run, while
                 * expansion above starts at 0, the default for an int field.
                 */
                private String headImgUrl;
                private String id;
                private String introduce;
                private String name;
                private String position;

                public int getExpansion() {
                    return expansion;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public String getId() {
                    return id;
                }

                public String getIntroduce() {
                    return introduce;
                }

                public String getName() {
                    return name;
                }

                public String getPosition() {
                    return position;
                }

                public void setExpansion(int expansion) {
                    this.expansion = expansion;
                }

                public void setHeadImgUrl(String headImgUrl) {
                    this.headImgUrl = headImgUrl;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Like every setter in this file, it accepts null and overwrites any earlier value
                 * without checking it.
                 */
                public void setPosition(String position) {
                    this.position = position;
                }
            }
        }
    }
}
