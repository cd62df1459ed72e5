/*
 * Loads a follow list via FollowListFetcher and passes it to a UserFollowListView. loadData takes
 * the url and parameter map as given. On success the FollowListBean is forwarded, and on error the
 * info text goes to onRequestFailed.
 */
package cn.com.jt11.trafficnews.userfollow;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.follow2.FollowListCallback;
import cn.com.jt11.trafficnews.follow2.FollowListFetcher;
import cn.com.jt11.trafficnews.views.userfollow.UserFollowListView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow.FollowListBean;

import java.util.Map;

public class UserFollowPresenter {
    private UserFollowListView view;
    /**
     * One fetcher per presenter, made in the constructor, so two presenters never share a request
     * object.
     */
    private FollowListFetcher request;

    public UserFollowPresenter(UserFollowListView view) {
        this.view = view;
        this.request = new FollowListFetcher();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map map) {
        // Each call makes a new anonymous callback that reads this presenter's view field.
        request.loadFollowList(url, map, new FollowListCallback() {
            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onSuccess(FollowListBean followListBean) {
                view.onFollowListLoaded(followListBean);
            }

            @Override
            public void onError(String info) {
                view.onRequestFailed(info);
            }

            // Nothing runs on completion, so list state must be final after onSuccess or
            // onError.
            @Override
            public void onComplete() {

            }
        });
    }
}
