/*
 * Requests quotation banner data through QuotationBannerRequest.loadQuotationBanner and relays the
 * outcome to a CategoryCallback. Success and failure pass straight through, and start becomes
 * onRequestStart. The finish event is received but dropped.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.presenter.quotationbannerload;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;
import cn.com.jt11.trafficnews.plugins.publish.data.view.quotationbannerload.CategoryCallback;
import cn.com.jt11.trafficnews.plugins.publish.data.quotationbannerload.QuotationBannerCallback;
import cn.com.jt11.trafficnews.plugins.publish.data.quotationbannerload.QuotationBannerRequest;

import java.util.Map;

public class QuotationBannerBPresenter {
    /**
     * 接口回调
     */
    private CategoryCallback view;

    /**
     * 数据请求
     */
    private QuotationBannerRequest repository;

    /**
     * 初始化
     *
     * @param view 初始化回调
     */
    public QuotationBannerBPresenter(CategoryCallback view) {
        this.view = view;
        // Created once and reused for every request made on this presenter.
        this.repository = new QuotationBannerRequest();
    }

    /**
     * 发布行情快报
     *
     * @param url    发布地址
     * @param params 参数
     */
    @SuppressLint("NewApi")
    public void publishQuotationBanner(String url, Map params) {
        // Although the method is named for publishing, the call made here is loadQuotationBanner.
        // The map is passed unchanged, with a new callback for each call.
        repository.loadQuotationBanner(url, params, new QuotationBannerCallback() {
            @Override
            public void onSuccess(QuotationBannerBean quotationBannerBean) {
                view.onSuccess(quotationBannerBean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onStart() {
                view.onRequestStart();
            }

            // Empty, so the view gets no finish notice from this presenter.
            @Override
            public void onFinish() {

            }
        });
    }
}
