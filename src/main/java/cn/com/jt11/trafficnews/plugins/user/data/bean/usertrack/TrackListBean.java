/*
 * Holds a paged list response: a result code and description beside a data part with int paging
 * counters and a list of records. Each record keeps an id, title, status, two image addresses and
 * two timestamps, all as Strings. Getters return what setters stored, with null for unset objects
 * and 0 for unset ints.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack;

import java.util.List;

public class TrackListBean {

    /**
     * Null until setData runs, so callers reach specialInfos only after checking both data and the
     * list for null.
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
     * All three counters are ints, so an absent value reads 0. A response with totalCount 0 and
     * one that never set it look the same to callers.
     */
    public static class DataBean {

        private int totalCount;
        private int pageSize;
        private int currentPage;
        private List<SpecialInfosBean> specialInfos;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Returns the stored list itself, so changes made through it show in this bean.
         */
        public List<SpecialInfosBean> getSpecialInfos() {
            return specialInfos;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSpecialInfos(List<SpecialInfosBean> specialInfos) {
            this.specialInfos = specialInfos;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * One record. It has a single thumbnailUrl String, unlike the news item's list of
         * thumbnail URLs, alongside a separate coverImgUrl.
         */
        public static class SpecialInfosBean {

            private String id;
            private String title;
            private String coverImgUrl;
            private String status;
            /**
             * onlineTime and publishTime are two separate timestamps kept as raw text, and nothing
             * here parses or orders them.
             */
            private String onlineTime;
            private String publishTime;
            private String thumbnailUrl;

            public String getCoverImgUrl() {
                return coverImgUrl;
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

            public String getStatus() {
                return status;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setCoverImgUrl(String coverImgUrl) {
                this.coverImgUrl = coverImgUrl;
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

            public void setStatus(String status) {
                this.status = status;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
