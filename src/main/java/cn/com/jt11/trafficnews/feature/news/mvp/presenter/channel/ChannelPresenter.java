/*
 * Presenter that sends a channel submission through a ChannelSubmitRequest and relays the outcome
 * to an optional ChannelListCallback. Each loadData call gives the request a new anonymous
 * callback: a ChannelBean goes to onChannelLoaded, failure text to onMessage, and a bare error to
 * showErrorMessage. Every forwarding step checks the view first, so a presenter without a view
 * still runs the request but reports nothing.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.presenter.channel;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.news.channel.submit.ChannelSubmitCallback;
import cn.com.jt11.trafficnews.news.channel.submit.ChannelSubmitRequest;
import cn.com.jt11.trafficnews.channellist.ChannelListCallback;
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;

import java.util.Map;

public class ChannelPresenter {

    private ChannelListCallback view;
    private ChannelSubmitRequest model;

    /**
     * With this constructor the view stays null, so the null checks in loadData drop every result.
     */
    public ChannelPresenter() {
        model = new ChannelSubmitRequest();
    }

    public ChannelPresenter(ChannelListCallback view) {
        this.view = view;
        model = new ChannelSubmitRequest();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map maps) {
        model.submitChannel(url, maps, new ChannelSubmitCallback() {
            @Override
            public void showErrorMessage() {
                if (view != null) {
                    view.showErrorMessage();
                }
            }

            @Override
            public void showFailureMessage(String errorMessage) {
                if (view != null) {
                    view.onMessage(errorMessage);
                }
            }

            @Override
            public void onSuccess(ChannelBean bean) {
                if (view != null) {
                    view.onChannelLoaded(bean);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
