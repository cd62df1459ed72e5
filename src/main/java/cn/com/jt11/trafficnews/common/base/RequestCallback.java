/*
 * DataRequester's listener for typed success data, failure code and message, and completion.
 */
package cn.com.jt11.trafficnews.common.base;

public interface RequestCallback<T> {

    void onStart();

    void onErrorCode(int errorCode);

    void onFinish();

    void onFailure(String code, String msg);

    void onSuccess(T data);

}
