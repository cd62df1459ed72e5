package cn.com.jt11.trafficnews.plugins.user.data.homepage;

import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageBean;

/**
 * 我的主页回调
 */

public interface HomePageCallback {
    //请求成功
    void onSuccess(HomePageBean data);

    //请求失败
    void onFailure();

    //请求出错
    void onError(String msg);

    //请求结束
    void onFinish();
}
