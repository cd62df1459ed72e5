/*
 * Submits a put-forward request through a PutForwardRequest and reports the resulting
 * PutForwardBean, any failure message and the end of the submission to the PutForwardView.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.withdrawal;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardBean;
import cn.com.jt11.trafficnews.plugins.user.data.request.putforward.PutForwardRequest;
import cn.com.jt11.trafficnews.plugins.user.data.view.withdrawal.PutForwardView;

import java.util.Map;

public class PutForwardPresenter {

    private PutForwardView view;
    /**
     * Built in the constructor, so each presenter owns one PutForwardRequest and reuses it across
     * load calls.
     */
    private PutForwardRequest model;

    public PutForwardPresenter(PutForwardView callback) {
        this.view = callback;
        model = new PutForwardRequest();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        // Messages from onFailure are handed to view.onError unchanged, and onFinish tells the view
        // that the submission ended.
        model.submit(url, params, new cn.com.jt11.trafficnews.plugins.user.data.model.withdrawal.PutForwardCallback() {
            @Override
            public void onSuccess(PutForwardBean bean) {
                // The bean is passed on as received, and no checks are made on it here.
                view.onSuccess(bean);
            }

            @Override
            public void onFailure(String message) {
                view.onError(message);
            }

            // Empty, so the start of a submission is not reported to the view, whereas the page
            // presenter calls onComplete6 from its onStart.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                view.onComplete();
            }

        });
    }

}
