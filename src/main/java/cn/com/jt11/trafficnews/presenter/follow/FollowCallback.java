package cn.com.jt11.trafficnews.presenter.follow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

/**
 * @描述 网络访问回调类
 */
public interface FollowCallback {

    /*请求开始*/
    void onStart();

    /*请求完成*/
    void onComplete();

    /*请求失败*/
    void onFailure(String errorCode,String error);

    /*请求成功*/
    void onSuccess(FollowBean followBean);
}
