/*
 * Callbacks a video detail screen implements: the loaded detail, a text message, and an error
 * notice.
 */
package cn.com.jt11.trafficnews.video.view.detail;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailBean;

public interface VideoDetailView {
    void showDetail(VideoDetailBean videoDetailBean);
    void showMessage4(String msg);
    void showErrorMessage();
}
