package cn.com.jt11.trafficnews.views.putforward;

import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardBean;

/**
 * Callbacks for a put-forward request; failures carry both a code and a message, and
 * showErrorMessage runs when the request ends.
 */
public interface PutForwardView {
    void onPutForwardLoaded(PutForwardBean putForwardBean);
    void showErrorMessage();
    void showFailureMessage(String code, String message);
}
