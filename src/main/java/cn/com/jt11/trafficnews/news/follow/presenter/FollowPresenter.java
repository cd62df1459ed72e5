/*
 * Sends a follow request via FollowRequest with the caller's url and params, then routes the
 * callback: failure text goes to showFollowFailureMessage and the parsed FollowBean goes to
 * showFollow. One request object and one view serve every call for the presenter's lifetime, and
 * the end-of-request event is ignored.
 */
package cn.com.jt11.trafficnews.news.follow.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.follow.FollowCallback;
import cn.com.jt11.trafficnews.follow.FollowRequest;
import cn.com.jt11.trafficnews.feature.news.mvp.view.follow.NewsFollowView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

import java.util.Map;

/**
 * Follows a user and passes the outcome to NewsFollowView's follow-specific methods.
 */
public class FollowPresenter {
    private NewsFollowView view;
    private FollowRequest request;

    public FollowPresenter(NewsFollowView view) {
        this.view = view;
        request = new FollowRequest();
    }

    /**
     * 关注用户
     */
    @SuppressLint("NewApi")
    public void followUser(String url, Map params) {
        // Returns at once; the view is updated later from inside the callback.
        request.request(url, params, new FollowCallback() {
            @Override
            public void onStart() {
                view.showFollowErrorMessage();
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showFollowFailureMessage(errorMessage);
            }

            @Override
            public void onSuccess(FollowBean bean) {
                view.showFollow(bean);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
