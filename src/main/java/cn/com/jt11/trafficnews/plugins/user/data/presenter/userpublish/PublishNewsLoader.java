/*
 * Fetches a PublishNewsListBean through a PublishNewsRequester and hands the outcome to a
 * PublishNewsListCallback view. load sends url and map to requestPublishNews without changing
 * them. The bean goes to onSuccess, the error text to onError, and the start event to onComplete.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.userpublish;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;
import cn.com.jt11.trafficnews.plugins.user.data.model.userpublish.PublishNewsCallback;
import cn.com.jt11.trafficnews.plugins.user.data.model.userpublish.PublishNewsRequester;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userpublish.PublishNewsListCallback;

import java.util.Map;

public class PublishNewsLoader {
    /**
     * Created once in the constructor, so repeated load calls on this loader share one requester
     * instance.
     */
    private PublishNewsRequester model;
    private PublishNewsListCallback view;
    public PublishNewsLoader(PublishNewsListCallback view){
        this.view = view;
        model = new PublishNewsRequester();
    }
    @SuppressLint("NewApi")
    public void load(String url, Map map){
        model.requestPublishNews(url, map, new PublishNewsCallback() {
            @Override
            public void onSuccess(PublishNewsListBean publishNewsListBean) {
                view.onSuccess(publishNewsListBean);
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
