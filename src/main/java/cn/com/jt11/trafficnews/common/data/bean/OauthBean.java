/*
 * Carries the user id sent in a request's oauth section.
 */
package cn.com.jt11.trafficnews.common.data.bean;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

public class OauthBean {

    /**
     * Read from stored preferences each time an instance is constructed, so a new OauthBean
     * reflects the current stored user; the setter overrides it.
     */
    private String userId = SharedPrefs.getUserString(BaseApplication.getInstance(), "userId");

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
