/*
 * Receives invite-code binding events: start, parsed SignInBean result, error message, and finish.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.model.binding;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;

/**
 * 绑定邀请码
 */
public interface BindInviteCallback {

    void onStart();

    void onSuccess(SignInBean data);

    void onError(String e);

    void onFinish();
}
