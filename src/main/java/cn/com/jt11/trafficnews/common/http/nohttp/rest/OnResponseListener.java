package cn.com.jt11.trafficnews.common.http.nohttp.rest;

/**
 * Hears how one queued request goes, on the main thread: it starts, then succeeds or fails, then
 * finishes; "what" is the number given when it was queued.
 */
public interface OnResponseListener<T> {

    default void onStart(int what) {
    }

    default void onSucceed(int what, Response<T> response) {
    }

    default void onFailed(int what, Response<T> response) {
    }

    default void onFinish(int what) {
    }
}
