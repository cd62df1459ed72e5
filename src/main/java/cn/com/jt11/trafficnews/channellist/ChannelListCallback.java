/*
 * Receives the outcome of loading a channel list: the loaded ChannelBean, a generic error, or a
 * given message.
 */
package cn.com.jt11.trafficnews.channellist;

import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;

public interface ChannelListCallback {

    /**
     * 获取频道消息成功
     */
    void onChannelLoaded(ChannelBean channelBean);

    /**
     * 显示提示信息
     */
    void showErrorMessage();

    /**
     * 显示指定的信息
     */
    void onMessage(String message);

}
