/*
 * Callback contract that VideoTagListRequest calls with a parsed VideoTagListBean or a fixed
 * failure text.
 */
package cn.com.jt11.trafficnews.data.remote.videotaglist;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListBean;

public interface VideoTagListCallback {
    void onStart();
    void onFailure(String msg);
    void onSuccess(VideoTagListBean result);
    void onComplete();
}
