/*
 * Callbacks for follow requests: success delivers a FollowBean with an int back, failure a message
 * string, and error no data.
 */
package cn.com.jt11.trafficnews.plugins.search.data.view.follow;

import cn.com.jt11.trafficnews.plugins.search.data.bean.follow.FollowBean;

public interface FollowView {

    /**
     * 显示服务器返回的数据
     */
    void showFollowData(FollowBean result, int back);

    /**
     * 显示服务返回的失败信息
     */
    void showFollowFailureMessage(String message);

    /**
     * 服务访问失败提示信息
     */
    void showFollowErrorMessage();

}
