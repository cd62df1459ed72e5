/*
 * Callbacks for a loaded PublishNewsListBean, a failure message string, and showing an error
 * message.
 */
package cn.com.jt11.trafficnews.views.userpublish;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;

public interface PublishNewsListView {
    void onPublishNewsLoaded(PublishNewsListBean publishNewsListBean);
    void onRequestFailed(String s);
    void showErrorMessage();
}
