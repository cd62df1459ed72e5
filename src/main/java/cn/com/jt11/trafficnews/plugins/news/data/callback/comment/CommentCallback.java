/*
 * Callback for comment loading: delivers a CommentBean with its source string, ends loading, or
 * reports an error.
 */
package cn.com.jt11.trafficnews.plugins.news.data.callback.comment;

import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;

public interface CommentCallback {
    void showComments(CommentBean bean, String from);
    void hideCommentLoading();
    void showCommentError(String msg);
}
