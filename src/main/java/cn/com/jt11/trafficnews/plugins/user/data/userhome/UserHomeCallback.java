/*
 * Contract through which the personal-home request reports start, a parsed UserHomeBean on
 * success, a failure message, and finish.
 */
package cn.com.jt11.trafficnews.plugins.user.data.userhome;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userhome.UserHomeBean;

/**
 * @Description:    java类作用描述   个人首页Callback
 */
public interface UserHomeCallback {
    void onStart();
    void onSuccess(UserHomeBean bean);
    void onFailure(String error);
    void onFinish();
}
