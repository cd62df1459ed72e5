/*
 * Receives DeletePublishRequester's results: a parsed FollowBean on success, a fixed error
 * message, or the finish signal.
 */
package cn.com.jt11.trafficnews.plugins.user.data.deletepublish;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

public interface DeletePublishCallback {
    //请求成功
    void onSuccess(FollowBean data);

    //请求失败
    void onFailure();

    //请求出错
    void onError(String msg);

    //请求结束
    void onFinish();
}
