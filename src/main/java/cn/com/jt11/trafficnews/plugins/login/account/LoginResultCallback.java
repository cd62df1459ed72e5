/*
 * Listener for LoginModel.login: onSuccess or onFailure carries the result, and onComplete is
 * called when the request finishes.
 */
package cn.com.jt11.trafficnews.plugins.login.account;

import cn.com.jt11.trafficnews.plugins.login.data.bean.login.LoginBean;

/**
 * 登录回调接口
 */
public interface LoginResultCallback {
    public void onStart();

    public void onSuccess(LoginBean resp);

    public void onComplete();

    public void onFailure(String code, String msg);
}
