/*
 * Models a paged news search response in three levels. The outer object carries a result code, a
 * description and one DataBean. DataBean carries paging values and a list of PageListBean. Each
 * PageListBean describes one result item. A reader goes getData, then getPageList, then each item;
 * any level can be null if its setter never ran. Setters store references without checks and
 * getters return them unchanged.
 */
package cn.com.jt11.trafficnews.plugins.search.data.bean.news;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻搜索
 */

public class NewsBean {

    private String resultCode;
    private String resultDesc;
    /**
     * A single DataBean rather than a list; null until setData is called.
     */
    private DataBean data;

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
         * currentPage and pageSize are Strings while totalCount is an int, so any page arithmetic
         * must parse the two strings first, for example "10" to 10.
         */
        private String currentPage;
        private String pageSize;
        /**
         * An int defaults to 0, so a count that was never set cannot be told apart from a real
         * count of zero.
         */
        private int totalCount;
        private List<PageListBean> pageList;

        public String getCurrentPage() {
            return currentPage;
        }

        /**
         * Returns the stored list reference; it may be null, and callers that modify it change
         * this object.
         */
        public List<PageListBean> getPageList() {
            return pageList;
        }

        public String getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Keeps the caller's list rather than a copy, so later changes to that list are visible
         * through getPageList.
         */
        public void setPageList(List<PageListBean> pageList) {
            this.pageList = pageList;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * One search result item; every field is a String except thumbnailUrls, and none has a
         * default.
         */
        public static class PageListBean {

            private String onlineTime;
            private String title;
            private String id;
            private String coverImgUrl;
            private String videoCover;
            private String sourceType;
            private String coverNum;
            private String publishTime;
            private String contentType;
            /**
             * during and coverNum are held as text, so arithmetic on them needs parsing and must
             * handle null.
             */
            private String during;
            private String account;
            /**
             * Declared as ArrayList rather than List, so setThumbnailUrls accepts only an
             * ArrayList or a subclass of it.
             */
            private ArrayList<String> thumbnailUrls;

            /**
             * The accessors for the account field are spelled getAcount and setAcount; code
             * reading or writing this field must use those exact names.
             */
            public String getAcount() {
                return account;
            }

            /**
             * Returns the same list object held by the item, so adding or removing URLs through it
             * changes the item.
             */
            public ArrayList<String> getThumbnailUrls() {
                return thumbnailUrls;
            }

            public void setThumbnailUrls(ArrayList<String> thumbnailUrls) {
                this.thumbnailUrls = thumbnailUrls;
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

            public String getOnlineTime() {
                return onlineTime;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getSourceType() {
                return sourceType;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoCover() {
                return videoCover;
            }

            /**
             * Stores its argument into the account field despite the parameter name.
             */
            public void setAcount(String acount) {
                this.account = acount;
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

            public void setOnlineTime(String onlineTime) {
                this.onlineTime = onlineTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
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
