/*
 * Forwards a request to PublishVideoDetailRequester's publishVideoDetail and passes the outcome to
 * a PublishVideoDetailView. The url and map go through unchanged. The presenter only chooses which
 * view method each callback event reaches, and it stores nothing between calls.
 */
package cn.com.jt11.trafficnews.publishvideodetail;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.feature.user.data.remote.publishvideodetail.PublishVideoDetailCallback;
import cn.com.jt11.trafficnews.feature.user.data.remote.publishvideodetail.PublishVideoDetailRequester;
import cn.com.jt11.trafficnews.views.publishvideodetail.PublishVideoDetailView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail.PublishVideoDetailBean;

import java.util.Map;

public class PublishVideoDetailPresenter {
    private PublishVideoDetailView view;
    private PublishVideoDetailRequester request;

    public PublishVideoDetailPresenter(PublishVideoDetailView view) {
        this.view = view;
        this.request = new PublishVideoDetailRequester();
    }

    /**
     * Only silences Android lint's NewApi warning for this method; it has no effect at runtime.
     */
    @SuppressLint("NewApi")
    public void loadData(String url, Map map) {
        request.publishVideoDetail(url, map, new PublishVideoDetailCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(PublishVideoDetailBean publishVideoDetailBean) {
                // The bean is handed on just as the callback delivers it, with no null check here.
                view.onPublishVideoDetailLoaded(publishVideoDetailBean);
            }

            @Override
            public void onError(String info) {
                view.onRequestFailed(info);
            }

            @Override
            public void onComplete() {
                view.showErrorMessage();
            }
        });
    }
}
