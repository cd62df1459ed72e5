/*
 * Presenter that starts one activity request for each loadDoing call and passes its results to the
 * DoingView it was built with.
 */
package cn.com.jt11.trafficnews.doing.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.home.request.activity.ActivityCallback;
import cn.com.jt11.trafficnews.home.request.activity.ActivityRequest;
import cn.com.jt11.trafficnews.doing.view.DoingView;
import cn.com.jt11.trafficnews.plugins.home.data.bean.doing.DoingBean;

import java.util.Map;

/**
 * Forwards ActivityRequest results to DoingView. The request's onStart maps to the view's
 * showDoingError.
 */
public class DoingPresenter {

    private DoingView view;
    /**
     * One ActivityRequest is created per presenter and reused for every loadDoing call.
     */
    private ActivityRequest request;

    public DoingPresenter(DoingView view) {
        this.view = view;
        this.request = new ActivityRequest();
    }

    /**
     * This annotation silences lint's NewApi API-level check for the request call in this method.
     */
    @SuppressLint("NewApi")
    public void loadDoing(String url, Map params){

        request.request(url, params, new ActivityCallback() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {
                view.showDoingError();
            }

            @Override
            public void onError(String message) {
                // The error text reaches the view unchanged.
                view.showMessage(message);
            }

            @Override
            public void onSuccess(DoingBean doingBean) {
                // On success, the parsed DoingBean goes straight to the view without any
                // filtering.
                view.showDoing(doingBean);
            }
        });

    }

}
