package cn.com.jt11.trafficnews.data.remote.newsdetail;

import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.NewsDetailBean;

/**
 * @Describe:新闻详情
 */
public interface NewsDetailCallback {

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
     * @param newsDetailBean
     */
    void onSuccess(NewsDetailBean newsDetailBean);


    /**
     * 结束执行该请求
     */
    void onComplete();

}
