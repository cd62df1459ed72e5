/*
 * Groups one parsed result, made of an Apk entry, a list of ApkPlugin entries and an error flag,
 * each set and read through plain accessors.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.download;

import java.util.List;

public class ApkParser {
    private Apk apk;
    private List<ApkPlugin> plugins;
    /**
     * Defaults to false until setError is called.
     */
    private boolean error;

    public Apk getApk() {
        return apk;
    }

    public List<ApkPlugin> getPlugins() {
        return plugins;
    }

    public boolean isError() {
        return error;
    }

    public void setApk(Apk apk) {
        this.apk = apk;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setPlugins(List<ApkPlugin> plugins) {
        this.plugins = plugins;
    }
}
