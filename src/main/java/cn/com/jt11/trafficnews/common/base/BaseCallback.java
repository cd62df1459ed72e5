package cn.com.jt11.trafficnews.common.base;

/** The start of a request, which every request callback hears. */
public interface BaseCallback {

    void onStart();
}
