package cn.com.jt11.trafficnews.plugins.search.data.view.publicclass;

import cn.com.jt11.trafficnews.plugins.search.data.bean.publicclass.PublicClassBean;

/**
 * Like BaseView, the failure callback gets the error code and then the message.
 */
public interface PublicClassView {

    /**
     * 显示服务器返回的数据
     */
    void showData(PublicClassBean bean);

    /**
     * 显示服务返回的失败信息
     */
    void showFailureMessage(String code, String msg);

    /**
     * 服务访问失败提示信息
     */
    void showErrorMessage();

}
