/*
 * Receives the result of a video publish request as an UpLoadVideoBean, or an error text, plus a
 * completion signal.
 */
package cn.com.jt11.trafficnews.publish.model.videopublish;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;

public interface VideoPublishCallback {

    void onStart();

    void  onError(String error);

    void  onSuccess(UpLoadVideoBean upLoadVideoBean);

    void  onComplete();
}
