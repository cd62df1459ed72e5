/*
 * Fetches the topic list through SpecialListRequest.fetchSpecialList and relays the outcome to a
 * SpecialListCallback view: a SpecialBean on success and the error message on failure. The URL and
 * parameters pass through untouched. The view and the single request object are fixed at
 * construction and reused by every loadSpecialList call.
 */
package cn.com.jt11.trafficnews.plugins.news.data.remote.speciallist;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.request.speciallist.SpecialListRequest;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;
import cn.com.jt11.trafficnews.plugins.news.data.callback.speciallist.SpecialListCallback;

import java.util.Map;

/**
 * 专题列表
 */
public class SpecialListPresenter {

    private SpecialListCallback view;
    private SpecialListRequest model;


    public SpecialListPresenter(SpecialListCallback view) {
        this.view = view;
        model = new SpecialListRequest();

    }


    /**
     * @param url       接口地址
     * @param paramsMap c参数
     */
    @SuppressLint("NewApi")
    public void loadSpecialList(String url, Map paramsMap) {

        // Here the requester's callback uses onSuccess and onError, and they map to the view's
        // showSpecialList and showSpecialListError. The view is called directly, so it must be
        // non-null.
        model.fetchSpecialList(url, paramsMap, new cn.com.jt11.trafficnews.plugins.news.data.model.speciallist.SpecialListCallback() {
            @Override
            public void onSuccess(SpecialBean specialBean) {
                view.showSpecialList(specialBean);
            }

            @Override
            public void onError(String msg) {
                view.showSpecialListError(msg);
            }

            @Override
            public void onStart() {
                view.hideSpecialRefreshing();
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
