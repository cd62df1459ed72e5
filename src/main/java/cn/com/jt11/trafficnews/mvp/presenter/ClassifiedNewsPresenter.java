/*
 * Connects one ClassifiedNewsView to a ClassifiedNewsRequest. loadClassifiedNews hands the url and
 * params to the request, then routes the callback to the view: failure text goes to
 * showFailureMessage and the parsed ClassifiedNewsBean goes to showClassifiedNews. The view is set
 * once at construction, so every load reports to the same view, and completion is not forwarded.
 */
package cn.com.jt11.trafficnews.mvp.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.classifiednews.ClassifiedNewsCallback;
import cn.com.jt11.trafficnews.classifiednews.ClassifiedNewsRequest;
import cn.com.jt11.trafficnews.mvp.view.ClassifiedNewsView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;

import java.util.Map;

public class ClassifiedNewsPresenter {
    /**
     * Set once in the constructor and read inside callbacks that may run after loadClassifiedNews
     * has returned.
     */
    private ClassifiedNewsView view;
    /**
     * One request object is created per presenter and reused by every load.
     */
    private ClassifiedNewsRequest request;

    public ClassifiedNewsPresenter(ClassifiedNewsView view) {
        this.view = view;
        request = new ClassifiedNewsRequest();
    }

    /**
     * 加载分类新闻
     */
    @SuppressLint("NewApi")
    public void loadClassifiedNews(String url, Map params) {
        // Results arrive through the anonymous callback rather than a return value, so this method
        // returns before any view method runs.
        request.request(url, params, new ClassifiedNewsCallback() {
            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showFailureMessage(errorMessage);
            }

            @Override
            public void onSuccess(ClassifiedNewsBean bean) {
                view.showClassifiedNews(bean);
            }

            // Left empty, so the view gets no end-of-request signal beyond success or failure.
            @Override
            public void onComplete() {

            }
        });
    }
}
