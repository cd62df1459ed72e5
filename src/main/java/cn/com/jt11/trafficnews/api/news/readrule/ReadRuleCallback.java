/*
 * Receives read-rule data: a ReadRuleBean on success, otherwise an error string, then completion.
 */
package cn.com.jt11.trafficnews.api.news.readrule;

import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;

public interface ReadRuleCallback {

    void onStart();

    void onError(String error);

    void onSuccess(ReadRuleBean res);

    void onComplete();
}
