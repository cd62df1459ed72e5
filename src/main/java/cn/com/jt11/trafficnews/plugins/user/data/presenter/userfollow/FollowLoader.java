/*
 * Sends a follow-state change through a FollowRequest and reports the resulting FollowBean to a
 * FollowItemCallback view, together with a list index. The loader does not use the index itself:
 * it goes into submit and comes back in onSuccess. This lets the view tell which item the result
 * belongs to.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.userfollow;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.user.data.request.userfollow.FollowCallback;
import cn.com.jt11.trafficnews.plugins.user.data.request.userfollow.FollowRequest;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userfollow.FollowItemCallback;

import java.util.Map;

public class FollowLoader {
    private FollowRequest model;
    private FollowItemCallback view;
    public FollowLoader(FollowItemCallback view){
        this.view = view;
        model = new FollowRequest();
    }
    @SuppressLint("NewApi")
    public void loadWithIndex(String url, Map map, int index){
        model.submit(url, map, index, new FollowCallback() {
            @Override
            public void onSuccess(FollowBean followBean, int index) {
                view.onFollowChanged(followBean, index);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onError13(errorMsg);
            }

            @Override
            public void onStart() {
                view.onComplete();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
