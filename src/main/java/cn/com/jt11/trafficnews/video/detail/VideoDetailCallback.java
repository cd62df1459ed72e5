/*
 * Receives the outcome of a video detail request: start, an error text or the parsed detail bean,
 * then completion.
 */
package cn.com.jt11.trafficnews.video.detail;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailBean;

public interface VideoDetailCallback {

    void onStart();

    void onError(String info);

    void onSuccess(VideoDetailBean videoDetailBean);

    void onComplete();
}
