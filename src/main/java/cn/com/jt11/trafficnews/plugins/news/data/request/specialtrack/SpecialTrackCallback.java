/*
 * Receives SpecialTrackRequest results; onSuccess echoes back the caller's position so each result
 * can be matched to its item.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.specialtrack;

import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

public interface SpecialTrackCallback {
    public void onSuccess(SpecialBean specialBean, int focus);

    public void onError(String error);

    public void onStart();

    public void onFinish();
}
