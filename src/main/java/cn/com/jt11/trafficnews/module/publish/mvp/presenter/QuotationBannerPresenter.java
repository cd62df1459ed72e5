/*
 * Connects a QuotationView2 to QuotationBannerRequester by forwarding the URL and map and turning
 * each callback into a view call. A parsed banner goes to showQuotationBanner and a failure
 * message to showError. onComplete does nothing, so the view gets no separate end signal from this
 * presenter.
 */
package cn.com.jt11.trafficnews.module.publish.mvp.presenter;

import cn.com.jt11.trafficnews.publish.quotation.callback.QuotationBannerCallback;
import cn.com.jt11.trafficnews.module.publish.mvp.model.QuotationBannerRequester;
import cn.com.jt11.trafficnews.publish.view.QuotationView2;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

import java.util.Map;

public class QuotationBannerPresenter {
    private QuotationView2 view;
    private QuotationBannerRequester requester;

    public QuotationBannerPresenter(QuotationView2 view) {
        this.view = view;
        requester = new QuotationBannerRequester();
    }

    /**
     * Each call starts a new request with its own anonymous callback, and this method does not
     * cancel requests started earlier.
     */
    public void loadBanner(String url, Map<String, Object> data) {
        requester.postQuotation(url, data, new QuotationBannerCallback() {
            @Override
            public void onSuccess(QuotationBannerBean bean) {
                view.showQuotationBanner(bean);
            }

            @Override
            public void onFailure(String content) {
                view.showError(content);
            }

            // Only the onError path hides the loading indicator; success and failure leave it
            // unchanged.
            @Override
            public void onError() {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
