/*
 * Lets a screen show a quotation banner, or report an error either without text or with a message.
 */
package cn.com.jt11.trafficnews.publish.view.quotation;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

public interface QuotationBannerView {
    //显示Banner
    void  showQuotationBanner(QuotationBannerBean result);
    //错误展示
    void  showNewsErrorMessage();
    //错误展示
    void  showNewsFailureMessage(String msg);

}
