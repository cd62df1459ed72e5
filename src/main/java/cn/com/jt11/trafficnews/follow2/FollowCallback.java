/*
 * Receives the result of FollowFetcher.loadFollow: a parsed FollowBean with the caller's position,
 * or an error message, plus completion.
 */
package cn.com.jt11.trafficnews.follow2;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

public interface FollowCallback {

    void onStart();

    void onError(String msg);

    void onSuccess(FollowBean resultBean, int position);

    void onComplete();
}
