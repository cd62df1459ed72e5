/*
 * Sends a follow request through FollowRequest and relays the outcome to a FollowCallback view:
 * the FollowBean on success and the error message on failure. Each relay calls the view directly,
 * so the view passed to the constructor must be non-null for as long as a request may answer.
 */
package cn.com.jt11.trafficnews.plugins.news.data.remote.follow;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.follow.FollowRequest;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.data.callback.follow.FollowCallback;

import java.util.Map;

/**
 * 关注相关
 */
public class FollowPresenter {

    private FollowCallback view;
    private FollowRequest model;


    public FollowPresenter(FollowCallback view) {
        this.view = view;
        model = new FollowRequest();

    }


    /**
     * @param url       接口地址
     * @param paramsMap c参数
     */
    @SuppressLint("NewApi")
    public void loadFollow(String url, Map paramsMap) {

        // Each loadFollow call builds its own anonymous callback, and all of those callbacks
        // report to the same view.
        model.postFollow(url, paramsMap, new cn.com.jt11.trafficnews.plugins.news.data.model.follow.FollowCallback() {
            @Override
            public void onFollowSucceed(FollowBean followBean) {
                view.showFollow(followBean);
            }

            @Override
            public void onFail(String msg) {
                view.showFollowError(msg);
            }

            @Override
            public void onStart() {
                view.hideFollowLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
