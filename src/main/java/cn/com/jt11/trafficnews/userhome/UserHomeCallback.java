/*
 * Receives the result of UserHomeFetcher.loadUserHome: a parsed UserHomeBean, or an error message,
 * plus completion.
 */
package cn.com.jt11.trafficnews.userhome;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userhome.UserHomeBean;

public interface UserHomeCallback {

    void onStart();

    void onError(String msg);

    void onSuccess(UserHomeBean resultBean);

    void onComplete();
}
