/*
 * Callback contract for QuotationBannerRequester: a parsed banner, a failure message, an error
 * signal, and completion.
 */
package cn.com.jt11.trafficnews.publish.quotation.callback;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

public interface QuotationBannerCallback {

    void onSuccess(QuotationBannerBean bean);

    void onFailure(String content);

    void onError();

    void onComplete();
}
