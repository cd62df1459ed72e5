/*
 * Holds the reply to a video list request: a result code and description beside a DataBean that
 * carries paging figures and the list of videos. Values only pass through getters and setters,
 * with no checks or conversion, so whatever fills an instance decides which fields are present.
 * The nesting goes from the reply to DataBean, then to one VideoListBean per video.
 */
package cn.com.jt11.trafficnews.plugins.video.data.bean.videolist;

import java.util.List;

public class VideosListBean {

    private DataBean data;
    /**
     * Kept as a string, so a code must be compared with equals rather than ==, and it is null when
     * never set.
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
     * currentPage and pageSize are strings while recommendSize and totalCount are ints, so the two
     * counts read 0 when never set and cannot be told apart from a real zero.
     */
    public static class DataBean {
        private String currentPage;
        private String pageSize;
        private int recommendSize;
        private int totalCount;
        /**
         * Stays null until setVideoList is called. getVideoList hands back this same list
         * reference, so changes made through it show up in this bean.
         */
        private List<VideoListBean> videoList;

        public String getCurrentPage() {
            return currentPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public int getRecommendSize() {
            return recommendSize;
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

        public void setRecommendSize(int recommendSize) {
            this.recommendSize = recommendSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * Shares its simple name with the item class nested in VideoTagListBean.DataBean, but the
         * two are separate types in separate packages, so code using both must qualify one. Each
         * of its nineteen fields has one getter and one setter, and equality falls back to Object
         * identity.
         */
        public static class VideoListBean {
            private String account;
            /**
             * commentNum, fileLength and goodNum are ints that default to 0. In the tag list item,
             * commentNum and goodNum are strings and there is no fileLength, so values do not copy
             * across without conversion.
             */
            private int commentNum;
            private String during;
            private int fileLength;
            /**
             * Stays text. MyDetailVideoView takes a fileSize string and concatenates it directly
             * into its traffic notices.
             */
            private String fileSize;
            private String goodFlag;
            private int goodNum;
            private String headImgUrl;
            /**
             * id is a plain string, and nothing here enforces that the ids in one list are unique.
             */
            private String id;
            private String likeFlag;
            /**
             * onlineTime and publishTime are held as strings, so any date arithmetic has to parse
             * them first.
             */
            private String onlineTime;
            private String publishTime;
            private String rankCode;
            private String shareUrl;
            private String tagLabel;
            private String title;
            private String userId;
            private String videoCover;
            private String videoUrl;

            public String getAccount() {
                return account;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public String getDuring() {
                return during;
            }

            public int getFileLength() {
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

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getId() {
                return id;
            }

            public String getLikeFlag() {
                return likeFlag;
            }

            public String getOnlineTime() {
                return onlineTime;
            }

            public String getPublishTime() {
                return publishTime;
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

            /**
             * Setters assign without checks, so null or empty strings are stored as given.
             */
            public void setAccount(String account) {
                this.account = account;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setDuring(String during) {
                this.during = during;
            }

            public void setFileLength(int fileLength) {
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

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLikeFlag(String likeFlag) {
                this.likeFlag = likeFlag;
            }

            public void setOnlineTime(String onlineTime) {
                this.onlineTime = onlineTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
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
