/*
 * Requests a message list through the data-layer MessageListRequest, which has the same simple
 * name as this class and so is referenced by its full path. Outcomes go to a MessageListView: on
 * failure the view gets the message, and on success the MessageListBean is passed to
 * showMessageList. Completion is ignored, and one client serves every load.
 */
package cn.com.jt11.trafficnews.modules.core.mvp.presenter.message;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.module.user.data.remote.message.MessageListCallback;
import cn.com.jt11.trafficnews.module.user.mvp.view.message.MessageListView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageListBean;

import java.util.Map;

public class MessageListRequest {

    private MessageListView view;
    private cn.com.jt11.trafficnews.module.user.data.remote.message.MessageListRequest client;

    public MessageListRequest(MessageListView view) {
        this.view = view;
        client = new cn.com.jt11.trafficnews.module.user.data.remote.message.MessageListRequest();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        client.request(url, params, new MessageListCallback() {

            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onFailure(String message) {
                // Only a message string arrives on failure; no error code is available to the
                // view.
                view.showError(message);
            }

            @Override
            public void onSuccess(MessageListBean data) {
                view.showMessageList(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
