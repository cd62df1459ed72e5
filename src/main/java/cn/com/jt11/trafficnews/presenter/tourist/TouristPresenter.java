/*
 * Presenter that sends a tourist registration through TouristRegisterRequest and passes the
 * results to a TouristView. An error arrives as a message string and success as a TouristBean. The
 * request model is created once per presenter in the constructor. Each requestTouristInfo call
 * registers a new anonymous callback.
 */
package cn.com.jt11.trafficnews.presenter.tourist;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;
import cn.com.jt11.trafficnews.mvp.model.tourist.TouristCallback;
import cn.com.jt11.trafficnews.mvp.model.tourist.TouristRegisterRequest;
import cn.com.jt11.trafficnews.view.tourist.TouristView;

import java.util.Map;

public class TouristPresenter {
    private TouristView touristView;
    private TouristRegisterRequest touristModel;

    public TouristPresenter(TouristView view) {
        this.touristView = view;
        this.touristModel = new TouristRegisterRequest();
    }

    @SuppressLint("NewApi")
    public void requestTouristInfo(String url, Map params) {
        // The URL and parameter map go to the model unchanged; the presenter adds no parameters of
        // its own.
        touristModel.registerTourist(url,params,new TouristCallback() {
            @Override
            public void onStart() {
                touristView.showError();
            }

            @Override
            public void onError(String error) {
                touristView.showMessage(error);
            }

            @Override
            public void onSuccess(TouristBean data) {
                touristView.showTourist(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
