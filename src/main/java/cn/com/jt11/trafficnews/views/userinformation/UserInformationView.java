/*
 * Callbacks for a loaded UserInformationBean, a failure carrying both a code and a message, and an
 * error signal.
 */
package cn.com.jt11.trafficnews.views.userinformation;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationBean;

public interface UserInformationView {
    void onUserInformationLoaded(UserInformationBean userInformationBean);
    void onUserInformationFailed(String code, String s);
    void showUserErrorMessage();
}
