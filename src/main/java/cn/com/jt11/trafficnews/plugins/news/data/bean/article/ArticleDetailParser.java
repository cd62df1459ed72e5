/*
 * Holds an article-detail response: a result code and description plus a data part. The data part
 * carries the article detail bean, a hot-comment count and a list of hot comments. The comment
 * type is borrowed from the special-details bean, so both responses share one comment shape.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.article;

import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean.DataBean.HotCommentsBean;

import java.util.List;

/**
 * 文章详情接口返回：文章、热门评论与热门评论条数
 */
public class ArticleDetailParser {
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
        private ArticleDetailBean infos;
        /**
         * Stored separately from the comments list, so nothing ties this number to that list's
         * size.
         */
        private int hotCommentNum;
        /**
         * Null if never set, so callers that read it must handle null.
         */
        private List<HotCommentsBean> comments;

        public ArticleDetailBean getInfos() {
            return infos;
        }

        public void setInfos(ArticleDetailBean infos) {
            this.infos = infos;
        }

        public int getHotCommentNum() {
            return hotCommentNum;
        }

        public void setHotCommentNum(int hotCommentNum) {
            this.hotCommentNum = hotCommentNum;
        }

        public List<HotCommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<HotCommentsBean> comments) {
            this.comments = comments;
        }
    }
}
