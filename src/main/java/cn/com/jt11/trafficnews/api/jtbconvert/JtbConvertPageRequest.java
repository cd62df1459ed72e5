/*
 * Loads the conversion page through an ExchangePageRequest client and drives a JTBConvertView
 * through the request. Loading is shown when the request starts, a failure message is shown on
 * error, and the returned JTBConvertPageBean is displayed on success. Completion triggers nothing
 * on the view.
 */
package cn.com.jt11.trafficnews.api.jtbconvert;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.module.user.data.remote.exchange.ExchangePageCallback;
import cn.com.jt11.trafficnews.module.user.data.remote.exchange.ExchangePageRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.jtbconvert.JTBConvertView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;

import java.util.Map;

public class JtbConvertPageRequest {

    private JTBConvertView view;
    private ExchangePageRequest client;

    public JtbConvertPageRequest(JTBConvertView view){
        this.view = view;
        client = new ExchangePageRequest();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        client.request(url, params, new ExchangePageCallback() {

            @Override
            public void onStart() {
                view.showLoading();
            }

            // Failure carries only a message here, while the alternative request in this package
            // also supplies an error code.
            @Override
            public void onFailure(String message) {
                view.showConvertError(message);
            }

            @Override
            public void onSuccess(JTBConvertPageBean data) {
                view.showConvertPage(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
