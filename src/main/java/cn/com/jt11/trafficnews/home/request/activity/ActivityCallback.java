/*
 * Receives ActivityRequest's outcome: a parsed DoingBean or an error message, and completion.
 */
package cn.com.jt11.trafficnews.home.request.activity;

import cn.com.jt11.trafficnews.plugins.home.data.bean.doing.DoingBean;

public interface ActivityCallback {
    void onStart();
    void onSuccess(DoingBean data);
    void onError(String desc);
    void onComplete();
}
