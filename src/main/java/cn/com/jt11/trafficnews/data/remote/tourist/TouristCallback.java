/*
 * Listener for tourist registration: start, parsed TouristBean, failure message, finish.
 */
package cn.com.jt11.trafficnews.data.remote.tourist;

import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;

public interface TouristCallback {

    void onStart();

    void onSuccess(TouristBean bean);

    void onFail(String err);

    void onFinish();

}
