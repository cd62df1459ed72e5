package cn.com.jt11.trafficnews.comment;

import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;

/**
 * 评论提交网络请求结果回调
 *
 */

public interface CommentCallback {

    /**
     * 请求开始回调
     */
    void onStart();

    /**
     * 请求成功回调
     *
     * @param commentBean 请求成功的数据
     */
    void onSuccess(CommentBean commentBean, String commentInfo);

    /**
     * 请求结束回调
     */
    void onComplete();

    /**
     * 失败回调
     *
     * @param errMsg
     */
    void onFailure(String resultCode, String errMsg);
}
