/*
 * Callbacks a channel screen implements to receive a ChannelBean, a bare error signal, or failure
 * text.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.view.channelmenu;

import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;

/**
 * MVP View ———— 频道
 */
public interface ChannelMenuView {

    void showChannels(ChannelBean bean);

    void showErrorMessage2();

    void showFailureMessage2(String failureMessage);
}
