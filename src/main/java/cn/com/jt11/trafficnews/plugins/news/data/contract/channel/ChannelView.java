package cn.com.jt11.trafficnews.plugins.news.data.contract.channel;

import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;

/**
 * 获取频道列表的回调
 */

public interface ChannelView {

    /**
     * 显示频道列表数据
     *
     * @param channelList 频道列表数据
     */
    void showChannels(ChannelBean channelList);

    /**
     * 显示错误信息
     *
     * @param exception 错误信息
     */
    void showError2(String exception);

    /**
     * Takes no arguments, so neither the result nor an error reaches it.
     */
    void onComplete();

}
