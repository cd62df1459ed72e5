/*
 * Receives the outcome of a CommentListRequest call: a parsed result or an error message, then
 * completion.
 */
package cn.com.jt11.trafficnews.comment.list.api;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;

public interface CommentListCallback {
    void onStart();

    void onError(String error);

    void onSuccess(CommentListBean result);

    void onComplete();
}
