/*
 * Sends a special-track request through ShareRequest.share with the caller's url and params. The
 * presenter keeps no view, so no outcome comes back through it.
 */
package cn.com.jt11.trafficnews.news.specialtrack.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.share.request.ShareRequest;

import java.util.Map;

public class SpecialTrackPresenter {
    private ShareRequest request;


    public SpecialTrackPresenter() {
        request = new ShareRequest();
    }

    /**
     * 加载专题列表跟踪
     */
    @SuppressLint("NewApi")
    public void loadSpecialTrack(String url, Map params) {
        request.share(url, params);
    }
}
