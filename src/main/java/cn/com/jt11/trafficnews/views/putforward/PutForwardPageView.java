/*
 * Callbacks for a loaded PutForwardPageBean, a failure message string, and hiding the loading
 * indicator.
 */
package cn.com.jt11.trafficnews.views.putforward;

import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardPageBean;

public interface PutForwardPageView {
    void onPutForwardPageLoaded(PutForwardPageBean putForwardPageBean);
    void onPutForwardPageFailed(String s);
    void hideLoading();
}
