/*
 * Receives ProhibitRequest results: a parsed ProhibitBean or error text, plus start and finish
 * events.
 */
package cn.com.jt11.trafficnews.plugins.home.data.request;

import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;

public interface ProhibitCallback {

    void onSuccess(ProhibitBean params);

    void onFailure(String errorMsg);

    void onFinish();

    void onStart();
}
