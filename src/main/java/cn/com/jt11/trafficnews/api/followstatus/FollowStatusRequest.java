/*
 * Sends a follow request with the given URL and parameters through a FollowRequest client and
 * passes the client's callbacks on to a FollowStatusView. On success the returned FollowBean goes
 * to onFollowLoaded. On failure the message goes to onRequestFailed. Starting the request changes
 * nothing on the view.
 */
package cn.com.jt11.trafficnews.api.followstatus;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.remote.follow.FollowCallback;
import cn.com.jt11.trafficnews.data.remote.follow.FollowRequest;
import cn.com.jt11.trafficnews.views.newsfollow.FollowStatusView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

import java.util.Map;

public class FollowStatusRequest {

    private FollowStatusView view;

    private FollowRequest client;


    /**
     * The client is created here and kept for every later load, so one instance serves repeated
     * requests for the same view.
     */
    public FollowStatusRequest(FollowStatusView view){
        this.view = view;
        client = new FollowRequest();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        // Failure passes only a message, with no error code, and the view must not be null.
        client.requestFollow(url, params, new FollowCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(String message) {
                view.onRequestFailed(message);
            }

            @Override
            public void onSuccess(FollowBean data) {
                view.onFollowLoaded(data);
            }

            @Override
            public void onComplete() {
                view.showErrorMessage();
            }
        });
    }

}
