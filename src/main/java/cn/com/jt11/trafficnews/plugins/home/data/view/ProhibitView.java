/*
 * Display contract for showing a ProhibitBean, an error message, or an empty state.
 */
package cn.com.jt11.trafficnews.plugins.home.data.view;

import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;

public interface ProhibitView {
    void showProhibit(ProhibitBean params);

    void showError(String errorMsg);

    void showEmpty();
}
