/*
 * Display contract for comment replies: the reply data with its message, an error message, or an
 * empty state.
 */
package cn.com.jt11.trafficnews.comment.reply.view;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentBean;

public interface CommentReplyView {
    void showReply(CommentBean data, String msg);

    void showError(String msg);

    void showEmpty();
}
