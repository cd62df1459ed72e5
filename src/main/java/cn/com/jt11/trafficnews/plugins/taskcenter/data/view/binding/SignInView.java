/*
 * Callback contract for sign-in: the bean on success, a message on failure, and completion.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.view.binding;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;

/**
 * Describe：签到
 */
public interface SignInView {
    void onSignInSuccess(SignInBean signInBean);

    void onError(String failMsg);

    void onComplete();
}
