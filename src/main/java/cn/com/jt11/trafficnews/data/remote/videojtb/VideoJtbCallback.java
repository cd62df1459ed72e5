/*
 * Callback contract that VideoJtbRequest calls with a decrypted, parsed bean or an empty failure
 * message.
 */
package cn.com.jt11.trafficnews.data.remote.videojtb;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;

public interface VideoJtbCallback {
    void onStart();
    void onFailure(String msg);
    void onSuccess(VideoJtbBean result);
    void onComplete();
}
