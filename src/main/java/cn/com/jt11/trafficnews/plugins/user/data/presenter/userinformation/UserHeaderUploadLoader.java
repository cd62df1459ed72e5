/*
 * Submits url and map through UserInfoUploadRequest.uploadUserInfo and reports the result to a
 * UserUpLoadHeaderCallback view. The response type is the same UserUpLoadHeaderBean that the image
 * upload returns. It goes to onSuccess3, errors go to onError7 and the start event goes to
 * onComplete7.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.userinformation;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.plugins.user.data.userinfo.UserInfoUploadRequest;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userinfo.UserUpLoadHeaderCallback;

import java.util.Map;

public class UserHeaderUploadLoader {
    private UserInfoUploadRequest model;
    /**
     * Set once in the constructor, and every callback the request delivers through load is relayed
     * to this one view.
     */
    private UserUpLoadHeaderCallback view;
    public UserHeaderUploadLoader(UserUpLoadHeaderCallback view){
        this.view = view;
        model = new UserInfoUploadRequest();
    }
    @SuppressLint("NewApi")
    public void load(String url, Map map){
        model.uploadUserInfo(url, map, new cn.com.jt11.trafficnews.plugins.user.data.userinfo.UserInfoUploadCallback() {
            @Override
            public void onSuccess(UserUpLoadHeaderBean userUpLoadHeaderBean) {
                view.onSuccess3(userUpLoadHeaderBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onError7(errorMsg);
            }

            @Override
            public void onStart() {
                view.onComplete7();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
