/*
 * Receives the outcome of an invitation-binding submission: a parsed SignInBean on success,
 * otherwise a message, then a completion call.
 */
package cn.com.jt11.trafficnews.taskcenter.binding;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;

public interface BindingInvitationCallback {

    void showErrorMessage();

    void showMessage(String message);

    void onSuccess(SignInBean data);

    void onComplete();
}
