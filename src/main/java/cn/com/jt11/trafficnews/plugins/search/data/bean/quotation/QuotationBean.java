/*
 * Models a paged quotation response with the same three levels as NewsBean: an outer result code,
 * description and DataBean, a DataBean with paging values and a list, and PageListBean entries.
 * Each entry mixes text fields, int counters and text flags. Setters overwrite without checks and
 * getters return what was stored. Object fields that were never set read null, and int fields read
 * 0.
 */
package cn.com.jt11.trafficnews.plugins.search.data.bean.quotation;

import java.util.List;

public class QuotationBean {

    private String resultCode;
    private String resultDesc;
    /**
     * Holds a single DataBean; null until setData runs, so a reader must check it before calling
     * getPageList.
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
         * currentPage and pageSize are text while totalCount is an int; parse the strings before
         * comparing them with the count.
         */
        private String currentPage;
        private String pageSize;
        /**
         * Defaults to 0 when never set, indistinguishable from a real total of zero.
         */
        private int totalCount;
        private List<PageListBean> pageList;

        public String getCurrentPage() {
            return currentPage;
        }

        /**
         * Returns the stored list reference or null; changes made through it alter this DataBean.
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
         * One quotation entry with its title, time, video data, counters, flags and poster
         * details.
         */
        public static class PageListBean {

            private String title;
            private String publishTime;
            private String videoUrl;
            /**
             * goodNum and commentNum are ints, so an entry whose count was never set reads 0, the
             * same as a real zero.
             */
            private int goodNum;
            private String videoCover;
            private String during;
            private String id;
            /**
             * goodFlag and likeFlag are Strings, not booleans, so callers must compare text, and
             * null is a third possible state.
             */
            private String goodFlag;
            /**
             * fileSize is a String while fileLength is an int; no code links them, so setting one
             * never updates the other.
             */
            private String fileSize;
            private String rankCode;
            private int commentNum;
            private String shareUrl;
            /**
             * userId, headImgUrl and account are separate fields with no consistency check between
             * them.
             */
            private String userId;
            private String headImgUrl;
            private String account;
            private int fileLength;
            private String likeFlag;
            private String tagLabel;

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

            public void setAccount(String account) {
                this.account = account;
            }

            /**
             * Stores any int, including negatives; there is no range check.
             */
            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setDuring(String during) {
                this.during = during;
            }

            /**
             * Overwrites fileLength only; fileSize keeps its old value.
             */
            public void setFileLength(int fileLength) {
                this.fileLength = fileLength;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            /**
             * Accepts any string or null, so the set of flag values is not enforced here.
             */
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

            /**
             * Like setGoodFlag, this stores the text as given without checking it.
             */
            public void setLikeFlag(String likeFlag) {
                this.likeFlag = likeFlag;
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

            /**
             * Replaces only this entry's userId; headImgUrl and account are not changed with it.
             */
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
