/*
 * Callbacks for a loaded UserHomeBean, a failure message, and showing an error message.
 */
package cn.com.jt11.trafficnews.views.userhome;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userhome.UserHomeBean;

public interface UserHomeView {
    void onUserHomeLoaded(UserHomeBean userHomeBean);
    void onRequestFailed(String s);
    void showErrorMessage();
}
