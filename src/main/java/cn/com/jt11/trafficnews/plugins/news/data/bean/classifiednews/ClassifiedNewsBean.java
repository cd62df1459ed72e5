/*
 * Holds one page of a classified-news response: a result code and description plus a data part.
 * The data part has the paging numbers, the top and recommended sizes and the list of news items.
 * Each item has its title, publish time, duration, cover count, content type, account, top flag,
 * comment count, ratio, thumbnail addresses and tags. All values are stored as given; no count is
 * checked against the list's length.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews;

import java.util.List;

/**
 * 分类新闻列表（一页）
 */
public class ClassifiedNewsBean {
    private String resultCode;
    private String resultDesc;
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

    public static class DataBean {
        /**
         * The paging numbers are ints here, while the matching request sends them as Strings.
         */
        private int currentPage;
        private int pageSize;
        private int totalCount;
        private int topSize;
        private int recommendSize;
        /**
         * Nothing ties its size to pageSize, totalCount, topSize or recommendSize; each is stored
         * on its own.
         */
        private List<NewsListBean> newsList;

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

        public int getTopSize() {
            return topSize;
        }

        public void setTopSize(int topSize) {
            this.topSize = topSize;
        }

        public int getRecommendSize() {
            return recommendSize;
        }

        public void setRecommendSize(int recommendSize) {
            this.recommendSize = recommendSize;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        public static class NewsListBean {
            private String id;
            private String title;
            private String publishTime;
            private String during;
            /**
             * An int here, unlike the String coverNum in the article detail bean.
             */
            private int coverNum;
            private String contentType;
            private String account;
            /**
             * A String flag, so callers compare text rather than a boolean.
             */
            private String columnTopFlag;
            private int commentNum;
            private String ratio;
            private List<String> thumbnailUrls;
            private List<String> tagList;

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

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getDuring() {
                return during;
            }

            public void setDuring(String during) {
                this.during = during;
            }

            public int getCoverNum() {
                return coverNum;
            }

            public void setCoverNum(int coverNum) {
                this.coverNum = coverNum;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            /**
             * Spelled getAcount and setAcount, as in the article detail bean.
             */
            public String getAcount() {
                return account;
            }

            public void setAcount(String account) {
                this.account = account;
            }

            public String getColumnTopFlag() {
                return columnTopFlag;
            }

            public void setColumnTopFlag(String columnTopFlag) {
                this.columnTopFlag = columnTopFlag;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }

            public List<String> getThumbnailUrls() {
                return thumbnailUrls;
            }

            public void setThumbnailUrls(List<String> thumbnailUrls) {
                this.thumbnailUrls = thumbnailUrls;
            }

            public List<String> getTagList() {
                return tagList;
            }

            public void setTagList(List<String> tagList) {
                this.tagList = tagList;
            }
        }
    }
}
