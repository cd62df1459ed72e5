package cn.com.jt11.trafficnews.plugins.video.data.view.channel;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;

public interface VideoChannelView {

    /**
     * 频道列表成功
     */
    void showChannels(VideoChannelBean bean);

    /**
     * Called by the presenter when the request finishes.
     */
    void hideLoading2();

    /**
     * 频道列表失败
     */
    void showError(String errorMsg);
}
