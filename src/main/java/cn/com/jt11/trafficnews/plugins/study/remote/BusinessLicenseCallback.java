/*
 * Result callbacks for the business license upload; onFailure carries the server's result code and
 * description.
 */
package cn.com.jt11.trafficnews.plugins.study.remote;

import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.UploadBusinessLicenseBean;

public interface BusinessLicenseCallback {
    void onNetworkError();

    void onSuccess(UploadBusinessLicenseBean body);

    void onComplete();

    void onFailure(String code, String desc);
}
