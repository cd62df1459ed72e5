/*
 * Implements the upload contract by forwarding each upload to a FileUploadRepository created in
 * the constructor. It also implements FileUploadView, with empty bodies for onParsed, onError and
 * onComplete.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.presenter;

import cn.com.jt11.trafficnews.plugins.publish.data.FileUploader;
import cn.com.jt11.trafficnews.plugins.publish.data.model.FileUploadRepository;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.UploadFileParser;
import cn.com.jt11.trafficnews.plugins.publish.data.view.FileUploadView;

import java.io.File;

public class FileUploadPresenter implements FileUploader, FileUploadView {

    private FileUploadView callback;
    private FileUploader uploader;

    public FileUploadPresenter(FileUploadView callback) {
        this.callback = callback;
        uploader = new FileUploadRepository();
    }


    @Override
    public void uploadFile(long requestId, String url, File file, FileUploadView callback) {
        uploader.uploadFile(requestId, url, file, callback);
    }

    @Override
    public void onParsed(long requestId, UploadFileParser baseBean) {

    }

    @Override
    public void onError(long requestId, String errorMsg) {

    }

    @Override
    public void onComplete() {

    }
}
