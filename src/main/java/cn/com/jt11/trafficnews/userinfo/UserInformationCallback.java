/*
 * Receives the result of UserInformationFetcher.loadUserInformation: a parsed UserInformationBean,
 * or a failure carrying a result code and message, plus completion.
 */
package cn.com.jt11.trafficnews.userinfo;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationBean;

public interface UserInformationCallback {

    void onStart();

    void onSuccess(UserInformationBean resultBean);

    void onComplete();

    void onFailure(String resultCode, String msg);
}
