package com.qihoo360.replugin;

import android.content.Context;

import com.qihoo360.replugin.model.PluginInfo;

/**
 * Stand-in for RePlugin's RePluginEventCallbacks (minified name j; not served by any registry):
 * the framework reports installs and binder connections here; the base handling does nothing.
 */
public class j {
    /** InstallResult */
    public enum a_2 {
        SUCCEED
    }

    protected final Context context;

    public j(Context context) {
        this.context = context;
    }

    /** onInstallPluginFailed */
    public void a(String path, a_2 result) {
    }

    /** onInstallPluginSucceed */
    public void a(PluginInfo info) {
    }

    /** A plug-in process's binder connected or went away. */
    public void a(String process, String binderName, boolean isConnected) {
    }
}
