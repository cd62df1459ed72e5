/*
 * Receives InitDataRequest's result: a parsed InitDataBean, or a failure message.
 */
package cn.com.jt11.trafficnews.home.request;

import cn.com.jt11.trafficnews.plugins.home.data.bean.InitDataBean;

public interface InitDataCallback {
    void onSuccess(InitDataBean data);
    void onError(String desc);
}
