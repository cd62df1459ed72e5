/*
 * Runs a conversion request through an ExchangeRequest client and reports to a
 * JTBConvertResultView. On success the JTBConvertPageBean is shown as the conversion result. On
 * failure the view gets both an error code and a message. Completion is ignored, and the client is
 * built once and reused by every load.
 */
package cn.com.jt11.trafficnews.api.jtbconvert;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.module.user.data.remote.exchange.ExchangeCallback;
import cn.com.jt11.trafficnews.module.user.data.remote.exchange.ExchangeRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.jtbconvert.JTBConvertResultView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;

import java.util.Map;

public class JtbConvertAltPageRequest {

    private JTBConvertResultView view;
    private ExchangeRequest client;

    public JtbConvertAltPageRequest(JTBConvertResultView view){
        this.view = view;
        client = new ExchangeRequest();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        client.request(url, params, new ExchangeCallback() {

            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            // Unlike the page request in this package, failure here carries an error code
            // alongside the message, so the view can tell kinds of failure apart.
            @Override
            public void onFailure(String errorCode, String msg) {
                view.showFailureMessage(errorCode, msg);
            }

            @Override
            public void onSuccess(JTBConvertPageBean data) {
                view.showConvertResult(data);
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
