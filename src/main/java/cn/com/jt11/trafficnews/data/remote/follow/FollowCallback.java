package cn.com.jt11.trafficnews.data.remote.follow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

/**
 * @Describe:关注
 */
public interface FollowCallback {

    /**
     * 开始执行该请求
     */
    void onStart();

    /**
     * 请求失败处理
     *
     * @param msg 请求错误msg
     */
    void onFailure(String msg);

    /**
     * 请求成功
     *
     * @param followBean
     */
    void onSuccess(FollowBean followBean);


    /**
     * 结束执行该请求
     */
    void onComplete();

}
