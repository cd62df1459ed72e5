/*
 * Callback for channel loading: delivers a ChannelBean, ends the loading state, or reports an
 * error message.
 */
package cn.com.jt11.trafficnews.plugins.news.data.callback.channel;

import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;

public interface ChannelCallback {

    void showChannels(ChannelBean bean);
    void hideChannelLoading();
    void showChannelError(String msg);

}
