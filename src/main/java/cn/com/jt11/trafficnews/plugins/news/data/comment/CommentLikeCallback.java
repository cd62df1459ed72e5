/*
 * Receives the outcome of a comment like request from CommentLikeRequest, along with the two list
 * positions the caller passed in.
 */
package cn.com.jt11.trafficnews.plugins.news.data.comment;

import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;

public interface CommentLikeCallback {
    /**
     * 请求开始
     */
    void onStart();

    /**
     * 请求成功
     */
    void onLikeSucceed(CommentBean followBean, int groupPosition, int childPosition);

    /**
     * 请求失败
     */
    void onFail(String message);

    /**
     * 请求结束
     */
    void onFinish();
}
