/*
 * Sends a request through ReadMessageRequester's readMessage and passes the outcome to a
 * ReadMessageView. The presenter's only work is mapping callback events to view methods: success
 * delivers the ReadMessageBean, error delivers the info string, and completion does nothing.
 */
package cn.com.jt11.trafficnews.readmessage;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.feature.user.data.remote.readmessage.ReadMessageCallback;
import cn.com.jt11.trafficnews.feature.user.data.remote.readmessage.ReadMessageRequester;
import cn.com.jt11.trafficnews.views.readmessage.ReadMessageView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;

import java.util.Map;

public class ReadMessagePresenter {
    private ReadMessageView view;
    /**
     * Built once per presenter in the constructor; neither this field nor the view is reassigned
     * afterwards.
     */
    private ReadMessageRequester request;

    public ReadMessagePresenter(ReadMessageView view) {
        this.view = view;
        this.request = new ReadMessageRequester();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map map) {
        request.readMessage(url, map, new ReadMessageCallback() {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(ReadMessageBean readMessageBean) {
                // The bean is passed on as received, and the presenter keeps no reference to it.
                view.onReadMessageLoaded(readMessageBean);
            }

            @Override
            public void onError(String info) {
                view.onReadMessageFailed(info);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
