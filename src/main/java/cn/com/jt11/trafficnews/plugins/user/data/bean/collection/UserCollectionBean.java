/*
 * Holds a paged list of collected items together with a result code and description, as three
 * nested plain holders. The outer object carries the code, the description and one DataBean. The
 * DataBean carries the page position, the page size, a total count and the list, and each
 * PageListBean carries one item's string fields plus a few others. Every member is a bare getter
 * or setter with no checks, so any field never set stays null, or 0 for the int fields. Getters
 * hand back the stored objects themselves rather than copies.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.collection;

import java.util.ArrayList;
import java.util.List;

public class UserCollectionBean {

    /**
     * Null until setData runs, so code reading the page has to check it for null first.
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

    /**
     * currentPage and pageSize are kept as strings while totalCount is an int, so a page count
     * needs pageSize parsed first: a totalCount of 45 with pageSize "20" gives 45 / 20 rounded up,
     * which is 3 pages.
     */
    public static class DataBean {

        private String currentPage;
        private String pageSize;
        /**
         * Defaults to 0 when never set, which reads the same as a true count of zero.
         */
        private int totalCount;
        private List<PageListBean> pageList;

        public String getCurrentPage() {
            return currentPage;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean; it is null, not empty, when setPageList was never called.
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
         * One listed entry; every field is a string except isSelect, an int that starts at 0, and
         * thumbnailUrls, held as a concrete ArrayList.
         */
        public static class PageListBean {

            private String account;
            private String coverNum;
            private String during;
            private String fileSize;
            private String title;
            private String contentType;
            private String type;
            /**
             * As an int it cannot be null, so an unset value and an explicit 0 look alike through
             * getIsSelect.
             */
            private int isSelect;
            private String videoUrl;
            private String publishTime;
            private String linkId;
            private String coverImgUrl;

            /**
             * Typed as ArrayList rather than List, so setThumbnailUrls accepts only an ArrayList
             * or a subclass, and the getter returns that same list object.
             */
            private ArrayList<String> thumbnailUrls;
            private String videoTimeView;

            public String getAccount() {
                return account;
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

            public int getIsSelect() {
                return isSelect;
            }

            public String getLinkId() {
                return linkId;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public ArrayList<String> getThumbnailUrls() {
                return thumbnailUrls;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getVideoTimeView() {
                return videoTimeView;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setAccount(String account) {
                this.account = account;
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

            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }

            public void setLinkId(String linkId) {
                this.linkId = linkId;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setThumbnailUrls(ArrayList<String> thumbnailUrls) {
                this.thumbnailUrls = thumbnailUrls;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVideoTimeView(String videoTimeView) {
                this.videoTimeView = videoTimeView;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}
