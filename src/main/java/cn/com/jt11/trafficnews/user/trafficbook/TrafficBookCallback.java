/*
 * Receives the result of TrafficBookModel's request: a TrafficBookBean on success, completion, or
 * a failure message text.
 */
package cn.com.jt11.trafficnews.user.trafficbook;

import cn.com.jt11.trafficnews.plugins.user.data.bean.book.TrafficBookBean;

public interface TrafficBookCallback {

      void onSuccess(TrafficBookBean trafficBookBean);

    void onComplete();

    void onError();

    void onFailure(String message);
}
