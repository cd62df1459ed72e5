/*
 * Loads data through CityFetcher's loadCity and hands the result to a CityView. Success delivers a
 * CityBean to onCityLoaded, and errors deliver their text to onCityFailed; the presenter itself
 * only routes these events.
 */
package cn.com.jt11.trafficnews.userinformation;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.userinfo.CityCallback;
import cn.com.jt11.trafficnews.userinfo.CityFetcher;
import cn.com.jt11.trafficnews.views.userinformation.CityView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.CityBean;

import java.util.Map;

public class CityPresenter {
    private CityView view;
    /**
     * Created once in the constructor and used for every loadData call on this presenter.
     */
    private CityFetcher request;

    public CityPresenter(CityView view) {
        this.view = view;
        this.request = new CityFetcher();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map map) {
        // The url and map are forwarded unchanged.
        request.loadCity(url, map, new CityCallback() {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(CityBean cityBean) {
                view.onCityLoaded(cityBean);
            }

            @Override
            public void onError(String info) {
                view.onCityFailed(info);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
