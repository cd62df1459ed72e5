/*
 * Receives JTBConvertPageRequester's results: a parsed JTBConvertPageBean on success, a fixed
 * error message, or the finish signal.
 */
package cn.com.jt11.trafficnews.plugins.user.data.jtbconvert;

import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;

public interface JTBConvertPageCallback {
    //请求成功
    void onSuccess(JTBConvertPageBean data);

    //请求失败
    void onFailure();

    //请求出错
    void onError(String msg);

    //请求结束
    void onFinish();
}
