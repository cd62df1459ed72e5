package cn.com.jt11.trafficnews.data.remote.newsdetail;

import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.QuotationDetailBean;

/**
 * @Describe:行情详情
 */
public interface QuotationDetailCallback {

    /**
     * 开始执行该请求
     */
    void onStart();

    /**
     * 请求失败处理
     *
     * @param msg 请求错误msg
     */
    void onFailure(String msg);

    /**
     * 请求成功
     *
     * @param quotationDetailBean
     */
    void onSuccess(QuotationDetailBean quotationDetailBean);


    /**
     * 结束执行该请求
     */
    void onComplete();

}
