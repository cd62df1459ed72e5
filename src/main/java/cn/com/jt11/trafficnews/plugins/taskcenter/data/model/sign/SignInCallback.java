/*
 * Receives sign-in request events: start, parsed SignInBean result, error message, and finish.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.model.sign;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;

/**
 * 签到
 */
public interface SignInCallback {

    void onStart();

    void onSuccess(SignInBean data);

    void onError(String e);

    void onFinish();
}
