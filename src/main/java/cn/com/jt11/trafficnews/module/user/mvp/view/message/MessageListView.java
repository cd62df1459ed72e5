/*
 * Receives the message list, or reports an error either with a message or with no arguments.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.message;

import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageListBean;

public interface MessageListView {
    void showMessageList(MessageListBean messageListBean);

    void showError(String msg);

    void showErrorMessage();
}
