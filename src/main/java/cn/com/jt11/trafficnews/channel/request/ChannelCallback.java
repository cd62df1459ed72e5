/*
 * Callback contract for ChannelRequest: a parsed ChannelBean, a failure message, an error state
 * and a completion signal.
 */
package cn.com.jt11.trafficnews.channel.request;

import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;

public interface ChannelCallback {

    void showMessage(String message);

    void showErrorMessage();

    void onChannelLoaded(ChannelBean channelBean);

    void onComplete();
}
