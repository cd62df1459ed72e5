/*
 * Reports download progress, then either the finished file or failure.
 */
package cn.com.jt11.trafficnews.data.callback;

import java.io.File;

public interface DownloadCallback {

   void onProgress(int progress);

   void onSuccess(File file);

   void onFail();


}
