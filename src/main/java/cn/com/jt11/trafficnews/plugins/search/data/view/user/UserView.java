/*
 * User search callbacks: success hands over a whole UserBean, whose data may be null, failure a
 * message string, and error nothing.
 */
package cn.com.jt11.trafficnews.plugins.search.data.view.user;

import cn.com.jt11.trafficnews.plugins.search.data.bean.user.UserBean;

public interface UserView {

    /**
     * 显示服务器返回的数据
     */
    void showUserData(UserBean result);

    /**
     * 显示服务返回的失败信息
     */
    void showUserFailureMessage(String message);

    /**
     * 服务访问失败提示信息
     */
    void showUserErrorMessage();

}
