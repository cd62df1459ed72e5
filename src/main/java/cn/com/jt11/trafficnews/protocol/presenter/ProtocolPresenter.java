/*
 * Loads protocol content through ProtocolRequest and relays each ProtocolCallback method to the
 * ProtocolView method of the same purpose. showMessage, showErrorMessage and onProtocolLoaded pass
 * straight through, and onComplete is dropped. One request object is created in the constructor
 * and reused for each load.
 */
package cn.com.jt11.trafficnews.protocol.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.protocol.request.ProtocolCallback;
import cn.com.jt11.trafficnews.protocol.request.ProtocolRequest;
import cn.com.jt11.trafficnews.protocol.view.ProtocolView;
import cn.com.jt11.trafficnews.plugins.home.data.bean.protocol.ProtocolBean;

import java.util.Map;

public class ProtocolPresenter {

    private ProtocolView view;

    private ProtocolRequest request;

    public ProtocolPresenter(ProtocolView view) {
        this.view = view;
        this.request = new ProtocolRequest();
    }

    @SuppressLint("NewApi")
    public void loadProtocol(String url, Map params){

        request.requestProtocol(url, params, new ProtocolCallback() {
            @Override
            public void showMessage(String message) {
                // The message comes from ProtocolRequest, which sends a fixed failure text both
                // for a rejected body and for a transport failure.
                view.showMessage(message);
            }

            @Override
            public void showErrorMessage() {
                view.showErrorMessage();
            }

            @Override
            public void onProtocolLoaded(ProtocolBean protocolBean) {
                view.showProtocol(protocolBean);
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
