/*
 * Connects an InvitingFriendsView to an InvitingFriendsRequest. requestData passes the URL and
 * parameter map to the request's submit, together with an anonymous InvitingFriendsCallback. That
 * callback forwards each outcome to the view: errors go to showErrorMessage, text goes to
 * showMessage, and a loaded InvitingFriendsBean goes to showInvitingFriends. onComplete is left
 * empty.
 */
package cn.com.jt11.trafficnews.invitingfriends.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.taskcenter.invitingfriends.InvitingFriendsCallback;
import cn.com.jt11.trafficnews.taskcenter.invitingfriends.InvitingFriendsRequest;
import cn.com.jt11.trafficnews.invitingfriends.view.InvitingFriendsView;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;

import java.util.Map;

public class InvitingFriendsPresenter {
    /**
     * Created by the constructor, so each presenter has its own request object, and the view given
     * at construction is the only one it reports to.
     */
    private InvitingFriendsRequest model;
    private InvitingFriendsView view;

    public InvitingFriendsPresenter(InvitingFriendsView view) {
        this.view = view;
        model = new InvitingFriendsRequest();
    }

    @SuppressLint("NewApi")
    public void requestData(String url, Map params) {
        model.submit(url, params, new InvitingFriendsCallback() {

            @Override
            public void showErrorMessage() {

                view.showErrorMessage();
            }

            @Override
            public void showMessage(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(InvitingFriendsBean invitingFriendsBean) {
                view.showInvitingFriends(invitingFriendsBean);

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
