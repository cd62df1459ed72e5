/*
 * Result listener that receives a typed bean, or a numeric code and description.
 */
package cn.com.jt11.trafficnews.common.base;

import androidx.annotation.Keep;

@Keep
public interface InfoCallback<T> {
    void onSuccess(T bean);
    void onError(int errorCode, String resultDesc);
}
