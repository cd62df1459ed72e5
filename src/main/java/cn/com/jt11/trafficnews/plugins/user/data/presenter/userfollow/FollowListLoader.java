/*
 * Passes a follow-list request to a FollowListRequest and routes its outcome to a
 * UserFollowListCallback view. The request object is made once in the constructor and reused by
 * every load call. The parsed FollowListBean goes to onSuccess, failures go to onError12 with
 * their message, and the start event goes to onComplete13.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.userfollow;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.request.userfollow.FollowListRequest;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow.FollowListBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userfollow.UserFollowListCallback;

import java.util.Map;

public class FollowListLoader {
    private FollowListRequest model;
    private UserFollowListCallback view;
    public FollowListLoader(UserFollowListCallback view){
        this.view = view;
        model = new FollowListRequest();
    }
    @SuppressLint("NewApi")
    public void load(String url, Map map){
        // The url and map are not checked or copied here, so whatever the caller builds is exactly
        // what submit receives.
        model.submit(url, map, new cn.com.jt11.trafficnews.plugins.user.data.request.userfollow.FollowListCallback() {
            @Override
            public void onSuccess(FollowListBean followListBean) {
                view.onSuccess(followListBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onError12(errorMsg);
            }

            @Override
            public void onStart() {
                view.onComplete13();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
