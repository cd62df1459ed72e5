/*
 * Receives special-details results: a SpecialDetailsBean on success, or a result code and
 * description on failure.
 */
package cn.com.jt11.trafficnews.api.news.specialdetails;

import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean;

public interface SpecialDetailsCallback {

    void onStart();

    void onSuccess(SpecialDetailsBean res);

    void onComplete();

    void onFailure(String code, String desc);
}
