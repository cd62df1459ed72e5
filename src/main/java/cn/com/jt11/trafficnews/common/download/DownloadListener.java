/*
 * Callbacks reporting a finished file, an error, or a state change.
 */
package cn.com.jt11.trafficnews.common.download;

import java.io.File;

public interface DownloadListener {
    void onSuccess(File file);
    void onError(int code, String message);
    void onStateChanged(int state);
}
