/*
 * Publishes a quotation through QuotationPublishRequest for a QuotationPublishView and turns the
 * request's callbacks into view updates. Start hides loading, success shows the returned
 * QuotationBannerBean, an error shows its message, and completion is ignored.
 */
package cn.com.jt11.trafficnews.module.publish.mvp.presenter.quotationpublish;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.publish.model.quotationpublish.QuotationPublishCallback;
import cn.com.jt11.trafficnews.publish.model.quotationpublish.QuotationPublishRequest;
import cn.com.jt11.trafficnews.publish.view.quotationpublish.QuotationPublishView;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

import java.util.Map;

public class PublishBannerPresenter {
    private QuotationPublishView view;
    private QuotationPublishRequest requester;

    public PublishBannerPresenter(QuotationPublishView view) {
        this.view = view;
        requester = new QuotationPublishRequest();
    }

    @SuppressLint("NewApi")
    public void loadPublishBanner(String url, Map data) {
        requester.publishQuotation(url, data, new QuotationPublishCallback() {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(QuotationBannerBean bean) {
                view.showQuotationBanner(bean);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
