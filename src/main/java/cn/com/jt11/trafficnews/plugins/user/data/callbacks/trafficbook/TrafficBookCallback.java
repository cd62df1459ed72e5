/*
 * Receives the outcome of a traffic-book request: a start signal, a failure message, or the parsed
 * TrafficBookBean.
 */
package cn.com.jt11.trafficnews.plugins.user.data.callbacks.trafficbook;

import cn.com.jt11.trafficnews.plugins.user.data.bean.book.TrafficBookBean;

public interface TrafficBookCallback {

    void onStart();

    void onFail(String message);

    void onSuccess(TrafficBookBean bean);
}
