package cn.com.jt11.trafficnews.data.remote.verificationcode;

import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;

/**
 * @Describe:验证码
 */
public interface VerificationCodeCallback {

    /**
     * 开始执行该请求
     */
    void onStart();

    /**
     * 请求失败处理
     *
     * @param msg 请求错误msg
     */
    void onFailure(String msg);

    /**
     * 请求成功
     *
     * @param verificationCodeBean
     */
    void onSuccess(VerificationCodeBean verificationCodeBean);


    /**
     * 结束执行该请求
     */
    void onComplete();

}
