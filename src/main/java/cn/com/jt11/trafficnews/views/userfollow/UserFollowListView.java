/*
 * Callbacks for a loaded FollowListBean, a failure message string, and showing an error message.
 */
package cn.com.jt11.trafficnews.views.userfollow;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow.FollowListBean;

public interface UserFollowListView {
    void onFollowListLoaded(FollowListBean followListBean);

    void onRequestFailed(String s);

    void showErrorMessage();
}
