/*
 * Declares the three ways an invitation screen shows a result: a text message, a generic error, or
 * loaded invitation data.
 */
package cn.com.jt11.trafficnews.invitingfriends.view;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;

public interface InvitingFriendsView {

    void showMessage(String message);

    void showErrorMessage();

    void showInvitingFriends(InvitingFriendsBean signInBean);
}
