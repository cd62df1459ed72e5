/*
 * Callbacks for follow results: a FollowBean, a bare error signal, or a failure message string.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.view.follow;

import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;

/**
 * MVP View ———— 资讯关注
 */
public interface NewsFollowView {

    void showFollow(FollowBean bean);

    void showFollowErrorMessage();

    void showFollowFailureMessage(String errorMessage);
}
