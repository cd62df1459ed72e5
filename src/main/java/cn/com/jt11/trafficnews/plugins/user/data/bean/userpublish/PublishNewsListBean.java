/*
 * Holds a paged list response for published news: a result code and description next to a data
 * part that carries paging counters and a list of item records. Each level is a plain holder whose
 * getters return exactly what its setters stored. A caller reads the outcome from the result
 * fields, then walks data, then pageList. Fields never set read as null, or 0 for the int counts,
 * and nothing in these classes checks or converts them.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish;

import java.util.ArrayList;
import java.util.List;

public class PublishNewsListBean {

    /**
     * Stays null until setData runs, so calling getData().getPageList() on an unset bean throws
     * NullPointerException.
     */
    private DataBean data;
    /**
     * resultDesc and resultCode are plain Strings stored as received, and no value of either is
     * interpreted in this class.
     */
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
     * totalCount is an int, but pageSize and currentPage are Strings here. A page number therefore
     * reads back as text such as "2" and has to be parsed before any arithmetic, such as comparing
     * it with the total.
     */
    public static class DataBean {

        private int totalCount;
        private String pageSize;
        private String currentPage;
        private List<PageListBean> pageList;

        public String getCurrentPage() {
            return currentPage;
        }

        /**
         * Returns the stored list reference itself, so adding or removing entries through it
         * changes this bean's list. It is null when setPageList never ran, which differs from an
         * empty page.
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
         * One published item, with its counters split by type. goodNum, likesNum and commentNum
         * are ints that read 0 when absent. shareNum, clickView and coverNum are Strings that read
         * null when absent.
         */
        public static class PageListBean {

            private String id;
            private String title;
            private String columnName;
            private String shareNum;
            private String clickView;
            private String status;
            private int goodNum;
            private String createTime;
            private String contentType;
            private String coverNum;
            private String during;
            private String publishTime;
            /**
             * goodFlag and likeFlag are Strings, so their meaning depends on the text placed in
             * them, and nothing here turns them into booleans.
             */
            private String goodFlag;
            private String likeFlag;
            private String coverImgUrl;
            private int likesNum;
            private int commentNum;
            private String account;
            /**
             * Declared as ArrayList rather than List, so its getter and setter accept and return
             * only that concrete type.
             */
            private ArrayList<String> thumbnailUrls;


            public String getAccount() {
                return account;
            }

            // alternate spelling backed by the same field
            public String getAcount() {
                return account;
            }

            public String getClickView() {
                return clickView;
            }

            public String getColumnName() {
                return columnName;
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

            public String getCreateTime() {
                return createTime;
            }

            public String getDuring() {
                return during;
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

            public String getPublishTime() {
                return publishTime;
            }

            public String getShareNum() {
                return shareNum;
            }

            public String getStatus() {
                return status;
            }

            public ArrayList<String> getThumbnailUrls() {
                return thumbnailUrls;
            }

            public String getTitle() {
                return title;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            /**
             * Writes the same account field as setAccount, so whichever of the two runs last
             * decides what both getAccount and getAcount return.
             */
            public void setAcount(String account) {
                this.account = account;
            }

            public void setClickView(String clickView) {
                this.clickView = clickView;
            }

            public void setColumnName(String columnName) {
                this.columnName = columnName;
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

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDuring(String during) {
                this.during = during;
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

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setShareNum(String shareNum) {
                this.shareNum = shareNum;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Keeps the caller's list object, so later changes to that list show through
             * getThumbnailUrls.
             */
            public void setThumbnailUrls(ArrayList<String> thumbnailUrls) {
                this.thumbnailUrls = thumbnailUrls;
            }

            public void setTitle(String title) {
                this.title = title;
            }


        }
    }
}
