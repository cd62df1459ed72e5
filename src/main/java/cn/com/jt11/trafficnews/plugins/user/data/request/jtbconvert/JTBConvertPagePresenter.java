/*
 * Loads the JTB convert page through a JTBConvertPageRequester and forwards each outcome to the
 * JTBConvertPageView given at construction, using its onSuccess4, onError9 and onComplete9
 * methods.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.jtbconvert;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.model.jtbconvert.JTBConvertPageCallback;
import cn.com.jt11.trafficnews.plugins.user.data.jtbconvert.JTBConvertPageRequester;
import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;
import cn.com.jt11.trafficnews.plugins.user.data.view.jtbconvert.JTBConvertPageView;

import java.util.Map;

public class JTBConvertPagePresenter {

    private JTBConvertPageRequester model;

    private JTBConvertPageView view;

    public JTBConvertPagePresenter(JTBConvertPageView callback) {
        this.view = callback;
        model = new JTBConvertPageRequester();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        // The requester receives url and params unchanged, and this anonymous callback is the only
        // link from the result back to the view.
        model.request(url, params, new JTBConvertPageCallback() {
            @Override
            public void onSuccess(JTBConvertPageBean bean) {
                view.onSuccess4(bean);
            }

            @Override
            public void onError(String message) {
                view.onError9(message);
            }

            @Override
            public void onFailure() {
                // A failure without a message is reported only through onComplete9.
                view.onComplete9();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
