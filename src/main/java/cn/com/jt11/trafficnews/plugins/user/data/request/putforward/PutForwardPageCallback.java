/*
 * Receives PutForwardPageRequest results: a parsed PutForwardPageBean on success, a message on
 * failure, and a finish signal.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.putforward;

import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardPageBean;

public interface PutForwardPageCallback {
    void onStart();

    void onSuccess(PutForwardPageBean bean);

    void onFailure(String errorMsg);

    void onFinish();
}
