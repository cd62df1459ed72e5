/*
 * Presenter that loads rule content through a ReadRuleRequest and forwards the results to the
 * ReadRuleContentView supplied in its constructor. It yields the same ReadRuleBean type as
 * ReadRulePresenter but uses a different request class and view. Each loadData call registers a
 * new anonymous callback. A bean goes to showReadRuleContent and error text to
 * showReadRuleContentFailure. The view is called without a null check, so it must be non-null.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.presenter.readrulecontent;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.api.news.readrule.ReadRuleCallback;
import cn.com.jt11.trafficnews.api.news.readrule.ReadRuleRequest;
import cn.com.jt11.trafficnews.feature.news.mvp.view.readrulecontent.ReadRuleContentView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;

import java.util.Map;

public class ReadRuleContentPresenter {

    private ReadRuleContentView view;
    private ReadRuleRequest model;

    public ReadRuleContentPresenter(ReadRuleContentView view) {
        this.view = view;
        model = new ReadRuleRequest();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map maps) {
        model.loadReadRule(url, maps, new ReadRuleCallback() {
            @Override
            public void onStart() {
                view.showReadRuleContentError();
            }

            @Override
            public void onSuccess(ReadRuleBean bean) {
                view.showReadRuleContent(bean);
            }

            @Override
            public void onError(String errorMessage) {
                view.showReadRuleContentFailure(errorMessage);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
