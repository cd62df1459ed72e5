/*
 * Connects a HotSearchView to a HotSearchLoader. The constructor keeps the view and creates the
 * loader, and fetchHotSearch passes a URL and a parameter map to the loader with a callback that
 * relays the outcome.
 */
package cn.com.jt11.trafficnews.plugins.search.presenter.hotsearch;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.search.data.bean.hotsearch.HotSearchBean;
import cn.com.jt11.trafficnews.plugins.search.data.view.hotsearch.HotSearchView;
import cn.com.jt11.trafficnews.plugins.search.hotsearch.HotSearchCallback;
import cn.com.jt11.trafficnews.plugins.search.hotsearch.HotSearchLoader;

import java.util.Map;

public class HotSearchPresenter {
    private HotSearchLoader model;
    private HotSearchView view;


    public HotSearchPresenter(HotSearchView view) {
        this.view = view;
        this.model = new HotSearchLoader();
    }

    /**
     * The lint annotation only silences the API-level check. A parsed HotSearchBean goes to the
     * view's showFollowData, and a failure's error code goes to showFollowFailureMessage.
     */
    @SuppressLint("NewApi")
    public void fetchHotSearch(String url, Map<String, String> map) {
        model.loadHotSearch(url, map, new HotSearchCallback() {
            @Override
            public void onStart() {
                view.showFollowErrorMessage();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(HotSearchBean bean) {
                view.showFollowData(bean);
            }

            @Override
            public void onFailure(String errorCode) {
                view.showFollowFailureMessage(errorCode);
            }
        });
    }
}
