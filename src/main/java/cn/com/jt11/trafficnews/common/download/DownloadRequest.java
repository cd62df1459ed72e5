/*
 * Pairs a download URL with the DownloadListener that receives its results. Equality and hashing
 * cover both fields and tolerate nulls, so two requests match only when both their URLs and their
 * listeners are equal.
 */
package cn.com.jt11.trafficnews.common.download;

import cn.com.jt11.trafficnews.common.download2.DownloadListener;

public class DownloadRequest {
    private String url;
    private DownloadListener listener;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DownloadRequest(String url, DownloadListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloadRequest that = (DownloadRequest) o;

        // Two null URLs count as equal; a null URL never equals a non-null one.
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        return listener != null ? listener.equals(that.listener) : that.listener == null;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, with a null field adding 0, so a request with
        // both fields null hashes to 0.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }
}
