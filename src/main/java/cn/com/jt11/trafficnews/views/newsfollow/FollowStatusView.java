package cn.com.jt11.trafficnews.views.newsfollow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

/**
 * Callbacks reporting follow status or a failure message; showErrorMessage runs when the request
 * ends.
 */
public interface FollowStatusView {
    void onFollowLoaded(FollowBean followBean);
    void onRequestFailed(String s);
    void showErrorMessage();
}
