package cn.com.jt11.trafficnews.common.http.nohttp.rest;

/**
 * A listener that gets its answers as {@link HttpResponse}s; a failure also reaches onFail.
 */
public class HttpCallback<T> implements OnResponseListener<T> {

    @Override
    public final void onSucceed(int what, Response<T> response) {
        onSucceed(what, (HttpResponse<T>) response);
    }

    @Override
    public final void onFailed(int what, Response<T> response) {
        onFailed(what, (HttpResponse<T>) response);
    }

    public void onSucceed(int what, HttpResponse<T> response) {
    }

    public void onFailed(int what, HttpResponse<T> response) {
        onFail(what, response);
    }

    public void onFail(int what, HttpResponse<T> response) {
    }
}
