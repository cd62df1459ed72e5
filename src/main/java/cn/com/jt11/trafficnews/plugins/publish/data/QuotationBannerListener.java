/*
 * Receives each stage of a quotation banner request: start, a parsed QuotationBannerBean or a
 * failure message, and completion.
 */
package cn.com.jt11.trafficnews.plugins.publish.data;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

public interface QuotationBannerListener {
    /**
     * 请求成功返回监听
     *
     * @param quotationBannerBean 成功返回的数据
     */
    void onSuccess(QuotationBannerBean quotationBannerBean);

    /**
     * 请求失败返回监听
     *
     * @param msg 失败信息
     */
    void onFailure(String msg);

    /**
     * 查询结束回调监听
     */
    void onComplete();

    /**
     * Signals that the request has begun.
     */
    void onStart();
}
