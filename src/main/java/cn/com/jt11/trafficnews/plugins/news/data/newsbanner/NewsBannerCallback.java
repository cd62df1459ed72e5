/*
 * Receives the news-center banner result that NewsBannerRequest parses, plus start, failure and
 * finish notifications.
 */
package cn.com.jt11.trafficnews.plugins.news.data.newsbanner;

import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;

public interface NewsBannerCallback {
    /**
     * 请求开始
     */
    void onStart();

    /**
     * 请求成功
     */
    void onBannerSucceed(NewsBannerBean bannerBean);

    /**
     * 请求失败
     */
    void onFail(String message);

    /**
     * 请求结束
     */
    void onFinish();
}
