package cn.com.jt11.trafficnews.plugins.user.data.request.trafficbook;

import cn.com.jt11.trafficnews.plugins.user.data.bean.book.TrafficBookBean;

/**交通书城数据接口回调*/

public interface TrafficBookCallback {

    /**
     * 开始加载数据
     */
    void onStart();

    /**
     * 加载数据成功
     */
    void onSuccess(TrafficBookBean trafficBookBean);

    /**
     * 加载数据错误
     * @param error 加载错误
     */
    void onError(String error);

    /**
     * 加载数据完成
     */
    void onFinish();

}
