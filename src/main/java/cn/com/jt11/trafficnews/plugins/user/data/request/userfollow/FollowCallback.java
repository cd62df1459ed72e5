/*
 * Receives FollowRequest results; onSuccess also returns the position the caller passed to submit.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.userfollow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

/**
 * 关注接口
 */

public interface FollowCallback {
    void onStart();

    void onSuccess(FollowBean bean, int position);

    void onFailure(String errorMsg);

    void onFinish();
}
