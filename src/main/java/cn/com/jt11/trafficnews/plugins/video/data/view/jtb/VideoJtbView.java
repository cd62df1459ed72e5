/*
 * Receives VideoJtbPresenter's results: showJtb on success, showError on failure, and hideLoading
 * when the request starts.
 */
package cn.com.jt11.trafficnews.plugins.video.data.view.jtb;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;

public interface VideoJtbView {

    /**
     * 积分增加成功
     */
    void showJtb(VideoJtbBean bean);

    void hideLoading();

    /**
     * 积分增加失败
     */
    void showError(String errorMsg);
}
