package cn.com.jt11.trafficnews.common.http.nohttp.rest;

/**
 * An {@link OnResponseListener} whose success (c) and failure (d) take the answer as an {@link l}.
 */
public interface o<T> extends OnResponseListener<T> {

    @Override
    default void onSucceed(int what, Response<T> response) {
        c(what, (l<T>) response);
    }

    @Override
    default void onFailed(int what, Response<T> response) {
        d(what, (l<T>) response);
    }

    default void c(int what, l<T> response) {
    }

    default void d(int what, l<T> response) {
    }
}
