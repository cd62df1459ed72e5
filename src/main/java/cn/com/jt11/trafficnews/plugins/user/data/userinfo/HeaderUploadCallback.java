/*
 * Contract for the avatar upload: start, a parsed UserUpLoadHeaderBean on success, a failure
 * message, finish.
 */
package cn.com.jt11.trafficnews.plugins.user.data.userinfo;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;

/**
 * @Description:    java类作用描述   用户头像上传
 */
public interface HeaderUploadCallback {
    void onStart();
    void onSuccess(UserUpLoadHeaderBean bean);
    void onFailure(String error);
    void onFinish();
}
