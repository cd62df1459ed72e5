package cn.com.jt11.trafficnews.plugins.news.data.request.classified;

import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;

/**
 新闻分类请求回调
 */

public interface ClassifiedNewsCallback {
    void onStart();
    /**
     * 新闻分类列表加载完成
     */
    void onNewsLoaded(ClassifiedNewsBean classifiedNewsBean);

    /**
     * 错误信息
     */
    void onError(String errorMsg);

    /**
     * Invoked from the listener's onFinish, so it follows both onNewsLoaded and onError.
     */
    public void onComplete();
}
