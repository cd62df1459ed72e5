/*
 * Contract for the user-information request: start, a parsed UserInformationBean on success, a
 * failure message, finish.
 */
package cn.com.jt11.trafficnews.plugins.user.data.userinfo;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationBean;

/**
 * @Description:    java类作用描述   用户信息Callback
 */
public interface UserInfoCallback {
    void onStart();
    void onSuccess(UserInformationBean bean);
    void onFailure(String error);
    void onFinish();
}
