/*
 * Callbacks a channel screen implements to receive loaded channels, a text message, and notice
 * that loading has finished.
 */
package cn.com.jt11.trafficnews.video.view.channel;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;

public interface ChannelView {
	void onLoadComplete();
	void showChannels(VideoChannelBean bean);
	void showMessage(String msg);
}
