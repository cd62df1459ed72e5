package cn.com.jt11.trafficnews.views.publishvideodetail;

import cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail.PublishVideoDetailBean;

/**
 * Callbacks for loading one published video's detail or a failure message; showErrorMessage runs
 * when the request ends.
 */
public interface PublishVideoDetailView {
    void onPublishVideoDetailLoaded(PublishVideoDetailBean newsBean);

    void onRequestFailed(String s);

    void showErrorMessage();
}
