package cn.com.jt11.trafficnews.common.utils;

/** {@link VersionUtils} under the name the plug-in log and the request builder use. */
public class AppUtils extends VersionUtils {

    public static String getDeviceModel() {
        return getMobileModel();
    }
}
