/*
 * Reports a tourist registration's result as a TouristBean or as error text.
 */
package cn.com.jt11.trafficnews.mvp.model.tourist;

import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;

public interface TouristCallback {
    void onStart();
    void onSuccess(TouristBean result);
    void onError(String error);
    void onComplete();
}
