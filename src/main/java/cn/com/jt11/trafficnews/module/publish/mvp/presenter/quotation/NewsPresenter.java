/*
 * Sends a quotation-publishing request through PublishQuotationRequester and maps its
 * QuotationBannerCallback2 results onto a QuotationBannerView. A parsed bean is shown as a banner,
 * while a failure message and a bare error each go to their own view method. Completion is
 * ignored.
 */
package cn.com.jt11.trafficnews.module.publish.mvp.presenter.quotation;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.module.publish.mvp.model.quotation.PublishQuotationRequester;
import cn.com.jt11.trafficnews.module.publish.mvp.model.quotation.QuotationBannerCallback2;
import cn.com.jt11.trafficnews.publish.view.quotation.QuotationBannerView;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

import java.util.Map;

public class NewsPresenter {
    private QuotationBannerView view;
    private PublishQuotationRequester requester;

    public NewsPresenter(QuotationBannerView view) {
        this.view = view;
        requester = new PublishQuotationRequester();
    }

    @SuppressLint("NewApi")
    public void loadNews(String url, Map data) {
        requester.postQuotation(url, data, new QuotationBannerCallback2() {
            @Override
            public void onSuccess(QuotationBannerBean bean) {
                view.showQuotationBanner(bean);
            }

            @Override
            public void onFailure(String content) {
                view.showNewsFailureMessage(content);
            }

            @Override
            public void onError() {
                view.showNewsErrorMessage();
            }

            @Override
            public void onComplete() {
            }
        });
    }


}
