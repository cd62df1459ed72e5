/*
 * Receives events for the invite-friends page request: start, parsed InvitingFriendsBean, error
 * text, and finish.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.model.invitingfriends;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;

/**
 * 邀请好友页面
 */
public interface InvitingFriendsCallback {

    void onStart();

    void onSuccess(InvitingFriendsBean data);

    void onError(String e);

    void onFinish();
}
