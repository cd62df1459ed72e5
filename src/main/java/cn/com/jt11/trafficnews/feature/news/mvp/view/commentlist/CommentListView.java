/*
 * Callbacks for a comment list: results arrive with a position and page number, and failures as a
 * message string.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.view.commentlist;

import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;

/**
 * MVP View ———— 资讯评论列表
 */
public interface CommentListView {

    void showCommentList(CommentBean bean, int position, int page);

    void showCommentListError();

    void showCommentListFailure(String errorMessage);
}
