/*
 * Relays a user-collection load from UserCollectionRequest to a view callback. One requester is
 * created in the constructor and reused, and requestUserCollection forwards start to onStart, a
 * UserCollectionBean to onSuccess and an error string to onFail, while the finish event goes no
 * further.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.collection;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.request.collection.UserCollectionRequest;
import cn.com.jt11.trafficnews.plugins.user.data.view.collection.UserCollectionCallback;
import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionBean;

import java.util.Map;

public class UserCollectionPresenter {

    private UserCollectionCallback view;
    private UserCollectionRequest requester;

    public UserCollectionPresenter(UserCollectionCallback view){
        this.view = view;
        requester = new UserCollectionRequest();
    }

    @SuppressLint("NewApi")
    public void requestUserCollection(String url, Map params){

        // The full name is needed because the imported UserCollectionCallback is the view
        // interface, which has the same simple name as this request-layer callback.
        requester.loadUserCollection(url, params, new cn.com.jt11.trafficnews.plugins.user.data.request.collection.UserCollectionCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(UserCollectionBean userCollectionBean) {
                view.onSuccess(userCollectionBean);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String info) {
                view.onFail(info);
            }
        });
    }
}
