/*
 * Callback contract that VideoListRequest calls with a parsed VideosListBean or a fixed failure
 * text.
 */
package cn.com.jt11.trafficnews.data.remote.videolist;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;

public interface VideoListCallback {
    void onStart();
    void onFailure(String msg);
    void onSuccess(VideosListBean result);
    void onComplete();
}
