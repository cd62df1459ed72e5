package cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail;

import java.util.List;

/**
 * Reply to a video detail request: the video itself and one page of recommended videos.
 */
public class VideoDetailBean {
    private String resultCode;
    private String resultDesc;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * totalCount counts all recommended videos, of which recommendVideos is the requested page.
     */
    public static class DataBean {
        private InfosBean infos;
        private List<RecommendVideosBean> recommendVideos;
        private int totalCount;

        public InfosBean getInfos() {
            return infos;
        }

        public List<RecommendVideosBean> getRecommendVideos() {
            return recommendVideos;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * One video with its author and counters. The flags are "1" (done by this user) or "0":
         * goodFlag a like, likeFlag a bookmark, attentionFlag following the author. during is the
         * shown length ("mm:ss") and openUp (1 = text expanded) is kept by the screen, not sent.
         */
        public static class InfosBean {
            private String id;
            private String userId;
            private String account;
            private String headImgUrl;
            private String rankCode;
            private String title;
            private String content;
            private String publishTime;
            private String videoUrl;
            private String videoCover;
            private String during;
            private String fileSize;
            private String shareUrl;
            private String commentNum;
            private String goodNum;
            private String goodFlag;
            private String likeFlag;
            private String attentionFlag;
            private int openUp;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getAccount() {
                return account;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getRankCode() {
                return rankCode;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public String getDuring() {
                return during;
            }

            public String getFileSize() {
                return fileSize;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public String getGoodNum() {
                return goodNum;
            }

            public void setGoodNum(String goodNum) {
                this.goodNum = goodNum;
            }

            public String getGoodFlag() {
                return goodFlag;
            }

            public void setGoodFlag(String goodFlag) {
                this.goodFlag = goodFlag;
            }

            public String getLikeFlag() {
                return likeFlag;
            }

            public void setLikeFlag(String likeFlag) {
                this.likeFlag = likeFlag;
            }

            public String getAttentionFlag() {
                return attentionFlag;
            }

            public void setAttentionFlag(String attentionFlag) {
                this.attentionFlag = attentionFlag;
            }

            public int getOpenUp() {
                return openUp;
            }

            public void setOpenUp(int openUp) {
                this.openUp = openUp;
            }
        }

        /**
         * A recommended video, shown under the playing one: the same fields as the video itself.
         */
        public static class RecommendVideosBean extends InfosBean {
        }
    }
}
