/*
 * Receives the outcome of a hot-search request: a parsed HotSearchBean on success, a message on
 * failure, then completion.
 */
package cn.com.jt11.trafficnews.plugins.search.hotsearch;

import cn.com.jt11.trafficnews.plugins.search.data.bean.hotsearch.HotSearchBean;

public interface HotSearchCallback {

    void onStart();

    void onFailure(String errorMsg);

    void onSuccess(HotSearchBean hotSearchBean);

    void onComplete();

}
