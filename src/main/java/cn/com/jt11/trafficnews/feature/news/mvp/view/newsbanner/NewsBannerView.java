/*
 * Implemented by the target of NewsBannerPresenter, which forwards banner beans and failure text
 * here.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.view.newsbanner;

import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;

/**
 * MVP View ———— 资讯Banner
 */
public interface NewsBannerView {

    void showBanner(NewsBannerBean bean);

    void showBannerError();

    void showBannerFailure(String errorMessage);
}
