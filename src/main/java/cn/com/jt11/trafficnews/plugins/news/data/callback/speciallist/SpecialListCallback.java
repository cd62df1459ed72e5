/*
 * Callback for special-topic list loading: delivers a SpecialBean, stops the refresh indicator, or
 * reports an error.
 */
package cn.com.jt11.trafficnews.plugins.news.data.callback.speciallist;

import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

public interface SpecialListCallback {

    void showSpecialList(SpecialBean bean);
    void hideSpecialRefreshing();
    void showSpecialListError(String msg);

}
