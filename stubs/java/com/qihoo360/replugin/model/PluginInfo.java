/*
 * Holds an installed plug-in's alias, package name, APK path and version, all set once by the
 * constructor.
 */
package com.qihoo360.replugin.model;

import java.io.File;

/** Stand-in for RePlugin's PluginInfo (not served by any registry): an installed plug-in. */
public class PluginInfo {
    private final String alias, packageName, path;
    private final int version;

    public PluginInfo(String alias, String packageName, String path, int version) {
        this.alias = alias;
        this.packageName = packageName;
        this.path = path;
        this.version = version;
    }

    public String getAlias() {
        return alias;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public File getApkFile() {
        return new File(path);
    }

    public int getVersion() {
        return version;
    }
}
