/*
 * Outcome events of a comment detail request: the parsed result, an error text, completion, and an
 * empty case.
 */
package cn.com.jt11.trafficnews.comment.detail.api;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail.CommentDetailBean;

public interface CommentDetailCallback {
    void onSuccess(CommentDetailBean s);
    void onError(String s);
    void onComplete();
    void onEmpty();
}
