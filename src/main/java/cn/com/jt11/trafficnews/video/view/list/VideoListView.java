/*
 * Callbacks driven by VideoListPresenter: showErrorMessage on start, showMessage2 on failure,
 * showVideos on success.
 */
package cn.com.jt11.trafficnews.video.view.list;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;

public interface VideoListView {
    void showVideos(VideosListBean videosListBean);

    void showMessage2(String msg);

    void showErrorMessage();
}
