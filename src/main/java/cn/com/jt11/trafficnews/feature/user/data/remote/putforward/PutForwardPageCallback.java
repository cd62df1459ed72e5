/*
 * Listener for the withdrawal page request: it receives a parsed page bean or an error string,
 * plus start and completion events.
 */
package cn.com.jt11.trafficnews.feature.user.data.remote.putforward;

import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardPageBean;

public interface PutForwardPageCallback {
    void onStart();

    void onError(String code);

    void onSuccess(PutForwardPageBean bean);

    void onComplete();
}
