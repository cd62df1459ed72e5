/*
 * Receives the outcome of BindingWXModel's request: parsed BindingWXBean data, completion, or a
 * result code with its description.
 */
package cn.com.jt11.trafficnews.user.bindingwx;

import cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx.BindingWXBean;

/**
 * 回调
 */
public interface BindingWXCallback {
    void onSuccess(BindingWXBean bindingWXBean);

    void onComplete();

    void onError();

    void onFailure(String resultCode, String resultDesc);
}
