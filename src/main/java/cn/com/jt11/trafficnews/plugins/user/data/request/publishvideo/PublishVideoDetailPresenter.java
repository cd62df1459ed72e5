/*
 * Loads a published video's details through a PublishVideoDetailRequester and forwards the bean
 * and any error message to the PublishVideoDetailView, signalling completion from the requester's
 * onFinish hook.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.publishvideo;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.publishvideo.PublishVideoDetailRequester;
import cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail.PublishVideoDetailBean;
import cn.com.jt11.trafficnews.plugins.user.data.view.publishvideo.PublishVideoDetailView;

import java.util.Map;

public class PublishVideoDetailPresenter {

    private PublishVideoDetailRequester model;

    private PublishVideoDetailView view;

    public PublishVideoDetailPresenter(PublishVideoDetailView callback) {
        this.view = callback;
        model = new PublishVideoDetailRequester();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        model.fetchPublishVideoDetail(url, params, new cn.com.jt11.trafficnews.plugins.user.data.model.publishvideo.PublishVideoDetailCallback() {
            @Override
            public void onSuccess(PublishVideoDetailBean bean) {
                view.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                view.onError(message);
            }

            // Empty, so nothing reaches the view when the request starts.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // The news-detail and quotation-detail presenters call onComplete from onStart,
                // but this one calls it when the requester reports the finish.
                view.onComplete();
            }
        });
    }

}
