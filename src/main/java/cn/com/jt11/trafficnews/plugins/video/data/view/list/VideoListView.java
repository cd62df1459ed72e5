/*
 * Receives VideoListPresenter's results: showList on success, showError on failure, and
 * hideLoading when the request starts.
 */
package cn.com.jt11.trafficnews.plugins.video.data.view.list;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;

public interface VideoListView {

    /**
     * 视频列表成功
     */
    void showList(VideosListBean bean);

    void hideLoading();

    /**
     * 视频列表失败
     */
    void showError(String errorMsg);
}
