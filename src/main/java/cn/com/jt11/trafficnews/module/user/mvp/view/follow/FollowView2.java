/*
 * Receives follow data, a failure with a result code and message, or a no-argument signal for
 * unfollow success.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.follow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

public interface FollowView2 {
    void showFollow(FollowBean followBean);
    void showFollowFailure(String resultCode, String msg);
    void onUnfollowSuccess();
}
