/*
 * Loads prohibit data through PurposeRequest and routes each PurposeCallback event to a
 * ProhibitView. onStart maps to showErrorMessage, onError to showMessage, onSuccess to
 * showProhibitList, and onComplete is ignored. One request object is created per presenter and
 * reused for every load.
 */
package cn.com.jt11.trafficnews.prohibit.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.home.request.PurposeCallback;
import cn.com.jt11.trafficnews.home.request.PurposeRequest;
import cn.com.jt11.trafficnews.prohibit.view.ProhibitView;
import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;

import java.util.Map;

public class ProhibitPresenter {

    private ProhibitView view;
    private PurposeRequest request;

    public ProhibitPresenter(ProhibitView view) {
        this.view = view;
        this.request = new PurposeRequest();
    }

    /**
     * This annotation silences lint's NewApi API-level check for the request call below.
     */
    @SuppressLint("NewApi")
    public void loadProhibit(String url, Map params){

        request.request(url, params, new PurposeCallback() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {
                // The view's error state is shown from onStart rather than from onError.
                view.showErrorMessage();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(ProhibitBean prohibitBean) {
                view.showProhibitList(prohibitBean);
            }
        });

    }
}
