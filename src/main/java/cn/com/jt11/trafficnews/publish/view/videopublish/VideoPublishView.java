/*
 * Lets a screen show a video publish result as UpLoadVideoBean, show an error text, and hide
 * loading.
 */
package cn.com.jt11.trafficnews.publish.view.videopublish;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;

public interface VideoPublishView {
    //显示视频发布结果
    void showVideoPublished(UpLoadVideoBean result);
    //错误展示
    void  showError3(String error);
    //隐藏Loading2
    void  hideLoading2();

}
