/*
 * Receives PutForwardRequest results: a parsed PutForwardBean on success, a message on failure,
 * then a finish signal.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.putforward;

import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardBean;

public interface PutForwardCallback {
    void onStart();

    void onSuccess(PutForwardBean bean);

    void onFailure(String errorMsg);

    void onFinish();
}
