/*
 * Loads the channel list through SubmitChannelRequest and relays each outcome to an optional
 * ChannelCallback. loadChannels passes the URL and parameters unchanged to the request and
 * supplies an anonymous callback. On success that callback forwards the ChannelBean, and on
 * failure it forwards the message. Every relay is guarded by a null check on view, so the
 * presenter can run with or without a view attached.
 */
package cn.com.jt11.trafficnews.plugins.news.data.remote.channel;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.common.base.BasePresenter;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.plugins.news.data.request.submitchannel.SubmitChannelCallback;
import cn.com.jt11.trafficnews.plugins.news.data.request.submitchannel.SubmitChannelRequest;
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;
import cn.com.jt11.trafficnews.plugins.news.data.callback.channel.ChannelCallback;

import java.util.Map;

public class ChannelPresenter extends BasePresenter {
    private ChannelCallback view;
    private SubmitChannelRequest model;

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
    }

    public ChannelPresenter(ChannelCallback view) {
        this.view = view;
        model = new SubmitChannelRequest();
    }

    /**
     * Leaves view null, so the null checks in loadChannels drop every result. The request object
     * is still created here, so loadChannels can run without a view.
     */
    public ChannelPresenter() {
        model = new SubmitChannelRequest();
    }

    /**
     * @param urlStr    接口的url地址
     * @param paramsMap 参数
     */
    @SuppressLint("NewApi")
    public void loadChannels(String urlStr, Map paramsMap) {

        model.submitChannel(urlStr, paramsMap, new SubmitChannelCallback() {
            @Override
            public void onSuccess(ChannelBean channelBean) {
                // This guard is what makes the no-argument constructor usable, because without it
                // a response would throw NullPointerException on a null view.
                if (view != null) {
                    view.showChannels(channelBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showChannelError(msg);
                }
            }

            @Override
            public void onStart() {
                if (view != null) {
                    view.hideChannelLoading();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
