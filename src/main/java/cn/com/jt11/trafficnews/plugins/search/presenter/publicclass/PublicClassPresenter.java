/*
 * Connects a PublicClassView to a PublicClassLoader. The constructor keeps the view and creates
 * the loader, and fetchPublicClass passes a URL and a parameter map to the loader with a callback
 * that relays its outcome.
 */
package cn.com.jt11.trafficnews.plugins.search.presenter.publicclass;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.search.data.bean.publicclass.PublicClassBean;
import cn.com.jt11.trafficnews.plugins.search.data.view.publicclass.PublicClassView;
import cn.com.jt11.trafficnews.plugins.search.publicclass.PublicClassCallback;
import cn.com.jt11.trafficnews.plugins.search.publicclass.PublicClassLoader;

import java.util.Map;

public class PublicClassPresenter {
    private PublicClassLoader model;
    private PublicClassView view;


    public PublicClassPresenter(PublicClassView view) {
        this.view = view;
        this.model = new PublicClassLoader();
    }

    @SuppressLint("NewApi")
    public void fetchPublicClass(String url, Map<String, String> map) {
        model.loadPublicClasses(url, map, new PublicClassCallback() {
            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(PublicClassBean bean) {
                view.showData(bean);
            }

            // Unlike the other presenters here, a failure carries both an error code and a
            // message, and both reach the view's showFailureMessage.
            @Override
            public void onFailure(String errorCode, String msg) {
                view.showFailureMessage(errorCode, msg);
            }
        });
    }
}
