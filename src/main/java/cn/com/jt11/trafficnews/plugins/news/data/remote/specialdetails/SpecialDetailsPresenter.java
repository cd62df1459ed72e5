/*
 * Loads the details of a topic through SpecialDetailsRequest and relays them to a
 * SpecialDetailsCallback view: a SpecialDetailsBean on success and the error message on failure.
 * loadSpecialDetails adds nothing to the URL or parameters. The view and the request object are
 * set once in the constructor and shared by every call.
 */
package cn.com.jt11.trafficnews.plugins.news.data.remote.specialdetails;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.specialdetails.SpecialDetailsRequest;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean;
import cn.com.jt11.trafficnews.plugins.news.data.callback.specialdetails.SpecialDetailsCallback;

import java.util.Map;

/**
 * 专题相关
 */
public class SpecialDetailsPresenter {

    private SpecialDetailsCallback view;
    private SpecialDetailsRequest model;


    public SpecialDetailsPresenter(SpecialDetailsCallback view) {
        this.view = view;
        model = new SpecialDetailsRequest();

    }


    /**
     * @param url       接口地址
     * @param paramsMap c参数
     */
    @SuppressLint("NewApi")
    public void loadSpecialDetails(String url, Map paramsMap) {

        // A new anonymous callback is created per call. Because each one calls the view without a
        // null check, the view must be non-null whenever any of them fires.
        model.postSpecialDetails(url, paramsMap, new cn.com.jt11.trafficnews.plugins.news.data.model.specialdetails.SpecialDetailsCallback() {
            @Override
            public void onDetailsSucceed(SpecialDetailsBean specialDetailsBean) {
                view.showSpecialDetails(specialDetailsBean);
            }

            @Override
            public void onFail(String msg) {
                view.showSpecialError(msg);
            }

            @Override
            public void onStart() {
                view.hideSpecialLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
