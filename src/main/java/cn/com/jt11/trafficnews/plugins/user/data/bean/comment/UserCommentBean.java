/*
 * Holds one page of records, each a PageListBean, together with a result code and description,
 * nested three deep. The outer object wraps one DataBean, which carries the page position, page
 * size, total count and the list of entries. Each entry is a flat set of string fields such as
 * content, title, ids and times. All members are plain getters and setters with no checks, so
 * unset fields read as null, or 0 for totalCount.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.comment;

import java.util.List;

/**
 * 描述:为历史评论数据实体类
 */


public class UserCommentBean {


    /**
     * Null until setData runs, so reading the page needs a null check first.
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

        private String currentPage;
        private String pageSize;
        /**
         * An int, so it reads 0 both when unset and when there are no records; currentPage and
         * pageSize stay strings and must be parsed before any arithmetic, e.g. totalCount 30 with
         * pageSize "10" gives 3 pages.
         */
        private int totalCount;
        /**
         * Null, not empty, when never set, and getPageList returns this same list object, so edits
         * through it change this bean.
         */
        private List<PageListBean> pageList;

        public String getCurrentPage() {
            return currentPage;
        }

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
         * Declaring the one-argument constructor means Java adds no no-argument one, so every
         * instance has to be made with a value for end, even if that value is null.
         */
        public static class PageListBean {

            private String articleType;
            private String belongedTo;
            private String content;
            private String contentType;
            private String coverImgUrl;
            private String coverNum;
            private String createTime;
            /**
             * Kept as a string rather than a boolean; nothing here turns it into a flag.
             */
            private String deleted;
            private String during;
            /**
             * The only field filled at construction; it is a string like the rest and can still be
             * replaced through setEnd.
             */
            private String end;
            private String fileSize;
            /**
             * Stored as a string, so numeric use needs a parse, and Integer.parseInt would throw
             * on a null or non-numeric value.
             */
            private String goodNum;
            private String headImg;
            /**
             * id, replyId and newsId are independent strings; nothing here relates one to another
             * or checks that any is present.
             */
            private String id;
            private String levelCode;
            private String nickName;
            private String rankCode;
            private String title;
            private String videoUrl;
            /**
             * createTime and createTimeView are separate fields with no link here; setting one
             * does not update the other.
             */
            private String createTimeView;
            private String replyId;
            private String newsId;
            /**
             * A single string, unlike the ArrayList of thumbnail URLs in the collection entry
             * bean.
             */
            private String thumbnailUrl ;

            /**
             * Sets only end; every other field starts null until its setter runs.
             */
            public PageListBean (String end){
                this.end = end;
            }

            public String getArticleType() {
                return articleType;
            }

            public String getBelongedTo() {
                return belongedTo;
            }

            public String getContent() {
                return content;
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

            public String getDeleted() {
                return deleted;
            }

            public String getDuring() {
                return during;
            }

            public String getEnd() {
                return end;
            }

            public String getFileSize() {
                return fileSize;
            }

            public String getGoodNum() {
                return goodNum;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getId() {
                return id;
            }

            public String getLevelCode() {
                return levelCode;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRankCode() {
                return rankCode;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getCreateTimeView() {
                return createTimeView;
            }

            public String getReplyId() {
                return replyId;
            }

            public String getNewsId() {
                return newsId;
            }

            public String getThumbnailUrl() {
                return thumbnailUrl;
            }

            public void setArticleType(String articleType) {
                this.articleType = articleType;
            }

            public void setBelongedTo(String belongedTo) {
                this.belongedTo = belongedTo;
            }

            public void setContent(String content) {
                this.content = content;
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

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setDuring(String during) {
                this.during = during;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public void setGoodNum(String goodNum) {
                this.goodNum = goodNum;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLevelCode(String levelCode) {
                this.levelCode = levelCode;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRankCode(String rankCode) {
                this.rankCode = rankCode;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public void setCreateTimeView(String createTimeView) {
                this.createTimeView = createTimeView;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }
        }
    }
}
