/*
 * Callbacks for a loaded PublishVideoListBean, a failure message string, and showing an error
 * message.
 */
package cn.com.jt11.trafficnews.views.userpublish;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;

public interface PublishVideoListView {
    void onPublishVideoLoaded(PublishVideoListBean publishVideoListBean);
    void onRequestFailed(String s);
    void showErrorMessage();
}
