/*
 * Receives the result of an inviting-friends request: a parsed InvitingFriendsBean on success,
 * otherwise a message, followed by a completion call.
 */
package cn.com.jt11.trafficnews.taskcenter.invitingfriends;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;

public interface InvitingFriendsCallback {

    void showErrorMessage();

    void showMessage(String message);

    void onSuccess(InvitingFriendsBean data);

    void onComplete();
}
