/*
 * Callback contract for CommentRequest; onSuccess returns the parsed bean with the caller's
 * commentLength unchanged.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.request.comment;

import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentBean;

public interface CommentCallback {
    void onSuccess(CommentBean bean, String commentLength);
    void onFailure(String message);
    void onNoData();
    void onFinish();
}
