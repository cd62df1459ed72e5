/*
 * Lets a screen show a quotation banner result as QuotationBannerBean, show an error text, and
 * hide loading.
 */
package cn.com.jt11.trafficnews.publish.view.quotationpublish;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

public interface QuotationPublishView {
    //显示Banner
    void  showQuotationBanner(QuotationBannerBean result);
    //错误展示
    void  showError(String error);
    //隐藏Loading
    void  hideLoading();
}
