/*
 * Reports a tourist registration: the registered bean or an error message, then completion.
 */
package cn.com.jt11.trafficnews.data.callback.tourist;

import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;

public interface TouristCallback {

    void onRegistered(TouristBean bean);

    void onRegisterFail(String msg);

    void onRegisterFinish();

}
