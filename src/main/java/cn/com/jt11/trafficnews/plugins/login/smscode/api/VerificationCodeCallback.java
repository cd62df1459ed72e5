/*
 * Results of an SMS code request: success gets the parsed bean, failure gets a result code and
 * description.
 */
package cn.com.jt11.trafficnews.plugins.login.smscode.api;

import cn.com.jt11.trafficnews.plugins.login.data.bean.verification.VerificationCodeBean;

public interface VerificationCodeCallback {

        void onError();

        void onSuccess(VerificationCodeBean verificationCodeBean);

        void onComplete();

        void onFailure(String resultCode, String resultDesc);

}
