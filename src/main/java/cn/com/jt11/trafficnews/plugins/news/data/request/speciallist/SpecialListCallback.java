/*
 * Receives SpecialListRequest results: a parsed SpecialBean on success, an error message
 * otherwise, and onFinish at the end.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.speciallist;

import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

public interface SpecialListCallback {
    public void onSuccess(SpecialBean specialBean);

    public void onError(String error);

    public void onStart();

    public void onFinish();
}
