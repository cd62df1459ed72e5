/*
 * Receives SubmitChannelRequest results: the ChannelBean parsed from the server's reply on
 * success, an error message otherwise, then onFinish.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.submitchannel;

import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;

public interface SubmitChannelCallback {
    public void onSuccess(ChannelBean channelBean);

    public void onError(String error);

    public void onStart();

    public void onFinish();
}
