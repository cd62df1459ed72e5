/*
 * Callbacks for an upload result as a UserUpLoadHeaderBean, a failure message string, and showing
 * an error message.
 */
package cn.com.jt11.trafficnews.views.userinformation;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;

public interface UserAvatarUploadView {
    void onAvatarUploaded(UserUpLoadHeaderBean userUpLoadHeaderBean);

    void onRequestFailed(String s);

    void showErrorMessage();
}
