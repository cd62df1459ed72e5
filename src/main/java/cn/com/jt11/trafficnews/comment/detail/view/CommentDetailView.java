/*
 * Display contract for a comment detail screen: an empty state, the loaded detail, or an error
 * message.
 */
package cn.com.jt11.trafficnews.comment.detail.view;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail.CommentDetailBean;

public interface CommentDetailView {
    void showEmpty2();

    void showDetail(CommentDetailBean data);

    void showError2(String msg);
}
