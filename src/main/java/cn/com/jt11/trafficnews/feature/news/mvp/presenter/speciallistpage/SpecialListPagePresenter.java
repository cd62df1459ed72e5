/*
 * Presenter that requests one page or item of a special track through a SpecialTrackRequest and
 * reports to a SpecialListCallback. The position given to loadPage is passed to the request. The
 * position the request returns with its SpecialBean is the one forwarded to onItemLoaded, which
 * lets the implementer place the result. Failure text goes to onFailure. The view is used without
 * a null check.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.presenter.speciallistpage;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.news.specialtrack.callback.SpecialTrackCallback;
import cn.com.jt11.trafficnews.news.specialtrack.callback.SpecialTrackRequest;
import cn.com.jt11.trafficnews.speciallist.SpecialListCallback;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

import java.util.Map;

public class SpecialListPagePresenter {

    private SpecialListCallback view;
    private SpecialTrackRequest model;

    public SpecialListPagePresenter(SpecialListCallback view) {
        this.view = view;
        model = new SpecialTrackRequest();
    }

    @SuppressLint("NewApi")
    public void loadPage(String url, Map maps, int position) {
        model.requestSpecialTrack(url, maps, position, new SpecialTrackCallback() {

            @Override
            public void showErrorMessage() {
                view.onRequestStart();
            }

            @Override
            public void onSuccess(SpecialBean bean, int position) {
                // The position forwarded here comes from the callback argument, not from the
                // loadPage parameter it shadows.
                view.onItemLoaded(bean, position);
            }

            @Override
            public void showFailureMessage(String message) {
                view.onFailure(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
