package cn.com.jt11.trafficnews.common.download2;

import java.io.File;

/**
 * Download callbacks; in HttpManager.download the failure code is always STATUS_FAILED.
 */
public interface DownloadListener {

    /**
     * 下载完成，返回生成的文件
     * @param file
     */
    void onSuccess(File file);

    /*
    * 下载进度
    * @param progress
    * */
    void onProgress(int progress);

    /**
     * 下载失败
     * @param code
     * @param msg
     */
    void onFailure(int code, String msg);
}
