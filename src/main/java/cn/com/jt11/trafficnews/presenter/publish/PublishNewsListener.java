/*
 * Callbacks through which PublishNewsRequester delivers the parsed list, a failure message, or
 * completion.
 */
package cn.com.jt11.trafficnews.presenter.publish;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;

public interface PublishNewsListener {
    void onSuccess(PublishNewsListBean result);

    void onFailure(String error);

    void onError();

    void onComplete();
}
