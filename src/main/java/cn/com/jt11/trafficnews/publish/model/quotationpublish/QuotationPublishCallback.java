/*
 * Receives the result of a quotation publish request as a QuotationBannerBean, or an error text,
 * plus a completion signal.
 */
package cn.com.jt11.trafficnews.publish.model.quotationpublish;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

public interface QuotationPublishCallback  {

    void onStart();

    void  onError(String error);

    void  onSuccess(QuotationBannerBean quotationBannerBean);

    void  onComplete();
}
