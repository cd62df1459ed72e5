/*
 * Sends a follow request through a FollowRequester and passes the outcome to an UnfollowCallback:
 * the FollowBean on success, the message on error, and onComplete when the requester reports a
 * start.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.follow;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.user.data.follow.FollowCallback;
import cn.com.jt11.trafficnews.plugins.user.data.follow.FollowRequester;
import cn.com.jt11.trafficnews.plugins.user.data.callback.unfollow.UnfollowCallback;

import java.util.Map;

public class FollowPresenter {

    private FollowRequester model;

    private UnfollowCallback view;

    public FollowPresenter(UnfollowCallback callback) {
        this.view = callback;
        model = new FollowRequester();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        model.fetchFollow(url, params, new FollowCallback() {
            @Override
            public void onSuccess(FollowBean bean) {
                // The FollowBean comes from the news plugin's bean package and is handed over
                // without inspection.
                view.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                view.onError(message);
            }

            @Override
            public void onStart() {

                // onComplete fires from onStart, while onFinish below is empty.
                view.onComplete();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
