/*
 * Listener for a version check: start, parsed result, failure message, finish.
 */
package cn.com.jt11.trafficnews.data.remote;

import cn.com.jt11.trafficnews.data.bean.ApkBean;

public interface ApkCallback {

    void onStart();

    void onSuccess(ApkBean bean);

    void onFail(String err);

    void onFinish();
}
