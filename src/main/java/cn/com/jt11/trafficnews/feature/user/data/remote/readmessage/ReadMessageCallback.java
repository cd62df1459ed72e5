/*
 * Listener for the read-message request: it receives the parsed bean or an error string, plus
 * start and completion events.
 */
package cn.com.jt11.trafficnews.feature.user.data.remote.readmessage;

import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;

public interface ReadMessageCallback {
    void onStart();

    void onError(String code);

    void onSuccess(ReadMessageBean bean);

    void onComplete();
}
