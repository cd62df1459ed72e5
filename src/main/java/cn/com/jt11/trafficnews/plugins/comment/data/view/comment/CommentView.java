/*
 * Receives CommentPresenter results; showComment gets back the commentLength that was passed to
 * loadComment.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.view.comment;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentBean;

public interface CommentView {
    void showComment(CommentBean bean, String commentLength);
    void showError3(String message);
    void showEmpty2();
}
