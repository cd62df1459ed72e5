/*
 * Declares callbacks for a loaded FollowBean, a failure message string, and showing an error
 * message.
 */
package cn.com.jt11.trafficnews.feature.user.mvp.view.follow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

public interface FollowView2 {
    void onFollowLoaded(FollowBean followBean);

    void onRequestFailed(String s);

    void showErrorMessage();
}
