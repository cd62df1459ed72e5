/*
 * Receives a practice submission's result: a ReadRuleBean on success, otherwise an error message.
 */
package cn.com.jt11.trafficnews.api.news.practice;

import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;

public interface PracticeCallback {

    void onStart();

    void onError(String error);

    void onSuccess(ReadRuleBean res);

    void onComplete();
}
