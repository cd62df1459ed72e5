/*
 * Display contract for a comment list: an empty state, the loaded comments, or an error message.
 */
package cn.com.jt11.trafficnews.comment.list.view;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;

public interface CommentListView {
    void showEmpty3();

    void showComments(CommentListBean data);

    void showError4(String msg);
}
