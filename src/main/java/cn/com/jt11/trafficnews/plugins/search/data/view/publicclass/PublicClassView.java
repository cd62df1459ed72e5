package cn.com.jt11.trafficnews.plugins.search.data.view.publicclass;

import cn.com.jt11.trafficnews.plugins.search.data.bean.publicclass.PublicClassBean;

/**
 * Unlike the other views, a failure message here also carries a method string beside the text.
 */
public interface PublicClassView {

    /**
     * 显示服务器返回的数据
     */
    void showData(PublicClassBean bean);

    /**
     * 显示服务返回的失败信息
     */
    void showFailureMessage(String message, String method);

    /**
     * 服务访问失败提示信息
     */
    void showErrorMessage();

}
