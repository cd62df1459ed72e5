/*
 * Submits a JTB conversion through a JTBConvertRequester and forwards its results to a
 * JTBConvertActionCallback; the success payload is a JTBConvertPageBean, the same bean type the
 * page presenter delivers.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.jtbconvert;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;
import cn.com.jt11.trafficnews.plugins.user.data.jtbconvert.JTBConvertCallback;
import cn.com.jt11.trafficnews.plugins.user.data.jtbconvert.JTBConvertRequester;
import cn.com.jt11.trafficnews.plugins.user.data.callback.jtbconvert.JTBConvertActionCallback;

import java.util.Map;

public class JTBConvertPresenter {

    private JTBConvertRequester model;

    private JTBConvertActionCallback view;

    public JTBConvertPresenter(JTBConvertActionCallback callback) {
        this.view = callback;
        model = new JTBConvertRequester();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        model.request(url, params, new JTBConvertCallback() {
            @Override
            public void onSuccess(JTBConvertPageBean bean) {
                // The view gets the JTBConvertPageBean as delivered by the requester, with no
                // checks here.
                view.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                view.onError(message);
            }

            @Override
            public void onFailure() {
                // A failure with no message is mapped to onComplete, and onFinish below stays
                // empty.
                view.onComplete();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
