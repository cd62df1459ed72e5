package cn.com.jt11.trafficnews.data.callback.tourist;

import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;

/** The outcome of a device login that TouristRepository passes on. */
public interface TouristRegisterCallback {

    void onStart();

    void onSuccess(TouristBean bean);

    void onFail(String error);
}
