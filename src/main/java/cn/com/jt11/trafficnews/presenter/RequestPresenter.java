/*
 * Passes a URL and parameters to FailReporter.reportFailure and hands nothing back to the caller.
 */
package cn.com.jt11.trafficnews.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.mvp.model.FailReporter;

import java.util.Map;

public class RequestPresenter {
    private FailReporter requestModel;

    public RequestPresenter() {
        this.requestModel = new FailReporter();
    }

    @SuppressLint("NewApi")
    public void request( String url,Map params) {
        // There is no callback, so the caller gets no result or error.
        requestModel.reportFailure(url,params);
    }
}
