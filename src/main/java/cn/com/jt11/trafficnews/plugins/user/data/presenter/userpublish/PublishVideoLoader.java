/*
 * Fetches a PublishVideoListBean through a PublishVideoRequester and delivers it to a
 * PublishVideoListCallback view. load passes url and map to requestPublishVideos. On success the
 * bean goes to onSuccess, on failure the message goes to onError, and the start event goes to
 * onComplete. It follows the same pattern as PublishNewsLoader, with video types.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.userpublish;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.model.userpublish.PublishVideoCallback;
import cn.com.jt11.trafficnews.plugins.user.data.model.userpublish.PublishVideoRequester;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userpublish.PublishVideoListCallback;

import java.util.Map;

public class PublishVideoLoader {
    /**
     * Created once in the constructor, so every load call on this loader goes through the same
     * requester instance.
     */
    private PublishVideoRequester model;
    private PublishVideoListCallback view;
    public PublishVideoLoader(PublishVideoListCallback view){
        this.view = view;
        model = new PublishVideoRequester();
    }
    @SuppressLint("NewApi")
    public void load(String url, Map map){
        model.requestPublishVideos(url, map, new PublishVideoCallback() {
            @Override
            public void onSuccess(PublishVideoListBean publishVideoListBean) {
                view.onSuccess(publishVideoListBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onStart() {
                view.onComplete();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
