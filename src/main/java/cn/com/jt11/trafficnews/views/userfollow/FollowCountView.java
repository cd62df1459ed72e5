/*
 * Callbacks for a FollowBean tied to a list position, an error signal, and a failure message.
 */
package cn.com.jt11.trafficnews.views.userfollow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

public interface FollowCountView {
    void onFollowStateChanged(FollowBean followBean, int position);

    void showFollowErrorMessage();

    void showFollowFailureMessage(String s);
}
