/*
 * Submits a request through PutForwardRequester's submitPutForward and passes its results to a
 * PutForwardView. Unlike the single-string error callbacks in the other presenters, this callback
 * reports failure with two strings, data and info, and both reach the view in that same order.
 */
package cn.com.jt11.trafficnews.putforward;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.feature.user.data.remote.putforward.PutForwardCallback;
import cn.com.jt11.trafficnews.feature.user.data.remote.putforward.PutForwardRequester;
import cn.com.jt11.trafficnews.views.putforward.PutForwardView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardBean;

import java.util.Map;

public class PutForwardPresenter {
    private PutForwardView view;
    private PutForwardRequester request;

    public PutForwardPresenter(PutForwardView view) {
        this.view = view;
        this.request = new PutForwardRequester();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map map) {
        request.submitPutForward(url, map, new PutForwardCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(PutForwardBean putForwardBean) {
                view.onPutForwardLoaded(putForwardBean);
            }

            @Override
            public void onFailure(String data, String info) {
                // Argument order matters: data first, then info, matching onFailure's parameters.
                // Swapping them would mislabel the view's message.
                view.showFailureMessage(data, info);
            }

            @Override
            public void onComplete() {
                view.showErrorMessage();
            }
        });
    }
}
