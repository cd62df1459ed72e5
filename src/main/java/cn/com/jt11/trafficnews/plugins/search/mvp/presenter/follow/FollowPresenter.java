/*
 * Connects a FollowView to a FollowLoader. The constructor keeps the view and creates the loader,
 * and fetchFollow hands the loader a URL, request parameters and a status value, together with a
 * callback that passes results back to the view.
 */
package cn.com.jt11.trafficnews.plugins.search.mvp.presenter.follow;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.search.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.search.data.view.follow.FollowView;
import cn.com.jt11.trafficnews.plugins.search.mvp.model.follow.FollowCallback;
import cn.com.jt11.trafficnews.plugins.search.mvp.model.follow.FollowLoader;

import java.util.Map;

public class FollowPresenter {
    private FollowView view;
    private FollowLoader model;

    public FollowPresenter(FollowView view) {
        this.view = view;
        this.model = new FollowLoader();
    }

    /**
     * status goes to the loader and comes back with the result in onSuccess, so showFollowData
     * learns which request it answers. The annotation only silences Android lint's API-level
     * check.
     */
    @SuppressLint("NewApi")
    public void fetchFollow(String url, Map<String, String> data, int status) {
        model.requestFollow(url, data, status, new FollowCallback() {
            @Override
            public void onStart() {
                view.showFollowErrorMessage();
            }

            @Override
            public void onSuccess(FollowBean bean, int status) {
                view.showFollowData(bean, status);
            }

            @Override
            public void onError(String errorCode) {
                // A failure passes only its error code to the view.
                view.showFollowFailureMessage(errorCode);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
