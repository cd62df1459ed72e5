package cn.com.jt11.trafficnews.common.base;

/** The outcome of one request: its start, its parsed reply or error text, and its end. */
public interface ResultCallback<T> {

    void onStart(int what);

    void onSuccess(T result);

    void onError(String error);

    void onFinish();
}
