/*
 * Holds the reply for a single comment's detail: a result code and description beside one data
 * block describing the comment. The data block repeats most CommentsBean fields and adds linkId,
 * type, and several audit and paging slots typed as Object. Its replies reuse CommentListBean's
 * reply type, so the list and detail views share one reply shape, and a change to that class
 * reaches both. No toString is declared here, so printing an instance gives Object's default
 * class-name-and-hash text.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;

import java.util.List;

/**
 * data stays null until setData is called, so readers check it before reaching into the comment.
 */
public class CommentDetailBean {

    private DataBean data;
    private String   resultCode;
    private String   resultDesc;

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
     * Unlike CommentsBean, this class declares no constructor, so Java supplies an empty one and
     * each field starts null, or 0 for goodNum, until its setter runs.
     */
    public static class DataBean {

        private String                                                      id;
        private String                                                      linkId;
        private String                                                      userId;
        private String                                                      content;
        private String                                                      nickName;
        private String                                                      headImg;
        private String                                                      rankCode;
        private String                                                      publishTime;
        /**
         * An int as in CommentsBean, so both views carry the like count with the same type;
         * goodFlag stays a String in both.
         */
        private int                                                         goodNum;
        private String                                                      goodFlag;
        private String                                                      createTime;
        /**
         * Typed Object, as are updateTime, updateUserId, page, total, limit, discuss and
         * levelCode; any value fits, so readers must test the runtime type before casting, since a
         * wrong cast throws ClassCastException.
         */
        private Object                                                      createUserId;
        private Object                                                      updateTime;
        private Object                                                      updateUserId;
        /**
         * page, total and limit sit on a single comment and are untyped, unlike the int paging
         * counters in CommentListBean.DataBean; nothing in this class reads them.
         */
        private Object                                                      page;
        private Object                                                      total;
        private Object                                                      limit;
        private String                                                      type;
        private Object                                                      discuss;
        private Object                                                      levelCode;
        /**
         * Written fully qualified because the element type is nested three levels inside
         * CommentListBean; the list may be null or empty.
         */
        private List<CommentListBean.DataBean.CommentsBean.CommentBackListBean> commentBackList;

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this bean.
         */
        public List<CommentListBean.DataBean.CommentsBean.CommentBackListBean> getCommentBackList() {
            return commentBackList;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getCreateUserId() {
            return createUserId;
        }

        public Object getDiscuss() {
            return discuss;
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

        public Object getLevelCode() {
            return levelCode;
        }

        public Object getLimit() {
            return limit;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getNickName() {
            return nickName;
        }

        public Object getPage() {
            return page;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getRankCode() {
            return rankCode;
        }


        public Object getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public Object getUpdateUserId() {
            return updateUserId;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Keeps the given list reference without copying, so later changes to the caller's list
         * show up here.
         */
        public void setCommentBackList(List<CommentListBean.DataBean.CommentsBean.CommentBackListBean> commentBackList) {
            this.commentBackList = commentBackList;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(Object createUserId) {
            this.createUserId = createUserId;
        }

        public void setDiscuss(Object discuss) {
            this.discuss = discuss;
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

        public void setLevelCode(Object levelCode) {
            this.levelCode = levelCode;
        }

        public void setLimit(Object limit) {
            this.limit = limit;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPage(Object page) {
            this.page = page;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setRankCode(String rankCode) {
            this.rankCode = rankCode;
        }


        public void setTotal(Object total) {
            this.total = total;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(Object updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }


    }
}
