/*
 * Callback for special-topic detail loading: delivers a SpecialDetailsBean, ends the loading
 * state, or reports an error message.
 */
package cn.com.jt11.trafficnews.plugins.news.data.callback.specialdetails;

import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean;

public interface SpecialDetailsCallback {

    void showSpecialDetails(SpecialDetailsBean bean);
    void hideSpecialLoading();
    void showSpecialError(String msg);

}
