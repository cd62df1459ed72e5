/*
 * Turns a prohibit request into view updates: loadProhibit passes the url and parameter map to the
 * ProhibitRequest made in the constructor, and an anonymous ProhibitCallback forwards each outcome
 * to the view given at construction.
 */
package cn.com.jt11.trafficnews.plugins.home.data.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.home.data.request.ProhibitCallback;
import cn.com.jt11.trafficnews.plugins.home.data.request.ProhibitRequest;
import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;
import cn.com.jt11.trafficnews.plugins.home.data.view.ProhibitView;

import java.util.Map;

public class ProhibitPresenter {
    /**
     * One request object is created per presenter and reused by every loadProhibit call.
     */
    private ProhibitRequest request;
    private ProhibitView view;

    public ProhibitPresenter(ProhibitView view) {
        this.view = view;
        this.request = new ProhibitRequest();
    }

    /**
     * This silences the KITKAT API-level warning raised by requestProhibit.
     */
    @SuppressLint("NewApi")
    public void loadProhibit(String url, Map map) {
        // Each callback result maps to exactly one view method. onStart is ignored.
        request.requestProhibit(url, map, new ProhibitCallback() {

            @Override
            public void onSuccess(ProhibitBean params) {
                // params is only produced after the response body passed SpUtils.isSuccess and was
                // parsed.
                view.showProhibit(params);
            }

            @Override
            public void onFailure(String errorMsg) {
                // The same fixed message arrives here for both rejected bodies and transport
                // failures.
                view.showError(errorMsg);
            }

            @Override
            public void onFinish() {
                view.showEmpty();
            }

            @Override
            public void onStart() {

            }
        });
    }
}
