/*
 * Screen-side contract that DoingPresenter drives: the data display, message text and an error
 * state.
 */
package cn.com.jt11.trafficnews.doing.view;

import cn.com.jt11.trafficnews.plugins.home.data.bean.doing.DoingBean;

public interface DoingView {

    void showDoing(DoingBean doingBean);

    void showMessage(String message);

    void showDoingError();
}
