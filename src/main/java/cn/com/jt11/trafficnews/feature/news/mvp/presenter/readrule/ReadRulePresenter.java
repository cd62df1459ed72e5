/*
 * Presenter that sends a request through a PracticeRequest and passes what comes back to the
 * ReadRuleView given at construction. Each loadData call builds a new anonymous callback. A
 * ReadRuleBean is handed to showReadRule, and error text to showReadRuleFailure as received. The
 * view is dereferenced with no null check, so it must not be null by the time any callback runs.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.presenter.readrule;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.api.news.practice.PracticeCallback;
import cn.com.jt11.trafficnews.api.news.practice.PracticeRequest;
import cn.com.jt11.trafficnews.feature.news.mvp.view.readrule.ReadRuleView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;

import java.util.Map;

public class ReadRulePresenter {

    private ReadRuleView view;
    private PracticeRequest model;

    public ReadRulePresenter(ReadRuleView view) {
        this.view = view;
        model = new PracticeRequest();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map maps) {
        model.submitPractice(url, maps, new PracticeCallback() {
            @Override
            public void onStart() {
                view.showReadRuleError();
            }

            @Override
            public void onSuccess(ReadRuleBean bean) {
                view.showReadRule(bean);
            }

            @Override
            public void onError(String errorMessage) {
                view.showReadRuleFailure(errorMessage);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
