/*
 * Implemented by the target of ReadRulePresenter, which forwards ReadRuleBean results and error
 * text here.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.view.readrule;

import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;

/**
 * MVP View ———— 学习规则
 */
public interface ReadRuleView {

    void showReadRule(ReadRuleBean bean);

    void showReadRuleError();

    void showReadRuleFailure(String errorMessage);
}
