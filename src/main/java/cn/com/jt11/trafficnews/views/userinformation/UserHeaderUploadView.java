/*
 * Callbacks for an upload result as a UserUpLoadHeaderBean, the start of the upload, and a failure
 * message.
 */
package cn.com.jt11.trafficnews.views.userinformation;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;

public interface UserHeaderUploadView {
    void onHeaderUploaded(UserUpLoadHeaderBean userUpLoadHeaderBean);

    void onUploadStarted();

    void onAvatarUploadFailed(String s);
}
