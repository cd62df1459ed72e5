package cn.com.jt11.trafficnews.plugins.video.data.request.list;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;

/**
 * Description: <视频回调><br>
 */
public interface ListCallback {

    /**
     * 开始请求数据
     */
    void onStart();

    /**
     * 请求成功的数据返回
     *
     * @param resultBean 数据实体
     */
    void onSuccess(VideosListBean resultBean);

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
