/*
 * Listener for the published-video detail request: it receives the parsed bean on success, an
 * error string otherwise, and start and completion events.
 */
package cn.com.jt11.trafficnews.feature.user.data.remote.publishvideodetail;

import cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail.PublishVideoDetailBean;

public interface PublishVideoDetailCallback {
    void onStart();

    void onError(String code);

    void onSuccess(PublishVideoDetailBean bean);

    void onComplete();
}
