/*
 * Holds one page of comments as a nested, mutable object tree. The outer object carries a result
 * code and description beside a data block. The data block carries paging counters and a list of
 * comments, and each comment carries its own list of replies. Nothing here validates or computes:
 * every value is stored and returned as given, so ints read 0 and references read null until set.
 * The toString methods nest, so printing the outer object prints the whole tree through each
 * level's own toString.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.bean;

import java.util.List;

/**
 * Top of the tree; data may be null, in which case toString prints "data=null" rather than
 * failing, because string concatenation turns null into that text.
 */
public class CommentListBean {

    private DataBean data;
    private String    resultCode;
    private String    resultDesc;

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

    @Override
    public String toString() {
        // Prints resultCode and resultDesc before data, although the fields are declared in the
        // opposite order; concatenating data calls DataBean.toString, which in turn prints every
        // comment and reply.
        return "CommentListBean{" + "resultCode='" + resultCode + '\'' + ", resultDesc='" + resultDesc + '\'' + ", data=" + data + '}';
    }

    /**
     * Paging block; its four counters are plain ints with no checks, so nothing ties currentPage
     * or pageSize to the actual size of the comments list.
     */
    public static class DataBean {

        private int               pageSize;
        private int               totalCount;
        private int               currentPage;
        private int               totalNum;
        private List<CommentsBean> comments;

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this bean; it stays null until setComments is called.
         */
        public List<CommentsBean> getComments() {
            return comments;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        @Override
        public String toString() {
            // Prints pageSize, totalCount, currentPage and comments only; totalNum is held but
            // does not appear in this text.
            return "DataBean{" + "pageSize=" + pageSize + ", totalCount=" + totalCount + ", currentPage=" + currentPage + ", comments=" + comments + '}';
        }

        /**
         * One comment; it declares only the eleven-argument constructor, so Java supplies no
         * no-argument constructor and every instance must be built with all values at once.
         */
        public static class CommentsBean {

            private String id;
            private String content;
            private String publishTime;
            private String headImg;
            private String nickName;
            /**
             * Stored as an int, so an unset count reads 0; goodFlag below is a String, not a
             * boolean.
             */
            private int    goodNum;
            private String createTime;
            private String goodFlag;
            private String userId;
            private String rankCode;
            /**
             * Reply list, which may be null or empty; CommentDetailBean reuses the same element
             * type, so changing CommentBackListBean changes both views.
             */
            private List<CommentBackListBean> commentBackList;

            /**
             * Arguments bind by position, and ten of the eleven are references that are mostly
             * Strings, so swapping two neighbours such as headImg and nickName still compiles;
             * goodNum is the only int.
             */
            public CommentsBean(String id, String content, String publishTime, String headImg, String nickName, int goodNum, String createTime, String goodFlag, String userId, String rankCode, List<CommentBackListBean> commentBackList) {
                this.id = id;
                this.content = content;
                this.publishTime = publishTime;
                this.headImg = headImg;
                this.nickName = nickName;
                this.goodNum = goodNum;
                this.createTime = createTime;
                this.goodFlag = goodFlag;
                this.userId = userId;
                this.rankCode = rankCode;
                this.commentBackList = commentBackList;
            }

            /**
             * Returns the stored reply list directly; callers that change it change this comment.
             */
            public List<CommentBackListBean> getCommentBackList() {
                return commentBackList;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGoodFlag() {
                return goodFlag;
            }

            public int getGoodNum() {
                return goodNum;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getRankCode() {
                return rankCode;
            }

            public String getUserId() {
                return userId;
            }

            public void setCommentBackList(List<CommentBackListBean> commentBackList) {
                this.commentBackList = commentBackList;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setGoodFlag(String goodFlag) {
                this.goodFlag = goodFlag;
            }

            public void setGoodNum(int goodNum) {
                this.goodNum = goodNum;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setRankCode(String rankCode) {
                this.rankCode = rankCode;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            @Override
            public String toString() {
                // Includes the reply list, whose elements print through
                // CommentBackListBean.toString; userId and rankCode are held but not printed.
                return "CommentsBean{" + "id='" + id + '\'' + ", content='" + content + '\'' + ", publishTime='" + publishTime + '\'' + ", headImg='" + headImg + '\'' + ", nickName='" + nickName + '\'' + ", goodNum=" + goodNum + ", createTime='" + createTime + '\'' + ", goodFlag='" + goodFlag + '\'' + ", commentBackList=" + commentBackList + '}';
            }


            /**
             * One reply, holding only id, content and nickName; like CommentsBean it has just the
             * full constructor, so it cannot be created empty.
             */
            public static class CommentBackListBean {

                private String id;
                private String content;
                private String nickName;

                public CommentBackListBean(String id, String content, String nickName) {
                    this.id = id;
                    this.content = content;
                    this.nickName = nickName;
                }

                public String getContent() {
                    return content;
                }

                public String getId() {
                    return id;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                @Override
                public String toString() {
                    return "CommentBackListBean{" + "id='" + id + '\'' + ", content='" + content + '\'' + ", nickName='" + nickName + '\'' + '}';
                }
            }
        }
    }
}
