/*
 * Lets a screen show a quotation banner result, show an error text, and hide its loading
 * indicator.
 */
package cn.com.jt11.trafficnews.publish.view;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

public interface QuotationView2 {
    //显示Banner
    void  showQuotationBanner(QuotationBannerBean result);
    //错误展示
    void  showError(String error);
    //隐藏Loading
    void  hideLoading();
}
