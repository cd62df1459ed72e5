package cn.com.jt11.trafficnews.common.http.nohttp.rest;

/**
 * Hears how one queued request goes, on the main thread: it starts, then succeeds or fails, then
 * finishes; "what" is the number given when it was queued. A caller overrides either the full names
 * or the short ones: b is the start, c the success, d the failure, a the finish; some write the
 * success as a and the failure as b, with the answer.
 */
public interface OnResponseListener<T> {

    default void onStart(int what) {
        b(what);
    }

    default void onSucceed(int what, Response<T> response) {
        c(what, response);
        a(what, response);
    }

    default void onFailed(int what, Response<T> response) {
        d(what, response);
        b(what, response);
    }

    default void onFinish(int what) {
        a(what);
    }

    default void a(int what) {
    }

    default void b(int what) {
    }

    default void c(int what, Response<T> response) {
    }

    default void d(int what, Response<T> response) {
    }

    default void a(int what, Response<T> response) {
    }

    default void b(int what, Response<T> response) {
    }
}
