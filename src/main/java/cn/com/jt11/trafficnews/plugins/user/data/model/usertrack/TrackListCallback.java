/*
 * Callback for TrackListRequester: success delivers a parsed TrackListBean, failures a text
 * message, then finish.
 */
package cn.com.jt11.trafficnews.plugins.user.data.model.usertrack;

import cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack.TrackListBean;

public interface TrackListCallback {
    void onStart();

    void onSuccess(TrackListBean bean);

    void onError(String error);

    void onFinish();
}
