/*
 * Callbacks for a traffic book screen: the loaded bean, an error message, and an empty case with
 * no arguments.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.book;

import cn.com.jt11.trafficnews.plugins.user.data.bean.book.TrafficBookBean;

public interface TrafficBookView {

    void showTrafficBook(TrafficBookBean trafficBookBean);

    void showBookError(String msg);

    void onBookListEmpty();
}
