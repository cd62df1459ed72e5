/*
 * Callbacks for a conversion page: a loading signal with no arguments, the loaded page bean, or an
 * error message.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.jtbconvert;

import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;

public interface JTBConvertView {
    void showLoading();
    void showConvertPage(JTBConvertPageBean entity);
    void showConvertError(String errorMessage);
}
