/*
 * Callbacks SignInPresenter uses for sign-in results. The error and completion methods carry a 2
 * suffix.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.view.sign;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;

/**
 * Describe：签到
 */
public interface SignView {
    void onSignInSuccess(SignInBean signInBean);

    void onError2(String failMsg);

    void onComplete2();
}
