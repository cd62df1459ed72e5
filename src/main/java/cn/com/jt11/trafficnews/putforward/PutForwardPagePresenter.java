/*
 * Submits a request through PutForwardPageRequester's submitPutForwardPage and reports the result
 * to a PutForwardPageView. Each loadData call makes its own anonymous callback, so repeated calls
 * all report to the same view, each through its own callback.
 */
package cn.com.jt11.trafficnews.putforward;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.feature.user.data.remote.putforward.PutForwardPageCallback;
import cn.com.jt11.trafficnews.feature.user.data.remote.putforward.PutForwardPageRequester;
import cn.com.jt11.trafficnews.views.putforward.PutForwardPageView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardPageBean;

import java.util.Map;

public class PutForwardPagePresenter {
    private PutForwardPageView view;
    private PutForwardPageRequester request;

    public PutForwardPagePresenter(PutForwardPageView view) {
        this.view = view;
        this.request = new PutForwardPageRequester();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map map) {
        request.submitPutForwardPage(url, map, new PutForwardPageCallback() {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(PutForwardPageBean putForwardPageBean) {
                view.onPutForwardPageLoaded(putForwardPageBean);
            }

            @Override
            public void onError(String info) {
                // Failures reach onPutForwardPageFailed with only the info text. The onComplete
                // below is empty, so any cleanup after a failure has to happen in the view's
                // handler.
                view.onPutForwardPageFailed(info);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
