/*
 * Sends a request through the deletePublish call of a DeletePublishRequest client and reports to a
 * FollowView2. The start callback calls the view's onUnfollowSuccess. Success passes the returned
 * FollowBean to showFollow, and failure passes both the error code and the message. Completion is
 * ignored.
 */
package cn.com.jt11.trafficnews.modules.core.mvp.presenter.follow;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.presenter.follow.DeletePublishRequest;
import cn.com.jt11.trafficnews.presenter.follow.FollowCallback;
import cn.com.jt11.trafficnews.module.user.mvp.view.follow.FollowView2;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

import java.util.Map;

public class FollowRequest {

    private FollowView2 view;

    /**
     * Created once in the constructor and reused for every load on this instance.
     */
    private DeletePublishRequest client;


    public FollowRequest(FollowView2 view){
        this.view = view;
        client = new DeletePublishRequest();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        client.deletePublish(url, params, new FollowCallback() {
            @Override
            public void onStart() {
                view.onUnfollowSuccess();
            }

            @Override
            public void onSuccess(FollowBean data) {
                view.showFollow(data);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                view.showFollowFailure(errorCode, message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
