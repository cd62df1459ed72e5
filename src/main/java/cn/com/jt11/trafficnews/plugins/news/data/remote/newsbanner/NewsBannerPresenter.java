/*
 * Loads the news home page banners through NewsBannerRequest and relays the outcome to a
 * NewsBannerCallback view: a NewsBannerBean on success and the error message on failure.
 * loadNewsBanners passes the URL and parameters through unchanged. The presenter holds no state
 * beyond the view and one request object created in the constructor.
 */
package cn.com.jt11.trafficnews.plugins.news.data.remote.newsbanner;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.newsbanner.NewsBannerRequest;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;
import cn.com.jt11.trafficnews.plugins.news.data.callback.newsbanner.NewsBannerCallback;

import java.util.Map;

/**
 *
 * 新闻主页面banner
 */
public class NewsBannerPresenter {

    private NewsBannerCallback view;
    private NewsBannerRequest model;


    public NewsBannerPresenter(NewsBannerCallback view) {
        this.view = view;
        model = new NewsBannerRequest();

    }


    /**
     * @param url       接口地址
     * @param paramsMap c参数
     */
    @SuppressLint("NewApi")
    public void loadNewsBanners(String url, Map paramsMap) {

        // onFinish is left empty, so beyond the success or failure call the view hears nothing
        // when a request ends.
        model.postNewsBanner(url, paramsMap, new cn.com.jt11.trafficnews.plugins.news.data.model.newsbanner.NewsBannerCallback() {
            @Override
            public void onBannerSucceed(NewsBannerBean newsBannerBean) {
                view.showBanners(newsBannerBean);
            }

            @Override
            public void onFail(String msg) {
                view.showBannerError(msg);
            }

            @Override
            public void onStart() {
                view.hideBannerLoading();

            }

            @Override
            public void onFinish() {

            }
        });
    }


}
