/*
 * Sends a follow request through a DeletePublishRequester and reports the outcome to a
 * FollowCallback view. A FollowBean result goes to view.onSuccess, an error message to
 * view.onError5, and a failure without a message to view.onComplete5, so the view tells these
 * apart only by which method is called.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.follow;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.follow.FollowCallback;
import cn.com.jt11.trafficnews.plugins.user.data.deletepublish.DeletePublishCallback;
import cn.com.jt11.trafficnews.plugins.user.data.deletepublish.DeletePublishRequester;

import java.util.Map;

public class FollowPresenter {

    private FollowCallback view;
    private  DeletePublishRequester requester;

    public FollowPresenter(FollowCallback view){
        this.view = view;
        requester = new DeletePublishRequester();
    }

    @SuppressLint("NewApi")
    public void requestFollow(String url, Map params){

        // The requester is created once in the constructor and shared by every call, while each
        // call supplies its own callback instance.
        requester.request(url, params, new DeletePublishCallback() {
            @Override
            public void onFailure() {
                view.onComplete5();
            }

            @Override
            public void onSuccess(FollowBean followBean) {
                view.onSuccess(followBean);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String info) {
                view.onError5(info);
            }
        });
    }

}
