/*
 * Implemented by the target of ReadRuleContentPresenter, which forwards ReadRuleBean content
 * results and error text to these methods.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.view.readrulecontent;

import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;

/**
 * MVP View ———— 学习规则
 */
public interface ReadRuleContentView {

    void showReadRuleContent(ReadRuleBean bean);

    void showReadRuleContentError();

    void showReadRuleContentFailure(String errorMessage);
}
