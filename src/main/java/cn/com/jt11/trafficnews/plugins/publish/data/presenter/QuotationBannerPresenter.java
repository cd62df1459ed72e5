/*
 * Publishes a quotation banner through a QuotationBannerRepository owned by this presenter. It
 * relays the repository's listener events to the PublishCallback given at construction. Success,
 * failure and completion pass straight through, while the start event is received but not
 * forwarded.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.presenter;

import cn.com.jt11.trafficnews.plugins.publish.data.QuotationBannerListener;
import cn.com.jt11.trafficnews.plugins.publish.data.model.QuotationBannerRepository;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;
import cn.com.jt11.trafficnews.plugins.publish.data.view.PublishCallback;

import java.util.Map;

public class QuotationBannerPresenter {
    /**
     * 接口回调
     */
    private PublishCallback view;

    /**
     * 数据请求
     */
    private QuotationBannerRepository repository;

    /**
     * 初始化
     *
     * @param view 初始化回调
     */
    public QuotationBannerPresenter(PublishCallback view) {
        this.view = view;
        // One repository serves every publish call made on this presenter.
        this.repository = new QuotationBannerRepository();
    }

    /**
     * 发布行情快报
     *
     * @param url 发布地址
     * @param params 参数
     */
    public void publishQuotationBanner(String url, Map<String, Object> params) {
        // Each call registers its own anonymous listener, and all of them report to the same view.
        repository.postQuotationBanner(url, params, new QuotationBannerListener() {

            /**
             * 请求成功返回监听
             *
             * @param quotationBannerBean 成功返回的数据
             */
            @Override
            public void onSuccess(QuotationBannerBean quotationBannerBean) {
                view.onSuccess(quotationBannerBean);
            }

            /**
             * 请求失败返回监听
             *
             * @param msg 失败信息
             */
            @Override
            public void onFailure(String msg) {
                // From QuotationBannerRepository this message is always its fixed failure text.
                view.onFailure(msg);
            }

            /**
             * 查询结束回调监听
             */
            @Override
            public void onComplete() {
                view.onComplete();
            }


            // Empty, so the view gets no start notice from this presenter.
            @Override
            public void onStart() {

            }
        });
    }
}
