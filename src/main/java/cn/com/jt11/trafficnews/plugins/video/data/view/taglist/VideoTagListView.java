/*
 * Receives VideoTagListPresenter's results: showTagList on success, showError on failure, and
 * hideLoading when the request starts.
 */
package cn.com.jt11.trafficnews.plugins.video.data.view.taglist;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListBean;

public interface VideoTagListView {

    /**
     * 标签视频列表
     */
    void showTagList(VideoTagListBean bean);

    void hideLoading();

    /**
     * 标签视频列表失败
     */
    void showError(String errorMsg);
}
