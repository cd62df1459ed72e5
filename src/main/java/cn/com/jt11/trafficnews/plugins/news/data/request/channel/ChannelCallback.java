package cn.com.jt11.trafficnews.plugins.news.data.request.channel;

import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;

/**
 频道请求回调
 */

public interface ChannelCallback {
    void onStart();
    /**
     * 频道列表加载完成
     */
    void onChannelsLoaded(ChannelBean channels);

    /**
     * 错误信息
     */
    void onError(String errorMsg);

    /**
     * ChannelRequester calls this from onFinish, after both success and failure.
     */
    public void onComplete();
}
