/*
 * Receives the outcome of a CommentRequest submission; onSuccess also gets back the type string
 * the caller passed in.
 */
package cn.com.jt11.trafficnews.comment.submit.api;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentBean;

public interface CommentCallback {
    void onStart();

    void onError(String error);

    void onSuccess(CommentBean result, String type);

    void onComplete();
}
