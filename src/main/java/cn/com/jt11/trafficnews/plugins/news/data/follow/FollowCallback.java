package cn.com.jt11.trafficnews.plugins.news.data.follow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

/**
 * @Desc 关注网络请求结果
 */
public interface FollowCallback {
    /**
     * 请求开始
     */
    void onStart();

    /**
     * 请求成功
     */
    void onFollowSucceed(FollowBean followBean);

    /**
     * 请求失败
     */
    void onFail(String message);

    /**
     * 请求结束
     */
    void onFinish();
}
