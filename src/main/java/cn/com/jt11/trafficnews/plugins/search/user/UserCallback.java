/*
 * Receives the outcome of a user search: a UserBean on success, a message on failure, then
 * completion.
 */
package cn.com.jt11.trafficnews.plugins.search.user;

import cn.com.jt11.trafficnews.plugins.search.data.bean.user.UserBean;

public interface UserCallback {

    void onStart();

    void onFailure(String errorMsg);

    void onSuccess(UserBean userBean);

    void onComplete();

}
