/*
 * Passes a business license image upload from the view to BusinessLicenseUploader and sends each
 * callback outcome back to BusinessLicenseView.
 */
package cn.com.jt11.trafficnews.plugins.study.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.study.callback.BusinessLicenseView;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.UploadBusinessLicenseBean;
import cn.com.jt11.trafficnews.plugins.study.remote.BusinessLicenseCallback;
import cn.com.jt11.trafficnews.plugins.study.remote.BusinessLicenseUploader;

public class BusinessLicensePresenter {
    private BusinessLicenseView view;
    private BusinessLicenseUploader uploader;

    /**
     * Each presenter creates its own uploader and keeps the view reference for as long as it
     * exists.
     */
    public BusinessLicensePresenter(BusinessLicenseView view) {
        this.view = view;
        uploader = new BusinessLicenseUploader();
    }

    @SuppressLint("NewApi")
    public void uploadLicense(String url, byte[] fileBinary) {
        // Success delivers the parsed bean, a server or parse failure delivers its code and
        // description, and a network error shows a generic message. Completion does nothing.
        uploader.upload(url, fileBinary, new BusinessLicenseCallback() {
            @Override
            public void onSuccess(UploadBusinessLicenseBean body) {
                view.showUploadResult(body);
            }

            @Override
            public void onFailure(String code, String desc) {
                view.showFailureMessage(code, desc);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNetworkError() {
                view.showErrorMessage();
            }
        });
    }
}
