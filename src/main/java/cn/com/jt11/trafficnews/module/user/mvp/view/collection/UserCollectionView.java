/*
 * Receives collection data, or reports an error either with a message or with no arguments.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.collection;

import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionBean;

public interface UserCollectionView {
    void showCollections(UserCollectionBean userCollectionBean);
    void showError(String msg);
    void showErrorMessage();
}
