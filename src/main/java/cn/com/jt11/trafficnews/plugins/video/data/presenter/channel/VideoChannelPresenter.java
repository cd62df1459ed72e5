/*
 * Connects a VideoChannelView to a ChannelRequest. loadChannel hands the URL and parameter map to
 * the request, and the anonymous callback sends the returned VideoChannelBean to showChannels,
 * error text to showError, and the finish signal to hideLoading2. The presenter keeps no other
 * state.
 */
package cn.com.jt11.trafficnews.plugins.video.data.presenter.channel;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;
import cn.com.jt11.trafficnews.plugins.video.data.view.channel.VideoChannelView;
import cn.com.jt11.trafficnews.plugins.video.data.request.channel.ChannelCallback;
import cn.com.jt11.trafficnews.plugins.video.data.request.channel.ChannelRequest;

import java.util.Map;

public class VideoChannelPresenter {

    private VideoChannelView view;
    /**
     * Created once in the constructor, so every loadChannel call on this presenter uses the same
     * request object.
     */
    private ChannelRequest loader;

    public VideoChannelPresenter(VideoChannelView view) {
        this.view = view;
        this.loader = new ChannelRequest();
    }

    /**
     * 频道列表
     */
    @SuppressLint("NewApi")
    public void loadChannel(String channelurl, Map params) {
        loader.requestChannels(channelurl, params, new ChannelCallback() {

            @Override
            public void onSuccess(VideoChannelBean bean) {
                view.showChannels(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onStart() {
            }

            // onStart does nothing here, so the loading indicator is hidden only when the request
            // reports that it has finished.
            @Override
            public void onFinish() {
                view.hideLoading2();
            }

        });
    }

}
