/*
 * Callback for follow loading: delivers a FollowBean, ends the loading state, or reports an error
 * message.
 */
package cn.com.jt11.trafficnews.plugins.news.data.callback.follow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

public interface FollowCallback {
    void showFollow(FollowBean bean);
    void hideFollowLoading();
    void showFollowError(String msg);
}
