/*
 * Relays a WeChat binding request to BindingWXModel and maps each callback outcome onto one
 * WeChatBindingView method, so the view never talks to the model. A presenter keeps its view and
 * model for its whole lifetime and reuses them on every request.
 */
package cn.com.jt11.trafficnews.presenter.bindingwx;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.module.user.mvp.view.bindingwx.WeChatBindingView;
import cn.com.jt11.trafficnews.user.bindingwx.BindingWXCallback;
import cn.com.jt11.trafficnews.user.bindingwx.BindingWXModel;
import cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx.BindingWXBean;

import java.util.Map;

public class BindingWxPresenter {
    private WeChatBindingView view;
    private BindingWXModel requester;

    public BindingWxPresenter(WeChatBindingView view) {
        this.view = view;
        requester = new BindingWXModel();
    }

    @SuppressLint("NewApi")
    public void requestBindingWx(String url, Map params) {
        requester.requestBindingWX(url, params, new BindingWXCallback() {
            @Override
            public void onError() {
                view.onBindingFailed();
            }

            @Override
            public void onFailure(String resultCode, String resultDesc) {
                view.showWeChatInfo(resultCode, resultDesc);
            }

            @Override
            public void onSuccess(BindingWXBean bindingWXBean) {
                view.onWeChatBound(bindingWXBean);
            }

            @Override
            public void onComplete() {

            }

      
        });
    }
}
