/*
 * Sends one request through SetPasswordRequester and passes each callback event on to a
 * FollowStatusView. The presenter keeps no result state of its own: every loadData call builds a
 * new callback, and each event goes straight to the view given to the constructor.
 */
package cn.com.jt11.trafficnews.follow3;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.feature.user.data.remote.setpassword.FollowCallback;
import cn.com.jt11.trafficnews.feature.user.data.remote.setpassword.SetPasswordRequester;
import cn.com.jt11.trafficnews.views.newsfollow.FollowStatusView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

import java.util.Map;

public class FollowPresenter {
    private FollowStatusView view;
    /**
     * Created in the constructor, one per presenter, and reused by every loadData call.
     */
    private SetPasswordRequester request;

    public FollowPresenter(FollowStatusView view) {
        this.view = view;
        this.request = new SetPasswordRequester();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map map) {
        request.setPassword(url, map, new FollowCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(FollowBean followBean) {
                view.onFollowLoaded(followBean);
            }

            @Override
            public void onError(String info) {
                view.onRequestFailed(info);
            }

            @Override
            public void onComplete() {
                view.showErrorMessage();
            }
        });
    }
}
