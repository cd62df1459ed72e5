/*
 * Declares three sign-in display methods: one for a text message, one for a generic error, and one
 * for the SignInBean result.
 */
package cn.com.jt11.trafficnews.signin.view;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;

public interface SignInView {

    public void showMessage(String message);

    public void showErrorMessage();

    public void showSignInResult(SignInBean signInBean);
}
