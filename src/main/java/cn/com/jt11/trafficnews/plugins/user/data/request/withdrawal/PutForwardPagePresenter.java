/*
 * Submits the put-forward page request through a PutForwardPageRequest and forwards the result to
 * the PutForwardPageView, sending the bean to onSuccess, a failure message to onError6 and the
 * start signal to onComplete6.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.withdrawal;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.request.putforward.PutForwardPageRequest;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardPageBean;
import cn.com.jt11.trafficnews.plugins.user.data.view.withdrawal.PutForwardPageView;

import java.util.Map;

public class PutForwardPagePresenter {

    private PutForwardPageView view;
    private PutForwardPageRequest model;

    public PutForwardPagePresenter(PutForwardPageView callback) {
        this.view = callback;
        model = new PutForwardPageRequest();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        // The requester's method is submit rather than request or fetch, and its callback reports
        // failures with a message through onFailure.
        model.submit(url, params, new cn.com.jt11.trafficnews.plugins.user.data.model.withdrawal.PutForwardPageCallback() {
            @Override
            public void onSuccess(PutForwardPageBean bean) {
                view.onSuccess(bean);
            }

            @Override
            public void onFailure(String message) {
                view.onError6(message);
            }

            @Override
            public void onStart() {
                // onComplete6 is driven by onStart, and onFinish below is empty.
                view.onComplete6();
            }

            @Override
            public void onFinish() {

            }

        });
    }

}
