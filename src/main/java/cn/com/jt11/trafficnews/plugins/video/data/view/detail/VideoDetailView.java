/*
 * Receives VideoDetailPresenter's results: showDetail on success, showError on failure, and
 * hideLoading3 when the request starts.
 */
package cn.com.jt11.trafficnews.plugins.video.data.view.detail;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailBean;

public interface VideoDetailView {

    /**
     * 视频详情成功
     */
    void showDetail(VideoDetailBean bean);

    void hideLoading3();

    /**
     * 视频详情失败
     */
    void showError(String errorMsg);
}
