package cn.com.jt11.trafficnews.module.user.mvp.view.bindingwx;

import cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx.BindingWXBean;

/**
 * Shows a failed request's result code and description, then the binding outcome.
 */
public interface WeChatBindingView {
    void showWeChatInfo(String resultCode, String resultDesc);
    void onWeChatBound(BindingWXBean entity);
    void onBindingFailed();
}
