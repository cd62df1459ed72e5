/*
 * Callbacks for a loaded TrackListBean, a failure message string, and showing an error message.
 */
package cn.com.jt11.trafficnews.views.usertrack;

import cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack.TrackListBean;

public interface TrackListView {
    void onTrackListLoaded(TrackListBean trackListBean);

    void onRequestFailed(String s);

    void showErrorMessage();
}
