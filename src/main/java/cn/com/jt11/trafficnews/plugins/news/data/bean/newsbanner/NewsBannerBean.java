/*
 * Models the reply for the news front page: a result code and description, plus a data object with
 * three lists of banners, news items and special topics. Each list element is a plain holder with
 * getters and setters. Reading a page means checking resultCode, then getData, then walking
 * whichever lists are present. No list is created here, so data and every list stay null until
 * set. The getters hand back the stored list itself, so changing that list changes the bean.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner;

import java.util.ArrayList;
import java.util.List;

public class NewsBannerBean {

    private DataBean data;
    /**
     * resultCode is a string, so compare it with equals rather than as a number.
     */
    private String resultCode;
    private String resultDesc;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public static class DataBean {
        /**
         * No order or length ties the three lists together, so each one is read and checked for
         * null on its own.
         */
        private List<BannerInfosBean> bannerInfos;
        private List<NewsInfosBean> newsInfos;
        private List<SpecialInfosBean> specialInfos;

        public List<BannerInfosBean> getBannerInfos() {
            return bannerInfos;
        }

        public void setBannerInfos(List<BannerInfosBean> bannerInfos) {
            this.bannerInfos = bannerInfos;
        }

        public List<NewsInfosBean> getNewsInfos() {
            return newsInfos;
        }

        public void setNewsInfos(List<NewsInfosBean> newsInfos) {
            this.newsInfos = newsInfos;
        }

        public List<SpecialInfosBean> getSpecialInfos() {
            return specialInfos;
        }

        public void setSpecialInfos(List<SpecialInfosBean> specialInfos) {
            this.specialInfos = specialInfos;
        }

        /**
         * One banner slide: bannerType gives its kind and linkId the content it leads to. The
         * sample above shows coverImgUrl as a path rather than a full URL and thumbnailUrl as
         * null, so display code must handle both forms.
         */
        public static class BannerInfosBean {
            /**
             * bannerType : activity
             * coverImgUrl : /image/1707/06/8430_11578.png
             * linkId : 20
             * thumbnailUrl : null
             */

            private String bannerType;
            private String coverImgUrl;
            private String linkId;
            /**
             * This field is not in the sample above; like every field here, it stays null until
             * set.
             */
            private String titleShort;
            private String thumbnailUrl;

            public String getBannerType() {
                return bannerType;
            }

            public void setBannerType(String bannerType) {
                this.bannerType = bannerType;
            }

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public void setCoverImgUrl(String coverImgUrl) {
                this.coverImgUrl = coverImgUrl;
            }

            public String getLinkId() {
                return linkId;
            }

            public void setLinkId(String linkId) {
                this.linkId = linkId;
            }

            public String getTitleShort() {
                return titleShort;
            }

            public void setTitleShort(String titleShort) {
                this.titleShort = titleShort;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }
        }

        /**
         * One entry in the news list. Times, counts such as coverNum, during and contentType are
         * all kept as raw strings, so any parsing or formatting happens in the caller.
         */
        public static class NewsInfosBean {

            private String id;
            private String title;
            private String coverImgUrl;
            private String publishTime;
            private String coverNum;
            private String account;
            private String during;
            /**
             * isTop and commentNum are ints, so an entry whose values were never set reads as 0
             * for both rather than null.
             */
            private int isTop;
            private String onlineTime;
            private String contentType;
            private int commentNum;
            /**
             * Declared as ArrayList rather than List, so the setter accepts only that class; the
             * field is null until set.
             */
            private ArrayList<String> thumbnailUrls;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public void setCoverImgUrl(String coverImgUrl) {
                this.coverImgUrl = coverImgUrl;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getCoverNum() {
                return coverNum;
            }

            public void setCoverNum(String coverNum) {
                this.coverNum = coverNum;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            /**
             * This pair and getAccount/setAccount share the one account field, so the last setter
             * called wins: setAccount("a") then setAcount("b") leaves both getters returning "b".
             */
            public String getAcount() {
                return account;
            }

            public void setAcount(String account) {
                this.account = account;
            }

            public String getDuring() {
                return during;
            }

            public void setDuring(String during) {
                this.during = during;
            }

            public int getIsTop() {
                return isTop;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }

            public String getOnlineTime() {
                return onlineTime;
            }

            public void setOnlineTime(String onlineTime) {
                this.onlineTime = onlineTime;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public ArrayList<String> getThumbnailUrls() {
                return thumbnailUrls;
            }

            public void setThumbnailUrls(ArrayList<String> thumbnailUrls) {
                this.thumbnailUrls = thumbnailUrls;
            }
        }

        /**
         * One special-topic entry with its own id and title. As with banners, the sample shows a
         * path-style coverImgUrl and a null thumbnailUrl, so both must be handled before display.
         */
        public static class SpecialInfosBean {
            /**
             * coverImgUrl : /image/1707/05/1779_10050.png
             * id : 33
             * thumbnailUrl : null
             */

            private String coverImgUrl;
            private String id;
            private String thumbnailUrl;
            private String title;

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public void setCoverImgUrl(String coverImgUrl) {
                this.coverImgUrl = coverImgUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
