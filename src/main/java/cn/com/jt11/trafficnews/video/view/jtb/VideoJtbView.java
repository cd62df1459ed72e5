/*
 * Callbacks for a jtb video screen: a loaded bean, a text message, or notice of no data.
 */
package cn.com.jt11.trafficnews.video.view.jtb;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;

public interface VideoJtbView {
	void showMessage(String msg);
	void showVideoJtb(VideoJtbBean bean);
	void onNoData();
}
