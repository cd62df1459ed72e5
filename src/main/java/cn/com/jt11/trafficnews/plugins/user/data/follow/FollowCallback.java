/*
 * Lifecycle hooks for a follow request: a start signal, the parsed FollowBean or error text, then
 * a finish signal.
 */
package cn.com.jt11.trafficnews.plugins.user.data.follow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

public interface FollowCallback {
    void onStart();
    void onSuccess(FollowBean followBean);
    void onError(String text);
    void onFinish();
}
