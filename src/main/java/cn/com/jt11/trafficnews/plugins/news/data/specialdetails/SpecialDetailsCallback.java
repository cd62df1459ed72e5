package cn.com.jt11.trafficnews.plugins.news.data.specialdetails;

import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean;

/**
 * @Desc 专题详情页
 */
public interface SpecialDetailsCallback {
    /**
     * 请求开始
     */
    void onStart();

    /**
     * 请求成功
     */
    void onDetailsSucceed(SpecialDetailsBean specialDetailsBean);

    /**
     * 请求失败
     */
    void onFail(String message);

    /**
     * 请求结束
     */
    void onFinish();
}
