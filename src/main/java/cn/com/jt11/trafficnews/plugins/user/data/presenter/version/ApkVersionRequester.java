/*
 * Fetches version information for an APK through a VersionRequester model that it creates itself,
 * and passes each result to the view callback it was given. requestVersion hands the URL and
 * parameters to the model together with an anonymous listener that relays the model's events to
 * the view. No other state is kept, so each call registers a new listener.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.version;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.version.ApkBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.version.ApkCallback;
import cn.com.jt11.trafficnews.plugins.user.data.request.version.VersionCallback;
import cn.com.jt11.trafficnews.plugins.user.data.model.version.VersionRequester;

import java.util.Map;

/**
 * <p>描述：获取新版本APK请求器</p>
 * <p> 1. 负责获取新APK版本 MVP模式 </p>
 */
public class ApkVersionRequester {
    /**
     * Every relayed event is sent to this view, so it must be non-null whenever the model reports.
     */
    private ApkCallback view;
    private VersionRequester api;

    public ApkVersionRequester(ApkCallback view) {
        this.view = view;
        api = new VersionRequester();
    }

    /**
     * 请求版本更新
     *
     * @param requestUrl    请求地址
     * @param requestParams 请求参数
     */
    @SuppressLint("NewApi")
    public void requestVersion(String requestUrl, Map requestParams) {
        // The URL and parameter map go to the model unchanged, and nothing here validates them.
        api.checkVersion(requestUrl, requestParams, new VersionCallback() {
            @Override
            public void onVersionLoaded(ApkBean apkBean) {
                view.onSuccess(apkBean);
            }

            @Override
            public void onError(String e) {
                view.onError(e);
            }

            // The model's start event, not its finish event, triggers the view's onComplete here,
            // and onFinish relays nothing.
            @Override
            public void onStart() {
                view.onComplete();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
