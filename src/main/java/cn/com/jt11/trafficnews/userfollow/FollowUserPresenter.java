/*
 * Sends a request for one list position through FollowFetcher's loadFollow and reports the outcome
 * to a FollowCountView. The position goes out with the request and comes back in onSuccess, so the
 * view receives it together with the FollowBean.
 */
package cn.com.jt11.trafficnews.userfollow;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.follow2.FollowCallback;
import cn.com.jt11.trafficnews.follow2.FollowFetcher;
import cn.com.jt11.trafficnews.views.userfollow.FollowCountView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

import java.util.Map;

public class FollowUserPresenter {
    private FollowCountView view;
    private FollowFetcher request;

    public FollowUserPresenter(FollowCountView view) {
        this.view = view;
        this.request = new FollowFetcher();
    }

    @SuppressLint("NewApi")
    public void loadFollowData(String url, Map map, int position) {
        request.loadFollow(url, map, position, new FollowCallback() {
            @Override
            public void onStart() {
                view.showFollowErrorMessage();
            }

            // This position parameter shadows loadFollowData's own, so the view gets whatever
            // value the fetcher hands back, not the caller's argument directly.
            @Override
            public void onSuccess(FollowBean followBean, int position) {
                view.onFollowStateChanged(followBean, position);;
            }

            @Override
            public void onError(String info) {
                view.showFollowFailureMessage(info);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
