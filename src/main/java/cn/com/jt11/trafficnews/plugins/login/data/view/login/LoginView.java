/*
 * Login result callbacks: the parsed bean, a bare error, or a failure with result code and
 * description.
 */
package cn.com.jt11.trafficnews.plugins.login.data.view.login;

import cn.com.jt11.trafficnews.plugins.login.data.bean.login.LoginBean;

/**
 * 登录结果回调
 */
public interface LoginView {
    void showData(LoginBean loginBean);

    void showErrorMessage();

    void showFailureMessage(String resultCode, String resultDesc);
}
