/*
 * Listener that receives a FollowBean or an error string, plus start and completion events.
 */
package cn.com.jt11.trafficnews.feature.user.data.remote.setpassword;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

public interface FollowCallback {
    void onStart();

    void onError(String code);

    void onSuccess(FollowBean bean);

    void onComplete();
}
