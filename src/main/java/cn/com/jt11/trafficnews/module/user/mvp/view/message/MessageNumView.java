/*
 * Receives the message count bean, or reports an error with a message or with no arguments.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.message;

import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageNumBean;

public interface MessageNumView {
    void showMessageNum(MessageNumBean messageNumBean);

    void showError(String msg);

    void showErrorMessage();

}
