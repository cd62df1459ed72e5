package cn.com.jt11.trafficnews.good;

import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;

/**
 * 点赞请求网络请求结果回调
 *
 */

public interface GoodCallback {

    /**
     * 请求开始回调
     */
    void onStart();

    /**
     * 请求成功回调
     *
     * @param commentBean 请求成功的数据
     */
    void onSuccess(CommentBean commentBean, int position ,int subPosition);

    /**
     * 请求结束回调
     */
    void onComplete();

    /**
     * 失败回调
     *
     * @param errMsg
     */
    void onFailure(String errMsg);
}
