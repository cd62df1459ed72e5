/*
 * Callbacks for comment results, where both the success and failure methods also carry a type
 * string.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.view.comment;

import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;

/**
 * MVP View ———— 资讯评论
 */
public interface CommentView {

    void showComment(CommentBean bean, String type);

    void showCommentError();

    void showCommentFailure(String errorMessage, String type);
}
