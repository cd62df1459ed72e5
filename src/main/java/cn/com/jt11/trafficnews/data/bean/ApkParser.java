/*
 * Result holder pairing a parsed Apk with its plugin list and an error flag.
 */
package cn.com.jt11.trafficnews.data.bean;

import java.util.List;

public class ApkParser {
    private Apk apk;
    private List<ApkPlugin> plugins;
    /**
     * Defaults to false, so a new instance reads as error-free until setError(true) is called.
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
