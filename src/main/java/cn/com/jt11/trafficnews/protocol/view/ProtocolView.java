/*
 * View contract that ProtocolPresenter drives: the protocol content, a message text and an error
 * state.
 */
package cn.com.jt11.trafficnews.protocol.view;

import cn.com.jt11.trafficnews.plugins.home.data.bean.protocol.ProtocolBean;

public interface ProtocolView {

    void showProtocol(ProtocolBean protocolBean);

    void showMessage(String message);

    void showErrorMessage();
}
