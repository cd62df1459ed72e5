package com.qihoo360.replugin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.qihoo360.replugin.model.PluginInfo;

/**
 * Stand-in for RePlugin's host entry point (not served by any registry). RePlugin is the host
 * framework that loads plug-in APKs at run time. Here the plug-ins' code is built into the app
 * itself, each plug-in "<app package>.<name>" under "<app package>.plugins.<name>", so starting a
 * plug-in's activity starts that class of the app; no plug-in APK is installed, so there is no
 * PluginInfo. a_2 is RePlugin.App (a(context, config) attaches the framework, a() ends it).
 */
public class RePlugin {
    public static class a_2 {
        public static void a(Context context, h config) {
        }

        public static void a() {
        }
    }

    public static void enableDebugger(Application application, boolean enable) {
    }

    public static boolean addCertSignature(String signature) {
        return true;
    }

    public static PluginInfo getPluginInfo(String name) {
        return null;
    }

    public static Intent createIntent(String pluginName, String activityClassName) {
        return new Intent().setComponent(new ComponentName(pluginName, activityClassName));
    }

    public static boolean startActivity(Context context, Intent intent, String pluginName, String activityClassName) {
        return startActivity(context, intent.setComponent(new ComponentName(pluginName, activityClassName)));
    }

    /** Starts the app's own class for the intent's plug-in activity; false when the app has none. */
    public static boolean startActivity(Context context, Intent intent) {
        String host = context.getPackageName();
        String name = intent.getComponent().getClassName();
        for (String candidate : new String[]{name,
                name.startsWith(host + ".") ? host + ".plugins" + name.substring(host.length()) : name}) {
            try {
                Class.forName(candidate, false, context.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            context.startActivity(intent.setClassName(context, candidate));
            return true;
        }
        return false;
    }
}
