/*
 * Outcome listener for the message list request: a parsed MessageListBean on success, an error
 * message on failure, plus lifecycle hooks.
 */
package cn.com.jt11.trafficnews.module.user.data.remote.message;

import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageListBean;

public interface MessageListCallback {
    void onStart();

    void onFailure(String error);

    void onSuccess(MessageListBean response);

    void onComplete();
}
