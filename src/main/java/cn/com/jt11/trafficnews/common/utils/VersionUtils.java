/*
 * Reads the app's version from its own package info, plus the device model, OS release and Wi-Fi
 * hardware address. Both version getters share one lookup that yields null when the package is
 * missing, and getAppVersion and getMacNo only delegate.
 */
package cn.com.jt11.trafficnews.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;

/** The app's version and the device facts that every request sends in its headers. */
public class VersionUtils {

    /**
     * A NameNotFoundException becomes null, so every caller must check for it.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A missing package and a null versionName both give "", so callers never see null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getMobileModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The Wi-Fi hardware address, or Android's stand-in address where it is hidden. */
    public static String getMacAddress() {
        try {
            // Only the interface named wlan0, in any letter case, is read.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    // A wlan0 without a readable address stops the search and ends at the fixed
                    // address below.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two upper-case hex digits and a colon: bytes 0x0A and 0xFF
                    // give "0A:FF:" before the last colon is cut.
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    public static String getMacNo() {
        return getMacAddress();
    }
}
