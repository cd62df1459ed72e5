/*
 * Presenter that loads a special list through a SpecialListRequest and forwards the outcome to the
 * SpecialListView given in its constructor. Each loadData call hands the request a new anonymous
 * callback. A SpecialBean goes to showSpecialList, and error text goes to showSpecialListFailure
 * unchanged. No null check guards the view, so a null view must never be passed in.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.presenter.speciallist;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.api.news.speciallist.SpecialListCallback;
import cn.com.jt11.trafficnews.api.news.speciallist.SpecialListRequest;
import cn.com.jt11.trafficnews.feature.news.mvp.view.speciallist.SpecialListView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

import java.util.Map;

public class SpecialListPresenter {

    private SpecialListView view;
    private SpecialListRequest model;

    public SpecialListPresenter(SpecialListView view) {
        this.view = view;
        model = new SpecialListRequest();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map maps) {
        model.loadSpecialList(url, maps, new SpecialListCallback() {
            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onSuccess(SpecialBean bean) {
                view.showSpecialList(bean);
            }

            @Override
            public void onError(String errorMessage) {
                view.showSpecialListFailure(errorMessage);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
