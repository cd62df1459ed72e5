package cn.com.jt11.trafficnews.plugins.video.data.request.jtb;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;

/**
 * <http请求回调><br>
 */
public interface JtbCallback {

    /**
     * 开始请求数据
     */
    void onStart();

    /**
     * 请求成功的数据返回
     *
     * @param resultBean 数据实体
     */
    void onSuccess(VideoJtbBean resultBean);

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
