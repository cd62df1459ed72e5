/*
 * Receives PermissionRequest's outcome: a parsed ProhibitBean or an error message, and completion.
 */
package cn.com.jt11.trafficnews.home.request;

import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;

public interface PermissionCallback {
    void onStart();
    void onSuccess(ProhibitBean data);
    void onError(String desc);
    void onComplete();
}
