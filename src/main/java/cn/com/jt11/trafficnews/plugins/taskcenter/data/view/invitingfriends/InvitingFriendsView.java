/*
 * Callbacks InvitingFriendsPresenter uses to report the result bean, a failure message, or that
 * the request finished.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.view.invitingfriends;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;

public interface InvitingFriendsView {
    void onInvitingFriendsSuccess(InvitingFriendsBean invitingFriendsBean);

    void onError(String failMsg);

    void onComplete();
}
