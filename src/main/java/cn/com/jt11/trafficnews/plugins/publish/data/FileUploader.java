/*
 * Declares a file upload contract. A request id, a target URL and a file go in, and results come
 * back through a FileUploadView.
 */
package cn.com.jt11.trafficnews.plugins.publish.data;

import cn.com.jt11.trafficnews.common.data.bean.BaseBean;
import cn.com.jt11.trafficnews.plugins.publish.data.view.FileUploadView;

import java.io.File;

public interface FileUploader {
    void uploadFile(long requestId, String url, File file, FileUploadView callback);

    interface UploadCallback {
        void onSuccess(BaseBean baseBean);

        void onError(int errorCode, String errorMsg);
    }

}
