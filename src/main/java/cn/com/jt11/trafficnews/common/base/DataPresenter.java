/*
 * Connects a BaseView to a DataRequester. Each request method passes the URL, parameters and
 * result class to the requester and forwards its callbacks to the view: success goes to showData,
 * failure to showFailureMessage and completion to showFinish. The start and error-code callbacks
 * are ignored.
 */
package cn.com.jt11.trafficnews.common.base;

import android.annotation.SuppressLint;

import java.util.Map;

public class DataPresenter<T> {

    private BaseView<T> view;

    private DataRequester<T> requester;

    /**
     * Each presenter creates its own requester and keeps the view for its whole lifetime.
     */
    public DataPresenter(BaseView<T> principle) {
        this.view = principle;
        this.requester = new DataRequester<T>();
    }

    @SuppressLint("NewApi")
    public void requestData(final String url, Map map, Class<T> clz) {
        // The anonymous callback reads the view field, so the view must still accept calls when
        // the request completes.
        requester.post(url, map, clz, new RequestCallback<T>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onErrorCode(int errorCode) {

            }

            @Override
            public void onFinish() {
                view.showFinish();
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showFailureMessage(code, msg);
            }

            @Override
            public void onSuccess(T data) {
                view.showData(data);
            }

        });
    }

    @SuppressLint("NewApi")
    public void requestDataEncrypted(final String url, Map map, boolean isSign, Class<T> clz) {
        requester.postEncrypted(url, map, clz, isSign, new RequestCallback<T>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onErrorCode(int errorCode) {

            }

            @Override
            public void onFinish() {
                view.showFinish();
            }

            @Override
            public void onFailure(String code, String msg) {
                view.showFailureMessage(code, msg);
            }

            @Override
            public void onSuccess(T data) {
                view.showData(data);
            }

        });
    }

}
