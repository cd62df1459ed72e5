/*
 * View contract that ProhibitPresenter drives: the prohibit list, message text and an error state.
 */
package cn.com.jt11.trafficnews.prohibit.view;

import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;

public interface ProhibitView {

    void showProhibitList(ProhibitBean prohibitBean);

    void showMessage(String message);

    void showErrorMessage();
}
