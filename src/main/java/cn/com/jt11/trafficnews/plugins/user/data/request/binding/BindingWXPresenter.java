/*
 * Hands a WeChat binding request to BindingWXRequest.bindWeChat and translates the request-layer
 * callback into the view's binding-specific methods: start becomes onStart, a BindingWXBean
 * becomes onBindingWXSuccess, and an error string becomes onBindingWXFail. The finish event is not
 * passed on.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.binding;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.request.bindingwx.BindingWXRequest;
import cn.com.jt11.trafficnews.plugins.user.data.view.bindingwx.BindingWXCallback;
import cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx.BindingWXBean;

import java.util.Map;

public class BindingWXPresenter {

    private BindingWXCallback view;
    private BindingWXRequest requester;

    public BindingWXPresenter(BindingWXCallback view){
        this.view = view;
        requester = new BindingWXRequest();
    }

    @SuppressLint("NewApi")
    public void requestBindingWX(String url, Map params){
        // The full package name separates this request-layer BindingWXCallback from the imported
        // view interface with the same simple name.
        requester.bindWeChat(url, params, new cn.com.jt11.trafficnews.plugins.user.data.request.bindingwx.BindingWXCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(BindingWXBean bindingWXBean) {
                view.onBindingWXSuccess(bindingWXBean);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String info) {
                view.onBindingWXFail(info);
            }
        });
    }
}
