/*
 * Declares how a sign-in screen shows a text message through showMessage3, a generic error, or the
 * SignInBean result.
 */
package cn.com.jt11.trafficnews.signin.pageview;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;

public interface SignInPageView {


    void showMessage3(String message);

    void showErrorMessage();

    void showSignInResult(SignInBean signInBean);
}
