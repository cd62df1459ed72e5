/*
 * Receives the outcome of a user-collection request: a start signal, a failure message, or the
 * parsed UserCollectionBean.
 */
package cn.com.jt11.trafficnews.plugins.user.data.callbacks.collection;

import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionBean;

public interface UserCollectionCallback {

    void onStart();

    void onFail(String message);

    void onSuccess(UserCollectionBean bean);
}
