/*
 * Callback for paged special-topic loading: delivers a SpecialBean with an id, signals the page
 * finished, or reports an error.
 */
package cn.com.jt11.trafficnews.plugins.news.data.callback.speciallistpage;

import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

public interface SpecialListPageCallback {

    void showSpecialPage(SpecialBean bean, int id);
    void onSpecialPageFinished();
    void showSpecialPageError(String msg);

}
