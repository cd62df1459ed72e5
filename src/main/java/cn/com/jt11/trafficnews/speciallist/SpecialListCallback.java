/*
 * Reports a topic list load: its start, each loaded SpecialBean with its position, and a failure
 * with its message.
 */
package cn.com.jt11.trafficnews.speciallist;

import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

public interface SpecialListCallback {

    /**
     * 开始加载
     */
    void onRequestStart();

    /**
     * 加载一个专题信息
     */
    void onItemLoaded(SpecialBean specialBean, int position);

    /**
     * 加载错误
     */
    void onFailure(String message);
}
