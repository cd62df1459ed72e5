/*
 * Callbacks for a loaded ReadMessageBean, hiding the loading indicator, and a failure message
 * string.
 */
package cn.com.jt11.trafficnews.views.readmessage;

import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;

public interface ReadMessageView {
    void onReadMessageLoaded(ReadMessageBean readMessageBean);
    void hideLoading();
    void onReadMessageFailed(String s);
}
