/*
 * Holds a paged list response for published videos, shaped like the news list response: a result
 * code and description beside a data part with paging numbers and a list of video records. Unlike
 * the news response, the data part keeps currentPage and pageSize as ints and adds a newsCount.
 * Each video record also carries file and playback details. Getters return exactly what setters
 * stored, so unset object fields read null and unset ints read 0.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish;

import java.util.List;

public class PublishVideoListBean {

    /**
     * Null until setData runs, so calling getData().getVideoOtherListVoPage() on an unset bean
     * throws NullPointerException.
     */
    private DataBean data;
    private String resultDesc;
    private String resultCode;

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
     * All four counters are ints, so a missing value and a real zero both read 0. For example,
     * this class alone cannot tell an absent totalCount apart from a count of zero.
     */
    public static class DataBean {

        private int totalCount;
        private int currentPage;
        private int pageSize;
        /**
         * Each video record also has its own newsCount field; the two are separate values with
         * their own setters.
         */
        private int newsCount;
        private List<VideoOtherListVoPageBean> videoOtherListVoPage;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getNewsCount() {
            return newsCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Returns the stored list reference, not a copy, so edits made through it alter this bean.
         * It is null if the setter never ran.
         */
        public List<VideoOtherListVoPageBean> getVideoOtherListVoPage() {
            return videoOtherListVoPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setNewsCount(int newsCount) {
            this.newsCount = newsCount;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setVideoOtherListVoPage(List<VideoOtherListVoPageBean> videoOtherListVoPage) {
            this.videoOtherListVoPage = videoOtherListVoPage;
        }

        /**
         * One video record. coverNum and shareNum are ints here, whereas the news item keeps them
         * as Strings, so code handling both kinds cannot use one accessor type for these counts.
         */
        public static class VideoOtherListVoPageBean {

            private int coverNum;
            private int newsCount;
            private String id;
            private String title;
            /**
             * clickView stays a String even though the other counters are ints, so a view count
             * has to be parsed before any arithmetic.
             */
            private String clickView;
            private int shareNum;
            /**
             * during, fileSize and fileLength are kept as plain text with no unit or format
             * enforced here, so any parsing of durations or sizes happens where they are read.
             */
            private String during;
            private String fileSize;
            private String fileLength;
            private String status;
            /**
             * goodFlag and likeFlag hold text flags with no conversion, so the reader compares
             * them rather than this class.
             */
            private String goodFlag;
            private String likeFlag;
            /**
             * videoUrl and videoCover are stored as given, and nothing here checks that they are
             * well formed or non-empty.
             */
            private String videoUrl;
            private int goodNum;
            private String videoCover;
            private int commentNum;
            private String columnName;
            private String contentType;
            private int likesNum;
            private String publishTime;

            public String getClickView() {
                return clickView;
            }

            public String getColumnName() {
                return columnName;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public String getContentType() {
                return contentType;
            }

            public int getCoverNum() {
                return coverNum;
            }

            public String getDuring() {
                return during;
            }

            public String getFileLength() {
                return fileLength;
            }

            public String getFileSize() {
                return fileSize;
            }

            public String getGoodFlag() {
                return goodFlag;
            }

            public int getGoodNum() {
                return goodNum;
            }

            public String getId() {
                return id;
            }

            public String getLikeFlag() {
                return likeFlag;
            }

            public int getLikesNum() {
                return likesNum;
            }

            public int getNewsCount() {
                return newsCount;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public int getShareNum() {
                return shareNum;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setClickView(String clickView) {
                this.clickView = clickView;
            }

            public void setColumnName(String columnName) {
                this.columnName = columnName;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public void setCoverNum(int coverNum) {
                this.coverNum = coverNum;
            }

            public void setDuring(String during) {
                this.during = during;
            }

            public void setFileLength(String fileLength) {
                this.fileLength = fileLength;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public void setGoodFlag(String goodFlag) {
                this.goodFlag = goodFlag;
            }

            public void setGoodNum(int goodNum) {
                this.goodNum = goodNum;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLikeFlag(String likeFlag) {
                this.likeFlag = likeFlag;
            }

            public void setLikesNum(int likesNum) {
                this.likesNum = likesNum;
            }

            public void setNewsCount(int newsCount) {
                this.newsCount = newsCount;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            /**
             * Accepts an int, so a caller holding the share count as text, such as "12", must
             * parse it to 12 first. Text that is not numeric fails at that parse, not here.
             */
            public void setShareNum(int shareNum) {
                this.shareNum = shareNum;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}
