/*
 * Receives a comment-list result: a parsed bean, an error message, or completion signals.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.list;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;

public interface CommentListCallback {
    void onComplete();

    void onSuccess(CommentListBean bean);

    void onError(String msg);

    void onFinish();
}
