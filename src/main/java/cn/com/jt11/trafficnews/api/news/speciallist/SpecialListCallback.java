/*
 * Receives a special-list result: a SpecialBean on success, otherwise an error message, then
 * completion.
 */
package cn.com.jt11.trafficnews.api.news.speciallist;

import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

public interface SpecialListCallback {

    void onStart();

    void onError(String error);

    void onSuccess(SpecialBean res);

    void onComplete();
}
