/*
 * Receives the start, parsed PublishNewsListBean, error text and finish events of one
 * PublishNewsRequester call.
 */
package cn.com.jt11.trafficnews.plugins.user.data.model.userpublish;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;

public interface PublishNewsCallback {
    void onStart();

    void onSuccess(PublishNewsListBean bean);

    void onError(String error);

    void onFinish();
}
