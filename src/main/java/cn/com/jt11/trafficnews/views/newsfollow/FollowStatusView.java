package cn.com.jt11.trafficnews.views.newsfollow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

/**
 * Callbacks reporting follow status, a failure message, or a generic error.
 */
public interface FollowStatusView {
    void onFollowLoaded(FollowBean followBean);
    void onRequestFailed(String s);
    void showErrorMessage();
}
