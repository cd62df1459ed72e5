package cn.com.jt11.trafficnews.plugins.news.data.newslist;

import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsBean;

/**
 * @Desc 新闻中心列表页
 */
public interface NewsListCallback {

    /**
     * 请求开始
     */
    void onStart();

    /**
     * 请求成功
     */
    void onNewsListSucceed(NewsBean newsBean);

    /**
     * 请求失败
     */
    void onFail(String message);

    /**
     * 请求结束
     */
    void onFinish();
}
