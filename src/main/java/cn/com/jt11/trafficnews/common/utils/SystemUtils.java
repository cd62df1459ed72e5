package cn.com.jt11.trafficnews.common.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

/** The device id, time stamps and the duration texts of the study screens. */
public class SystemUtils {

    /**
     * ANDROID_ID where the device has one, else an id made once and kept in the settings, so
     * that the back end sees the same device on every start.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPrefs prefs = SharedPrefs.init(context);
        id = prefs.getString("deviceId");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.putString("deviceId", id);
        }
        return id;
    }

    public static int getVersionCode(Context context) {
        return VersionUtils.getVersionCode(context);
    }

    /** The current time in milliseconds, as text. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Milliseconds as "HH:mm:ss" when withHours is set, else as "mm:ss" counting all minutes. */
    public static String formatDuration(long millis, boolean withHours) {
        long seconds = Math.max(0, millis) / 1000;
        if (withHours) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatTime(long millis, boolean withHours) {
        return formatDuration(millis, withHours);
    }

    /** Milliseconds as "1小时5分钟", with the seconds ("1小时5分钟30秒") when withSeconds is set. */
    public static String formatDurationChinese(long millis, boolean withSeconds) {
        long seconds = Math.max(0, millis) / 1000;
        StringBuilder sb = new StringBuilder();
        if (seconds >= 3600) {
            sb.append(seconds / 3600).append("小时");
        }
        sb.append(seconds / 60 % 60).append("分钟");
        if (withSeconds) {
            sb.append(seconds % 60).append("秒");
        }
        return sb.toString();
    }
}
