/*
 * Fetches prohibit data through PermissionRequest and passes each callback result to a
 * ProhibitListView. onStart shows the view's error state, onError passes the message through, and
 * onSuccess shows the list. onComplete does nothing. The request object is created once in the
 * constructor and reused for every fetch.
 */
package cn.com.jt11.trafficnews.prohibit.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.home.request.PermissionCallback;
import cn.com.jt11.trafficnews.home.request.PermissionRequest;
import cn.com.jt11.trafficnews.prohibit.view.ProhibitListView;
import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;

import java.util.Map;

public class ProhibitLoader {

    private ProhibitListView view;
    private PermissionRequest request;

    public ProhibitLoader(ProhibitListView view) {
        this.view = view;
        request = new PermissionRequest();
    }

    /**
     * This annotation silences lint's NewApi API-level check for the request call below.
     */
    @SuppressLint("NewApi")
    public void fetchProhibit(String mUrl, Map map) {
        request.request(mUrl, map, new PermissionCallback() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {
                // The view's error state is triggered from onStart, not from onError.
                view.showErrorMessage();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(ProhibitBean prohibitBean) {
                // The whole ProhibitBean is handed to the view as received.
                view.showProhibitList(prohibitBean);
            }
        });
    }
}
