/*
 * Listener for the withdrawal submission: a parsed bean on success, a result code plus a message
 * on failure, and start and completion events.
 */
package cn.com.jt11.trafficnews.feature.user.data.remote.putforward;

import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardBean;

public interface PutForwardCallback {
    void onStart();

    void onSuccess(PutForwardBean bean);

    void onComplete();

    void onFailure(String code, String msg);
}
