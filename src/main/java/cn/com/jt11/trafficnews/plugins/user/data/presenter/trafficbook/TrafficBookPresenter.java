/*
 * Relays a traffic-book load from TrafficBookRequest to a view callback. requestTrafficBook
 * forwards the url and params unchanged and maps start to view.onStart, a TrafficBookBean to
 * view.onSuccess and an error string to view.onFail; the finish event is consumed here.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.trafficbook;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.request.trafficbook.TrafficBookRequest;
import cn.com.jt11.trafficnews.plugins.user.data.view.trafficbook.TrafficBookCallback;
import cn.com.jt11.trafficnews.plugins.user.data.bean.book.TrafficBookBean;

import java.util.Map;

public class TrafficBookPresenter {

    private TrafficBookCallback view;
    private TrafficBookRequest requester;

    public TrafficBookPresenter(TrafficBookCallback view){
        this.view = view;
        requester = new TrafficBookRequest();
    }

    @SuppressLint("NewApi")
    public void requestTrafficBook(String url, Map params){

        // The request-layer TrafficBookCallback is spelled out in full since the imported
        // TrafficBookCallback is the view interface of the same simple name.
        requester.loadTrafficBook(url, params, new cn.com.jt11.trafficnews.plugins.user.data.request.trafficbook.TrafficBookCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(TrafficBookBean trafficBookBean) {
                view.onSuccess(trafficBookBean);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String info) {
                view.onFail(info);
            }
        });
    }
}
