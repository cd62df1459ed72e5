/*
 * Holds one news-list response as a three-level tree. The outer object carries a result code and a
 * description next to a DataBean. The DataBean carries paging counts and a list of NewsListBean
 * items, and each item carries the fields for one entry. Every class is a plain holder with
 * private fields and one getter and setter per field. None declares a constructor, so each starts
 * with zero ints and null references until its setters run, and nothing checks or derives a value.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.newslist;

import java.util.ArrayList;
import java.util.List;

/*
 * 新闻列表数据实体类
 */
public class NewsBean {

    /**
     * Null until setData is called, so readers must check it before reaching into the paging
     * fields or the item list.
     */
    private DataBean data;
    /**
     * Kept as a String, so code that tests it must compare strings, not numbers; an unset code is
     * null rather than empty.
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
     * Static nested, so it can be created as new NewsBean.DataBean() without an outer NewsBean
     * instance.
     */
    public static class DataBean {

        private String id;
        private int currentPage;
        private int pageSize;
        /**
         * Nothing ties totalCount, topSize or recommendSize to newsList.size(). All four are set
         * independently and may disagree; for example, a totalCount of 50 can sit beside a list of
         * 10 items.
         */
        private int totalCount;
        private int topSize;
        private int recommendSize;
        /**
         * Null until setNewsList runs, which is a different state from an empty list and needs its
         * own check before iterating.
         */
        private List<NewsListBean> newsList;

        public int getCurrentPage() {
            return currentPage;
        }

        public String getId() {
            return id;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getRecommendSize() {
            return recommendSize;
        }

        public int getTopSize() {
            return topSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNewsList(List<NewsListBean> newsList) {
            // Stores the caller's list object itself rather than a copy, so later additions or
            // removals on that list show through getNewsList.
            this.newsList = newsList;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRecommendSize(int recommendSize) {
            this.recommendSize = recommendSize;
        }

        public void setTopSize(int topSize) {
            this.topSize = topSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Static nested two levels deep, so it is built as new NewsBean.DataBean.NewsListBean()
         * with no outer instances.
         */
        public static class NewsListBean {

            private String id;
            private String title;
            /**
             * An int rather than a boolean, defaulting to 0; the class puts no range on it, so any
             * int can be stored.
             */
            private int isTop;
            private String publishTime;
            private String onlineTime;
            private String during;
            private String coverNum;
            private String contentType;
            /**
             * Read and written only through getAcount and setAcount, whose names differ from the
             * field name; there is no getAccount to call.
             */
            private String account;
            private String coverImgUrl;
            /**
             * Stored as a separate int; the item holds no comment list it could be checked
             * against.
             */
            private int commentNum;
            private String ratio;
            private String videoCover;
            /**
             * Declared as ArrayList rather than List, so setThumbnailUrls accepts only ArrayList
             * instances, unlike the List-typed newsList above.
             */
            private ArrayList<String> thumbnailUrls;

            public String getAcount() {
                return account;
            }

            public int getCommentNum() {
                return commentNum;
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

            public String getId() {
                return id;
            }

            public int getIsTop() {
                return isTop;
            }

            public String getOnlineTime() {
                return onlineTime;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getRatio() {
                return ratio;
            }

            public ArrayList<String> getThumbnailUrls() {
                return thumbnailUrls;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public void setAcount(String acount) {
                this.account = acount;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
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

            public void setId(String id) {
                this.id = id;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }

            public void setOnlineTime(String onlineTime) {
                this.onlineTime = onlineTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }

            public void setThumbnailUrls(ArrayList<String> thumbnailUrls) {
                this.thumbnailUrls = thumbnailUrls;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }
        }

    }
}
