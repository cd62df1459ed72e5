/*
 * Screen-side hooks that CommentListPresenter calls: list data, an error message, or the empty
 * state.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.view;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;

public interface CommentListView {
    void showComments(CommentListBean bean);
    void showError4(String message);
    void showEmpty();
}
