/*
 * Outcome listener for the unread message count: a parsed MessageNumBean on success, an error
 * string on failure, plus lifecycle hooks.
 */
package cn.com.jt11.trafficnews.module.user.data.remote.message;

import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageNumBean;

public interface MessageNumCallback {
    void onStart();

    void onFailure(String error);

    void onSuccess(MessageNumBean response);

    void onComplete();
}
