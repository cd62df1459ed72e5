/*
 * Callback contract for ProtocolRequest: a parsed ProtocolBean, a failure message, an error state
 * and completion.
 */
package cn.com.jt11.trafficnews.protocol.request;

import cn.com.jt11.trafficnews.plugins.home.data.bean.protocol.ProtocolBean;

public interface ProtocolCallback {

    void showMessage(String message);

    void showErrorMessage();

    void onProtocolLoaded(ProtocolBean protocolBean);

    void onComplete();
}
