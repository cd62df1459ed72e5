/*
 * Callback contract for a business-license upload: one method receives the result bean, and two
 * report failure.
 */
package cn.com.jt11.trafficnews.plugins.study.callback;

import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.UploadBusinessLicenseBean;

public interface BusinessLicenseView {
    void showUploadResult(UploadBusinessLicenseBean uploadBusinessLicenseBean);

    void showFailureMessage(String errorCode, String msg);

    void showErrorMessage();
}
