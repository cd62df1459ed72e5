/*
 * Holds one paged response listing specials: a result code and description wrap a DataBean, which
 * carries paging counters and a list of SpecialInfosBean entries. Instances are filled through the
 * setters and read back through the getters, and no method checks or derives any value.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist;

import java.util.List;

public class SpecialBean {

    /**
     * The result code and description are stored exactly as given, and nothing here compares them
     * against an expected value.
     */
    private String resultCode;
    private String resultDesc;
    /**
     * Stays null until setData is called, so a caller reaching through getData() to the list must
     * handle a missing data block.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results: the three int counters default to 0 when never set, and specialInfos
     * stays null rather than empty.
     */
    public static class DataBean {

        private int currentPage;
        private int pageSize;
        private int totalCount;
        /**
         * A null list and an empty list are different states for readers of getSpecialInfos.
         */
        private List<SpecialInfosBean> specialInfos;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<SpecialInfosBean> getSpecialInfos() {
            return specialInfos;
        }

        public void setSpecialInfos(List<SpecialInfosBean> specialInfos) {
            this.specialInfos = specialInfos;
        }

        /**
         * One list entry: times and the follow flag are kept as raw strings, while follower and
         * click counts are ints that default to 0.
         */
        public static class SpecialInfosBean {

            private String title;
            /**
             * Kept as a String, not a boolean, so any value is passed through unchanged;
             * SpecialTrackParams.BodyBean carries a field of the same name and type.
             */
            private String followFlag;
            private String onlineTime;
            private int followerNum;
            private int clickNum;
            private String thumbnailUrl;
            private String publishTime;
            private String coverImgUrl;
            /**
             * SpecialTrackParams.BodyBean also pairs a String id with a follow flag.
             */
            private String id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFollowFlag() {
                return followFlag;
            }

            public void setFollowFlag(String followFlag) {
                this.followFlag = followFlag;
            }

            public String getOnlineTime() {
                return onlineTime;
            }

            public void setOnlineTime(String onlineTime) {
                this.onlineTime = onlineTime;
            }

            public int getFollowerNum() {
                return followerNum;
            }

            public void setFollowerNum(int followerNum) {
                this.followerNum = followerNum;
            }

            public int getClickNum() {
                return clickNum;
            }

            public void setClickNum(int clickNum) {
                this.clickNum = clickNum;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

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
        }
    }
}
