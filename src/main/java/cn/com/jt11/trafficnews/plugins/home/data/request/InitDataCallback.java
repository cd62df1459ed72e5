/*
 * Receives an InitDataRequest outcome: either a parsed bean or an error message.
 */
package cn.com.jt11.trafficnews.plugins.home.data.request;

import cn.com.jt11.trafficnews.plugins.home.data.bean.InitDataBean;

public interface InitDataCallback {

    void onSuccess(InitDataBean params);

    void onFailure(String errorMsg);
}
