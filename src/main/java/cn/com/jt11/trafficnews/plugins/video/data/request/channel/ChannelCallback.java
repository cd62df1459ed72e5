package cn.com.jt11.trafficnews.plugins.video.data.request.channel;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;

/**
 * <http请求回调><br>
 */
public interface ChannelCallback {

    /**
     * 开始请求数据
     */
    void onStart();

    /**
     * 请求成功的数据返回
     *
     * @param resultBean 数据实体
     */
    void onSuccess(VideoChannelBean resultBean);

    /**
     * 请求失败的数据返回
     *
     * @param error 错误信息
     */
    void onFailure(String error);

    /**
     * 请求结束数据
     */
    void onFinish();
}
