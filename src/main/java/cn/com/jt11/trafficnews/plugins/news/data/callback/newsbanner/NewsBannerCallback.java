/*
 * Callback for news banner loading: delivers a NewsBannerBean, ends the banner loading state, or
 * reports an error message.
 */
package cn.com.jt11.trafficnews.plugins.news.data.callback.newsbanner;

import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;

public interface NewsBannerCallback {
    void showBanners(NewsBannerBean bean);
    void hideBannerLoading();
    void showBannerError(String msg);
}
