/*
 * Receiver of a special-track outcome; onSuccess also gets back the list position that was passed
 * to SpecialTrackRequest.
 */
package cn.com.jt11.trafficnews.news.specialtrack.callback;

import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

/**
 * 专题跟踪返回的回调
 */
public interface SpecialTrackCallback {
    void showErrorMessage();

    void showFailureMessage(String errorMessage);

    void onSuccess(SpecialBean bean, int position);

    void onComplete();

}
