/*
 * Receives the outcome of a user-comment request: a start signal, a failure message, or the parsed
 * UserCommentBean.
 */
package cn.com.jt11.trafficnews.plugins.user.data.callbacks.comment;

import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;

public interface UserCommentCallback {

    void onStart();

    void onFail(String message);

    void onSuccess(UserCommentBean bean);
}
