package cn.com.jt11.trafficnews.plugins.user.data.request.bindingwx;

import cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx.BindingWXBean;

/**绑定微信接口回调*/

public interface BindingWXCallback {

    /**
     * 开始加载数据
     */
    void onStart();

    /**
     * 提交数据成功
     */
    void onSuccess(BindingWXBean bindingWXBean);

    /**
     * 提交数据错误
     * @param error
     */
    void onError(String error);

    /**
     * 提交数据完成
     */
    void onFinish();

}
