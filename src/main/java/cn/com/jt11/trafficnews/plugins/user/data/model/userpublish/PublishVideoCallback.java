/*
 * Receives the start, parsed PublishVideoListBean, error text and finish events from one
 * PublishVideoRequester request.
 */
package cn.com.jt11.trafficnews.plugins.user.data.model.userpublish;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;

public interface PublishVideoCallback {
    void onStart();

    void onSuccess(PublishVideoListBean bean);

    void onError(String error);

    void onFinish();
}
