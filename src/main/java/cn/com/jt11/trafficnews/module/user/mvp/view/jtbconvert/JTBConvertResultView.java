/*
 * Receives a conversion result bean, a failure with a result code and message, or an error that
 * carries no details.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.jtbconvert;

import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;

public interface JTBConvertResultView {
    void showConvertResult(JTBConvertPageBean entity);
    void showFailureMessage(String resultCode, String resultMessage);
    void showErrorMessage();
}
