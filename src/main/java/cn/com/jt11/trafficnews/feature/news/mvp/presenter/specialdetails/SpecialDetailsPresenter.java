/*
 * Presenter that loads special details through a SpecialDetailsRequest and reports back to the
 * SpecialDetailsView given at construction. Each loadData call passes a new anonymous callback. A
 * SpecialDetailsBean goes to showSpecialDetails. Failures carry two separate strings, which are
 * passed to showFailureMessage in the same order, first saveContentFailure and then lookFailure.
 * The view is used unguarded, so it must not be null.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.presenter.specialdetails;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.api.news.specialdetails.SpecialDetailsCallback;
import cn.com.jt11.trafficnews.api.news.specialdetails.SpecialDetailsRequest;
import cn.com.jt11.trafficnews.feature.news.mvp.view.specialdetails.SpecialDetailsView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean;

import java.util.Map;

public class SpecialDetailsPresenter {

    private SpecialDetailsView view;
    private SpecialDetailsRequest model;

    public SpecialDetailsPresenter(SpecialDetailsView view) {
        this.view = view;
        model = new SpecialDetailsRequest();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map maps) {
        model.loadSpecialDetails(url, maps, new SpecialDetailsCallback() {
            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onSuccess(SpecialDetailsBean bean) {
                view.showSpecialDetails(bean);
            }

            @Override
            public void onFailure(String saveContentFailure, String lookFailure) {
                view.showFailureMessage(saveContentFailure, lookFailure);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
