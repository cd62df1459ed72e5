/*
 * Forwards a channel submission to ChannelRequest.requestChannels and maps its callback onto the
 * ChannelMenuView: the message text goes to showFailureMessage2 and the loaded ChannelBean goes to
 * showChannels. The view is supplied once and the request is created once per presenter, and every
 * submitChannel call shares both. Completion is not passed on.
 */
package cn.com.jt11.trafficnews.news.channel.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.channel.request.ChannelCallback;
import cn.com.jt11.trafficnews.channel.request.ChannelRequest;
import cn.com.jt11.trafficnews.feature.news.mvp.view.channelmenu.ChannelMenuView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;

import java.util.Map;

public class ChannelSubmitPresenter {
    private ChannelMenuView view;
    private ChannelRequest request;


    public ChannelSubmitPresenter(ChannelMenuView view) {
        this.view = view;
        request = new ChannelRequest();
    }

    /**
     * 提交频道
     */
    @SuppressLint("NewApi")
    public void submitChannel(String url, Map params) {
        // The view is only touched from this callback, after the request reports back; nothing is
        // returned to the caller.
        request.requestChannels(url, params, new ChannelCallback() {
            @Override
            public void showErrorMessage() {
                view.showErrorMessage2();
            }

            @Override
            public void showMessage(String errorMessage) {
                // The text arrives under the name errorMessage and is passed to the view
                // unchanged.
                view.showFailureMessage2(errorMessage);
            }

            @Override
            public void onChannelLoaded(ChannelBean channelBean) {
                view.showChannels(channelBean);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
