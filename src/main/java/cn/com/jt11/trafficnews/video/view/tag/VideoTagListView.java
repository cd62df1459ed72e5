/*
 * Callbacks driven by VideoTagListPresenter: showErrorMessage on start, showMessage5 on failure,
 * showTags on success.
 */
package cn.com.jt11.trafficnews.video.view.tag;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListBean;

public interface VideoTagListView {
    void showTags(VideoTagListBean tags);

    void showMessage5(String msg);

    void showErrorMessage();
}
