/*
 * Reports the stages of a follow request; onSuccess carries the parsed result and the row position
 * it concerns.
 */
package cn.com.jt11.trafficnews.plugins.search.mvp.model.follow;

import cn.com.jt11.trafficnews.plugins.search.data.bean.follow.FollowBean;

public interface FollowCallback {


    void onStart();

    void onError(String error);

    void onSuccess(FollowBean object, int position);

    void onComplete();
}
