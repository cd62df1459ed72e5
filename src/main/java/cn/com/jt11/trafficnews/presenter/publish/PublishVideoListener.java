/*
 * Callbacks through which PublishVideoRequester delivers the parsed list, a failure message, or
 * completion.
 */
package cn.com.jt11.trafficnews.presenter.publish;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;

public interface PublishVideoListener {
    void onSuccess(PublishVideoListBean result);

    void onFailure(String error);

    void onError();

    void onComplete();
}
