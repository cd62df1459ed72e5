/*
 * Sends a collection request through UserCollectionRequest and reports the outcome to the
 * collection view. A cancel maps to the generic error message, an error to showError with its
 * text, and a success to showCollections with the returned bean.
 */
package cn.com.jt11.trafficnews.data.presenter.collection;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionBean;
import cn.com.jt11.trafficnews.data.remote.api.user.collection.UserCollectionCallback;
import cn.com.jt11.trafficnews.data.remote.api.user.collection.UserCollectionRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.collection.UserCollectionView;

import java.util.Map;

public class UserCollectionPresenter {
    private UserCollectionView view;
    private UserCollectionRequest model;

    public UserCollectionPresenter(UserCollectionView view) {
        this.view = view;
        model = new UserCollectionRequest();
    }

    @SuppressLint("NewApi")
    public void requestUserCollection(String tag, Map keyValue){
        // The callback is built afresh for each call and holds the presenter's view, so the view
        // gets the result of every request started here.
        model.toggleUserCollection(tag, keyValue, new UserCollectionCallback() {
            @Override
            public void onCancel() {
                view.showErrorMessage();
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(UserCollectionBean collectionBean) {
                view.showCollections(collectionBean);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
