/*
 * Receives the result of HeaderUploader.uploadHeader: a parsed UserUpLoadHeaderBean, or an error
 * message, plus completion.
 */
package cn.com.jt11.trafficnews.userinfo;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;

public interface UploadHeaderCallback {

    void onStart();

    void onError(String msg);

    void onSuccess(UserUpLoadHeaderBean resultBean);

    void onComplete();
}
