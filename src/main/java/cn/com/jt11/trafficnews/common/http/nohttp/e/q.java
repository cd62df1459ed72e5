package cn.com.jt11.trafficnews.common.http.nohttp.e;

import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;

/**
 * An {@link OnResponseListener} under short names: a(what) is the start, b(what) the finish, and the
 * success and failure are a and b with the answer as an {@link n}.
 */
public interface q<T> extends OnResponseListener<T> {

    @Override
    default void onStart(int what) {
        a(what);
    }

    @Override
    default void onSucceed(int what, Response<T> response) {
        a(what, (n<T>) response);
    }

    @Override
    default void onFailed(int what, Response<T> response) {
        b(what, (n<T>) response);
    }

    @Override
    default void onFinish(int what) {
        b(what);
    }

    default void a(int what, n<T> response) {
    }

    default void b(int what, n<T> response) {
    }
}
