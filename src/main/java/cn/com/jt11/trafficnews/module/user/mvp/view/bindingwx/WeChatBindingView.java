package cn.com.jt11.trafficnews.module.user.mvp.view.bindingwx;

import cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx.BindingWXBean;

/**
 * Shows the WeChat nickname and icon, then the binding outcome.
 */
public interface WeChatBindingView {
    void showWeChatInfo(String weChatNick, String weChatIcon);
    void onWeChatBound(BindingWXBean entity);
    void onBindingFailed();
}
