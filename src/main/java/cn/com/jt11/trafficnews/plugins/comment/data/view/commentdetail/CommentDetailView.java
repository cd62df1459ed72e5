/*
 * What CommentDetailPresenter drives: the loaded detail bean, an error message, or an empty state.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.view.commentdetail;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail.CommentDetailBean;

public interface CommentDetailView {
    void showComment(CommentDetailBean bean);
    void showError(String message);
    void showEmpty();
}
