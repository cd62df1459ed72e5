/*
 * Receives a banner load's result: a NewsBannerBean on success, otherwise an error message.
 */
package cn.com.jt11.trafficnews.api.news.banner;

import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;

public interface BannerCallback {

    void onStart();

    void onError(String error);

    void onSuccess(NewsBannerBean res);

    void onComplete();
}
