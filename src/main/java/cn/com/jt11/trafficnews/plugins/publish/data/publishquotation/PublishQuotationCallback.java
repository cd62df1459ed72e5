/*
 * Lets PublishQuotationRequest report back: a parsed QuotationBannerBean on success, a message on
 * failure, and a finish signal.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.publishquotation;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

public interface PublishQuotationCallback {

    //开始
    void onStart();

    //请求成功
    void onSuccess(QuotationBannerBean mBean);

    //请求失败
    void onFailure(String msg);

    //请求完成
    void onFinish();

}
