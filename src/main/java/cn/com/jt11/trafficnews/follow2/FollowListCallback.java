/*
 * Receives the result of FollowListFetcher.loadFollowList: a parsed FollowListBean, or an error
 * message, plus completion.
 */
package cn.com.jt11.trafficnews.follow2;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow.FollowListBean;

public interface FollowListCallback {

    void onStart();

    void onError(String msg);

    void onSuccess(FollowListBean resultBean);

    void onComplete();
}
