/*
 * Receives the collection request's result: a parsed bean, an error message, or a completion
 * notice.
 */
package cn.com.jt11.trafficnews.data.remote.api.user.collection;

import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionBean;

public interface UserCollectionCallback {
    void onSuccess(UserCollectionBean userCollectionBean);
    void onError(String error);
    void onCancel();
    void onComplete();
}
