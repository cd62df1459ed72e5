package cn.com.jt11.trafficnews.newslist;

import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsBean;

/**
 * 新闻列表请求回调
 *
 */

public interface NewsListCallback {

    /**
     * 请求开始回调
     */
    void onStart();

    /**
     * 请求成功回调
     *
     * @param newsBean 请求成功的数据
     */
    void onSuccess(NewsBean newsBean);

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
