/*
 * Callback contract for PublishQuotationRequester: a parsed result, a failure message, and
 * completion.
 */
package cn.com.jt11.trafficnews.module.publish.mvp.model.quotation;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

public interface QuotationBannerCallback2 {

    void onSuccess(QuotationBannerBean bean);

    void onFailure(String content);

    void onError();

    void onComplete();
}
