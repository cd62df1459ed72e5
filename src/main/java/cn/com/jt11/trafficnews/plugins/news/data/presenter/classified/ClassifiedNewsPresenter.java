/*
 * Loads classified news for a ClassifiedNewsView. A ClassifiedNewsRequester created in the
 * constructor performs the request, and loadClassifiedNews adapts its callback onto the view. The
 * parsed ClassifiedNewsBean is forwarded on success and the error text on failure.
 */
package cn.com.jt11.trafficnews.plugins.news.data.presenter.classified;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;
import cn.com.jt11.trafficnews.plugins.news.data.contract.classified.ClassifiedNewsView;
import cn.com.jt11.trafficnews.plugins.news.data.request.classified.ClassifiedNewsCallback;
import cn.com.jt11.trafficnews.plugins.news.data.request.classified.ClassifiedNewsRequester;

import java.util.Map;

public class ClassifiedNewsPresenter {

    /**
     * Assigned once in the constructor and called straight from the request callbacks, with no
     * check that the view is still showing.
     */
    private ClassifiedNewsView view;
    private ClassifiedNewsRequester request;

    public ClassifiedNewsPresenter(ClassifiedNewsView view) {
        this.view = view;
        request = new ClassifiedNewsRequester();
    }

    @SuppressLint("NewApi")
    public void loadClassifiedNews(String url, Map params) {
        request.requestClassifiedNews(url, params, new ClassifiedNewsCallback() {
            @Override
            public void onNewsLoaded(ClassifiedNewsBean classifiedNewsBean) {
                view.showClassifiedNews(classifiedNewsBean);
            }

            @Override
            public void onError(String error) {
                // The message is forwarded exactly as the requester supplied it.
                view.showError(error);
            }

            @Override
            public void onStart() {
                view.onComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
