/*
 * Receives FollowListRequest results: a parsed FollowListBean on success, a message on failure,
 * and a finish signal.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.userfollow;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow.FollowListBean;

/**
 * 关注的列表
 */

public interface FollowListCallback {
    void onStart();

    void onSuccess(FollowListBean bean);

    void onFailure(String errorMsg);

    void onFinish();
}
