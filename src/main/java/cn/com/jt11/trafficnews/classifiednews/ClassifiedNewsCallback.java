package cn.com.jt11.trafficnews.classifiednews;

import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;

/**
 * 新闻分类列表请求回调
 */

public interface ClassifiedNewsCallback {

    /**
     * 请求开始回调
     */
    void onStart();

    /**
     * 请求成功回调
     *
     * @param newsBean 请求成功的数据
     */
    void onSuccess(ClassifiedNewsBean newsBean);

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
