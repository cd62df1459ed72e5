/*
 * Callbacks through which TrackListRequester delivers the parsed TrackListBean, a failure message,
 * or completion.
 */
package cn.com.jt11.trafficnews.presenter.track;

import cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack.TrackListBean;

public interface TrackListListener {
    void onSuccess(TrackListBean result);

    void onFailure(String error);

    void onError();

    void onComplete();
}
