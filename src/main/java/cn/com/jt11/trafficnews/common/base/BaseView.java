/*
 * Screen contract that receives request data, failure code and message, and completion.
 */
package cn.com.jt11.trafficnews.common.base;

import androidx.annotation.Keep;

@Keep
public interface BaseView<T> {

    void showFinish();

    void showFailureMessage(String code, String msg);

    void showData(T data);

}
