/*
 * Lifecycle hooks for fetching a published video's detail: a start signal, the parsed bean or
 * error text, then a finish signal.
 */
package cn.com.jt11.trafficnews.plugins.user.data.publishvideo;

import cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail.PublishVideoDetailBean;

public interface PublishVideoDetailCallback {
    void onStart();

    void onSuccess(PublishVideoDetailBean publishVideoDetailBean);

    void onError(String text);

    void onFinish();
}
