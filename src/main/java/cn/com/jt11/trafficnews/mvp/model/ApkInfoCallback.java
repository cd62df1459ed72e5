/*
 * Reports the outcome of a version-info request as an ApkBean or as error text.
 */
package cn.com.jt11.trafficnews.mvp.model;

import cn.com.jt11.trafficnews.data.bean.ApkBean;

public interface ApkInfoCallback {
    void onStart();
    void onSuccess(ApkBean result);
    void onError(String error);
    void onComplete();
}
