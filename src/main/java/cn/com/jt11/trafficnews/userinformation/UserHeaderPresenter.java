/*
 * Sends a url and parameter map through UserInfoUploadFetcher's uploadUserInfo and reports each
 * callback event to a UserHeaderUploadView. The start event goes to onUploadStarted, success
 * delivers a UserUpLoadHeaderBean to onHeaderUploaded, and an error delivers its info text to
 * onAvatarUploadFailed.
 */
package cn.com.jt11.trafficnews.userinformation;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.userinfo.UserInfoUploadFetcher;
import cn.com.jt11.trafficnews.userinfo.UserUpLoadHeaderCallback;
import cn.com.jt11.trafficnews.views.userinformation.UserHeaderUploadView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;

import java.util.Map;

public class UserHeaderPresenter {
    private UserHeaderUploadView view;
    /**
     * This is a different uploader from the HeaderUploader used by UserHeaderUploadPresenter: this
     * one takes a map of fields, not a File.
     */
    private UserInfoUploadFetcher request;

    public UserHeaderPresenter(UserHeaderUploadView view) {
        this.view = view;
        this.request = new UserInfoUploadFetcher();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map map) {
        request.uploadUserInfo(url, map, new UserUpLoadHeaderCallback() {
            @Override
            public void onStart() {
                view.onUploadStarted();
            }

            @Override
            public void onSuccess(UserUpLoadHeaderBean userUpLoadHeaderBean) {
                view.onHeaderUploaded(userUpLoadHeaderBean);
            }

            @Override
            public void onError(String info) {
                view.onAvatarUploadFailed(info);;
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
