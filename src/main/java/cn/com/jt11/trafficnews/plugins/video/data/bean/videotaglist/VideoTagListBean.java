/*
 * Holds the reply to a request for videos under one tag label: a result code and description
 * around a DataBean with paging figures and the video list. The shape follows VideosListBean but
 * is narrower: DataBean has no recommendSize, and each item keeps every value, counts included, as
 * a string. Nothing is checked or converted, and the getters return exactly what the setters
 * stored.
 */
package cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist;

import java.util.List;

public class VideoTagListBean {

    private DataBean data;
    /**
     * resultCode and resultDesc start null, so placing the literal first, as in
     * "1000".equals(code), avoids a null dereference.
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
     * Only totalCount is an int, and it reads 0 when never set. currentPage and pageSize are
     * returned as the strings stored.
     */
    public static class DataBean {
        private String currentPage;
        private String pageSize;
        private int totalCount;
        /**
         * Null until set. getVideoList returns this reference, not a copy, so callers share one
         * list with the bean.
         */
        private List<VideoListBean> videoList;

        public String getCurrentPage() {
            return currentPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * A separate type from VideosListBean.DataBean.VideoListBean despite the same simple name.
         * It lacks fileLength, onlineTime and publishTime, and the two item types cannot be
         * assigned to each other.
         */
        public static class VideoListBean {
            private String account;
            /**
             * commentNum and goodNum are strings here, so showing or comparing them as numbers
             * needs parsing, and a non-numeric value would make Integer.parseInt throw
             * NumberFormatException.
             */
            private String commentNum;
            private String during;
            private String fileSize;
            private String goodFlag;
            private String goodNum;
            private String headImgUrl;
            private String id;
            private String likeFlag;
            private String rankCode;
            private String shareUrl;
            /**
             * Each item's tagLabel is held separately from the tagLabel sent in
             * VideoTagListParams.BodyBean, and nothing here ties the two together.
             */
            private String tagLabel;
            private String title;
            private String userId;
            private String videoCover;
            private String videoUrl;

            /**
             * Each of the sixteen fields has one getter that returns the field as is and one
             * setter that stores its argument without checks.
             */
            public String getAccount() {
                return account;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public String getDuring() {
                return during;
            }

            public String getFileSize() {
                return fileSize;
            }

            public String getGoodFlag() {
                return goodFlag;
            }

            /**
             * Returns the stored text, which is null when never set rather than a default 0.
             */
            public String getGoodNum() {
                return goodNum;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getId() {
                return id;
            }

            public String getLikeFlag() {
                return likeFlag;
            }

            public String getRankCode() {
                return rankCode;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getTagLabel() {
                return tagLabel;
            }

            public String getTitle() {
                return title;
            }

            public String getUserId() {
                return userId;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public void setDuring(String during) {
                this.during = during;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public void setGoodFlag(String goodFlag) {
                this.goodFlag = goodFlag;
            }

            public void setGoodNum(String goodNum) {
                this.goodNum = goodNum;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLikeFlag(String likeFlag) {
                this.likeFlag = likeFlag;
            }

            public void setRankCode(String rankCode) {
                this.rankCode = rankCode;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public void setTagLabel(String tagLabel) {
                this.tagLabel = tagLabel;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUserId(String userId) {
                this.userId = userId;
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
