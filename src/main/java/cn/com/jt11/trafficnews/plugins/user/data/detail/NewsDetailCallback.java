package cn.com.jt11.trafficnews.plugins.user.data.detail;

import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.NewsDetailBean;

/**
 * Receives the outcome of NewsDetailRequester; onError always gets one fixed Chinese message.
 */
public interface NewsDetailCallback {
    void onStart();
    void onSuccess(NewsDetailBean newsDetailBean);
    void onError(String text);
    void onFinish();
}
