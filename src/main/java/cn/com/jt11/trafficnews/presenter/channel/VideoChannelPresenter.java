/*
 * Connects a ChannelView to a VideoChannelModel. Each loadChannels call starts one model request
 * and maps its callbacks onto view calls: errors go to showMessage, the bean to showChannels and
 * completion to onLoadComplete.
 */
package cn.com.jt11.trafficnews.presenter.channel;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.video.channel.VideoChannelCallback;
import cn.com.jt11.trafficnews.video.channel.VideoChannelModel;
import cn.com.jt11.trafficnews.video.view.channel.ChannelView;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;

import java.util.Map;

public class VideoChannelPresenter {
    private ChannelView view;
    /**
     * The presenter holds the view for its whole life and builds its own model. Nothing clears the
     * view reference.
     */
    private VideoChannelModel requester;

    public VideoChannelPresenter(ChannelView v) {
        this.view = v;
        this.requester = new VideoChannelModel();
    }

    @SuppressLint("NewApi")
    public void loadChannels(String type, Map map) {
        requester.requestVideoChannels(type, map,
                new VideoChannelCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String tip) {
                view.showMessage(tip);
            }

            @Override
            public void onSuccess(VideoChannelBean result) {
                view.showChannels(result);
            }

            @Override
            public void onComplete() {
                view.onLoadComplete();
            }
        });
    }
}
