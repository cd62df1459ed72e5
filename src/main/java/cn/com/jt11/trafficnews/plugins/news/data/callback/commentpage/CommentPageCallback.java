/*
 * Callback for paged comment loading: delivers a CommentBean with two ids, signals the page
 * finished, or reports an error.
 */
package cn.com.jt11.trafficnews.plugins.news.data.callback.commentpage;

import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;

public interface CommentPageCallback {
    void showCommentPage(CommentBean bean, int id, int reqid);
    void onPageLoadFinished();
    void showPageError(String msg);
}
