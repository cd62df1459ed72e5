/*
 * Publishes a quotation through a PublishQuotationRequest and maps its PublishQuotationCallback
 * onto the PublishResultCallback view. Success goes to onPublishSuccess, failure to
 * onPublishFailure and start to onPublishStart. The finish event is received but not forwarded, so
 * the view gets no completion signal from here.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.presenter.publishquotation;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;
import cn.com.jt11.trafficnews.plugins.publish.data.view.publishquotation.PublishResultCallback;
import cn.com.jt11.trafficnews.plugins.publish.data.publishquotation.PublishQuotationCallback;
import cn.com.jt11.trafficnews.plugins.publish.data.publishquotation.PublishQuotationRequest;

import java.util.Map;

public class QuotationBannerAPresenter {
    /**
     * 接口回调
     */
    private PublishResultCallback view;

    /**
     * 数据请求
     */
    private PublishQuotationRequest repository;

    /**
     * 初始化
     *
     * @param view 初始化回调
     */
    public QuotationBannerAPresenter(PublishResultCallback view) {
        this.view = view;
        // Created once and reused for every publish call on this presenter.
        this.repository = new PublishQuotationRequest();
    }

    /**
     * 发布行情快报
     *
     * @param url    发布地址
     * @param params 参数
     */
    @SuppressLint("NewApi")
    public void publishQuotationBanner(String url, Map params) {
        // The raw Map goes to the request unchanged, with a new callback for each call.
        repository.publishQuotation(url, params, new PublishQuotationCallback() {
            @Override
            public void onSuccess(QuotationBannerBean quotationBannerBean) {
                view.onPublishSuccess(quotationBannerBean);
            }

            @Override
            public void onFailure(String msg) {
                view.onPublishFailure(msg);
            }

            @Override
            public void onStart() {
                view.onPublishStart();
            }

            // Empty, so finishing leaves the view untouched.
            @Override
            public void onFinish() {

            }
        });
    }
}
