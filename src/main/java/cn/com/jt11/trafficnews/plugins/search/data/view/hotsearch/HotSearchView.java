/*
 * Hot-search callbacks; the failure and error methods match FollowView's signatures, so a class
 * implementing both serves each pair with one body.
 */
package cn.com.jt11.trafficnews.plugins.search.data.view.hotsearch;

import cn.com.jt11.trafficnews.plugins.search.data.bean.hotsearch.HotSearchBean;

public interface HotSearchView {

    /**
     * 显示服务器返回的数据
     */
    void showFollowData(HotSearchBean bean);

    /**
     * 显示服务返回的失败信息
     */
    void showFollowFailureMessage(String message);

    /**
     * 服务访问失败提示信息
     */
    void showFollowErrorMessage();
}
