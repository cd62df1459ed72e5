/*
 * Presenter that loads banner data through a BannerRequest and hands the results to the
 * NewsBannerView given at construction. Each loadData call passes the request a new anonymous
 * callback. A NewsBannerBean goes to showBanner, and an error message string goes to
 * showBannerFailure unchanged. The view is used without a null check, so it must be non-null
 * whenever the request reports back.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.presenter.newsbanner;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.api.news.banner.BannerCallback;
import cn.com.jt11.trafficnews.api.news.banner.BannerRequest;
import cn.com.jt11.trafficnews.feature.news.mvp.view.newsbanner.NewsBannerView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;

import java.util.Map;

public class NewsBannerPresenter {

    private NewsBannerView view;
    private BannerRequest model;

    public NewsBannerPresenter(NewsBannerView view){
        this.view = view;
        model = new BannerRequest();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map maps){
        model.loadBanner(url, maps, new BannerCallback() {
            @Override
            public void onStart() {
                view.showBannerError();
            }

            @Override
            public void onSuccess(NewsBannerBean bean) {
                view.showBanner(bean);
            }

            @Override
            public void onError(String errorMessage) {
                view.showBannerFailure(errorMessage);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
