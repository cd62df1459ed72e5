/*
 * Fetches a message count through the data-layer MessageNumRequest, referenced by its full path
 * because it has the same simple name as this class. Results go to a MessageNumView: on failure
 * the message goes to showError, and on success the MessageNumBean goes to showMessageNum.
 * Completion triggers nothing, and the client is created once per instance.
 */
package cn.com.jt11.trafficnews.modules.core.mvp.presenter.message;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.module.user.data.remote.message.MessageNumCallback;
import cn.com.jt11.trafficnews.module.user.mvp.view.message.MessageNumView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageNumBean;

import java.util.Map;

public class MessageNumRequest {

    private MessageNumView view;
    private cn.com.jt11.trafficnews.module.user.data.remote.message.MessageNumRequest client;

    public MessageNumRequest(MessageNumView view) {
        this.view = view;
        client = new cn.com.jt11.trafficnews.module.user.data.remote.message.MessageNumRequest();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        // Each load registers its own callback on the shared client, and every outcome reports to
        // the same view.
        client.request(url, params, new MessageNumCallback() {

            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(MessageNumBean data) {
                view.showMessageNum(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
