/*
 * Receiver of a channel submission's outcome, given the parsed ChannelBean, a failure text, or a
 * completion event.
 */
package cn.com.jt11.trafficnews.news.channel.submit;

import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;

/**
 * 频道提交返回的回调
 */
public interface ChannelSubmitCallback {
    void showErrorMessage();

    void showFailureMessage(String errorMessage);

    void onSuccess(ChannelBean bean);

    void onComplete();
}
