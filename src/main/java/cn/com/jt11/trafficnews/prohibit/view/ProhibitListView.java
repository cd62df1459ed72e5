/*
 * View contract that ProhibitLoader fills: the prohibit list, a message text and an error state.
 */
package cn.com.jt11.trafficnews.prohibit.view;

import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;

public interface ProhibitListView {

    void showProhibitList(ProhibitBean prohibitBean);

    void showMessage(String message);

    void showErrorMessage();
}
