/*
 * Loads the channel list for a ChannelView. The presenter builds its own ChannelRequester when it
 * is constructed, and loadChannel passes the URL and raw parameter map through to it. Loaded
 * channels and error text are relayed to the view.
 */
package cn.com.jt11.trafficnews.plugins.news.data.presenter.channel;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;
import cn.com.jt11.trafficnews.plugins.news.data.contract.channel.ChannelView;
import cn.com.jt11.trafficnews.plugins.news.data.request.channel.ChannelCallback;
import cn.com.jt11.trafficnews.plugins.news.data.request.channel.ChannelRequester;

import java.util.Map;

public class ChannelPresenter {

    /**
     * Assigned once in the constructor; the request callbacks call it directly, with no attachment
     * or null check.
     */
    private ChannelView view;
    private ChannelRequester request;


    public ChannelPresenter(ChannelView view) {
        this.view = view;
        request = new ChannelRequester();
    }

    @SuppressLint("NewApi")
    public void loadChannel(String url, Map params) {
        request.requestChannels(url, params, new ChannelCallback() {
            @Override
            public void onChannelsLoaded(ChannelBean channelBean) {
                view.showChannels(channelBean);
            }

            @Override
            public void onError(String error) {
                // The requester's error string reaches the view unchanged.
                view.showError2(error);
            }

            @Override
            public void onStart() {
                view.onComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
