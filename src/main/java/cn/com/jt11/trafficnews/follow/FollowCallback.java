package cn.com.jt11.trafficnews.follow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

/**
 * 添加关注/取消关注网络请求结果回调
 *
 */

public interface FollowCallback {

    /**
     * 请求开始回调
     */
    void onStart();

    /**
     * 请求成功回调
     *
     * @param followBean 请求成功的数据
     */
    void onSuccess(FollowBean followBean);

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
