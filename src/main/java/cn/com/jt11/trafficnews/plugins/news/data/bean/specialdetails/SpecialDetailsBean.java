/*
 * Holds one special-topic detail response: an outer result code and description around a DataBean.
 * The DataBean groups a SpecialInfoBean describing the topic, a list of NewsInfosBean entries, a
 * list of HotCommentsBean entries and a separate hot-comment count. Fields change only through
 * getters, setters and, for HotCommentsBean, one all-field constructor; nothing validates or
 * derives a value. Unset references stay null and unset ints stay 0, so readers going from data to
 * specialInfo or to either list need a null check at each step.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails;

import java.util.List;

public class SpecialDetailsBean {

    /**
     * Null until setData runs; every nested value below is reached through it.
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
         * Kept apart from hotComments: the class never sets it from hotComments.size(), so the two
         * can differ, for instance a count of 12 beside a list of 3 entries.
         */
        private int hotCommentNum;
        /**
         * The three containers are assigned independently, so any of them may be null while the
         * others are set.
         */
        private List<NewsInfosBean> newsInfos;
        private List<HotCommentsBean> hotComments;
        private SpecialInfoBean specialInfo;

        public int getHotCommentNum() {
            return hotCommentNum;
        }

        public List<HotCommentsBean> getHotComments() {
            return hotComments;
        }

        public List<NewsInfosBean> getNewsInfos() {
            return newsInfos;
        }

        public SpecialInfoBean getSpecialInfo() {
            return specialInfo;
        }

        public void setHotCommentNum(int hotCommentNum) {
            this.hotCommentNum = hotCommentNum;
        }

        /**
         * Stores the given list object itself, not a copy; the same holds for setNewsInfos below.
         */
        public void setHotComments(List<HotCommentsBean> hotComments) {
            this.hotComments = hotComments;
        }

        public void setNewsInfos(List<NewsInfosBean> newsInfos) {
            this.newsInfos = newsInfos;
        }

        public void setSpecialInfo(SpecialInfoBean specialInfo) {
            this.specialInfo = specialInfo;
        }

        /**
         * Static nested, so it can be built as new SpecialDetailsBean.DataBean.NewsInfosBean()
         * with no outer instances.
         */
        public static class NewsInfosBean {

            private String id;
            private String title;
            private String publishTime;
            private String onlineTime;
            private String during;
            /**
             * Kept as a String, so any size arithmetic requires the caller to parse it first;
             * nothing here checks its format.
             */
            private String fileSize;
            private String coverNum;
            private String articleType;
            /**
             * Reached only through getAcount and setAcount, whose names differ from the field
             * name.
             */
            private String account;
            private String contentType;
            private String coverImgUrl;
            /**
             * videoCover, videoUrl and coverImgUrl are separate fields; the class never fills one
             * from another, so each must be set on its own.
             */
            private String videoCover;
            private String videoUrl;
            /**
             * Declared as List, so any List implementation, including an unmodifiable one, is
             * accepted and stored as given.
             */
            private List<String> thumbnailUrls;

            public String getAcount() {
                return account;
            }

            public String getArticleType() {
                return articleType;
            }

            public String getContentType() {
                return contentType;
            }

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public String getCoverNum() {
                return coverNum;
            }

            public String getDuring() {
                return during;
            }

            public String getFileSize() {
                return fileSize;
            }

            public String getId() {
                return id;
            }

            public String getOnlineTime() {
                return onlineTime;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public List<String> getThumbnailUrls() {
                return thumbnailUrls;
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

            public void setAcount(String account) {
                this.account = account;
            }

            public void setArticleType(String articleType) {
                this.articleType = articleType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public void setCoverImgUrl(String coverImgUrl) {
                this.coverImgUrl = coverImgUrl;
            }

            public void setCoverNum(String coverNum) {
                this.coverNum = coverNum;
            }

            public void setDuring(String during) {
                this.during = during;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOnlineTime(String onlineTime) {
                this.onlineTime = onlineTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setThumbnailUrls(List<String> thumbnailUrls) {
                this.thumbnailUrls = thumbnailUrls;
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

        /**
         * Declares only the ten-argument constructor, so there is no no-argument constructor and
         * every instance must be created with all ten values.
         */
        public static class HotCommentsBean {

            private String id;
            private String content;
            /**
             * publishTime and createTime are two separate String fields; neither is parsed,
             * compared or derived from the other here.
             */
            private String publishTime;
            private String userId;
            private String headImg;
            private String nickName;
            /**
             * The only int in a comment entry. goodFlag beside it is a String kept separately, and
             * nothing links the flag to the count.
             */
            private int goodNum;
            private String goodFlag;
            private String createTime;
            private String rankCode;


            /**
             * Takes its arguments in this exact order: id, content, publishTime, userId, headImg,
             * nickName, goodNum, goodFlag, createTime, rankCode. Nine of them are Strings, so
             * swapping two of those still compiles and silently puts data in the wrong fields.
             */
            public HotCommentsBean(String id, String content, String publishTime, String userId, String headImg,
                                   String nickName, int goodNum, String goodFlag, String createTime,
                                   String rankCode) {
                this.id = id;
                this.content = content;
                this.publishTime = publishTime;
                this.userId = userId;
                this.headImg = headImg;
                this.nickName = nickName;
                this.goodNum = goodNum;
                this.goodFlag = goodFlag;
                this.createTime = createTime;
                this.rankCode = rankCode;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGoodFlag() {
                return goodFlag;
            }

            public int getGoodNum() {
                return goodNum;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getRankCode() {
                return rankCode;
            }

            public String getUserId() {
                return userId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setGoodFlag(String goodFlag) {
                this.goodFlag = goodFlag;
            }

            public void setGoodNum(int goodNum) {
                this.goodNum = goodNum;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setRankCode(String rankCode) {
                this.rankCode = rankCode;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Describes the topic itself; when unset, its counters default to 0 and its flag, text and
         * URL fields default to null.
         */
        public static class SpecialInfoBean {

            private String id;
            private String title;
            private String coverImgUrl;
            /**
             * clickNum, commentNum, likesNum, followerNum and goodNum are separate int counters;
             * none is derived from another or from the lists in DataBean.
             */
            private int clickNum;
            private int commentNum;
            private int likesNum;
            private int followerNum;
            /**
             * The flags are Strings rather than booleans, so null, empty and any other value are
             * all distinct states that readers must handle.
             */
            private String likeFlag;
            /**
             * Shares its name and its pairing with goodNum with the fields on HotCommentsBean, but
             * these are separate fields belonging to the topic, not to any comment.
             */
            private String goodFlag;
            private String followFlag;
            private int goodNum;
            /**
             * Stored exactly as given; the class neither builds nor checks this URL.
             */
            private String showDetailUrl;
            private String description;

            public int getClickNum() {
                return clickNum;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public String getDescription() {
                return description;
            }

            public String getFollowFlag() {
                return followFlag;
            }

            public int getFollowerNum() {
                return followerNum;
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

            public String getShowDetailUrl() {
                return showDetailUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setClickNum(int clickNum) {
                this.clickNum = clickNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setCoverImgUrl(String coverImgUrl) {
                this.coverImgUrl = coverImgUrl;
            }

            /**
             * Like every setter in this file, this overwrites the field without any check, so
             * passing null clears the value.
             */
            public void setDescription(String description) {
                this.description = description;
            }

            public void setFollowFlag(String followFlag) {
                this.followFlag = followFlag;
            }

            public void setFollowerNum(int followerNum) {
                this.followerNum = followerNum;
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

            public void setShowDetailUrl(String showDetailUrl) {
                this.showDetailUrl = showDetailUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
