/*
 * Receives the outcome of a wx-binding request: a start signal, the parsed BindingWXBean on
 * success, or a failure message.
 */
package cn.com.jt11.trafficnews.plugins.user.data.callbacks.bindingwx;

import cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx.BindingWXBean;

public interface BindingWXCallback {

    void onStart();

    /**
     * 绑定成功
     * @param bean
     */
    void onBindingWXSuccess(BindingWXBean bean);

    void onBindingWXFail(String message);
}
