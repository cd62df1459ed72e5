/*
 * Receives a sign-in result: a parsed SignInBean on success, otherwise a message, then completion.
 */
package cn.com.jt11.trafficnews.taskcenter.sign;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;

public interface SignInCallback {

    void showErrorMessage();

    void showMessage(String message);

    void onSuccess(SignInBean data);

    void onComplete();
}
