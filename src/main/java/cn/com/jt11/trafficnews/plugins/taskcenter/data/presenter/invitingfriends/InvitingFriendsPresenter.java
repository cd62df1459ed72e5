/*
 * Sends an inviting-friends request through InvitingFriendsRequest and relays each callback to the
 * InvitingFriendsView given to the constructor. onSuccess passes the bean to
 * onInvitingFriendsSuccess, onError passes the message on, onFinish becomes onComplete, and
 * onStart does nothing.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.presenter.invitingfriends;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.model.invitingfriends.InvitingFriendsCallback;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.model.invitingfriends.InvitingFriendsRequest;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.view.invitingfriends.InvitingFriendsView;

import java.util.Map;

public class InvitingFriendsPresenter {
    private InvitingFriendsView view;
    private InvitingFriendsRequest remote;

    public InvitingFriendsPresenter(InvitingFriendsView view) {
        this.view = view;
        // The request object is created here, so requestInvitingFriends can be called as soon as
        // the presenter exists.
        remote = new InvitingFriendsRequest();
    }

    @SuppressLint("NewApi")
    public void requestInvitingFriends(String url, Map map) {
        // The url and map go through unchanged. The view field is used without a null check, so it
        // must stay set while a request is pending.
        remote.postInvitingFriends(url, map, new InvitingFriendsCallback() {
            @Override
            public void onSuccess(InvitingFriendsBean bean) {
                view.onInvitingFriendsSuccess(bean);
            }

            @Override
            public void onError(String failMsg) {
                view.onError(failMsg);
            }

            @Override
            public void onFinish() {
                view.onComplete();
            }

            @Override
            public void onStart() {

            }
        });
    }
}
