/*
 * Receives the outcome of a video channel request: start, an error text or the parsed channel
 * bean, then completion.
 */
package cn.com.jt11.trafficnews.video.channel;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;

public interface VideoChannelCallback {

    void onStart();

    void onError(String info);

    void onSuccess(VideoChannelBean channelBean);

    void onComplete();
}
