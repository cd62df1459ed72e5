package cn.com.jt11.trafficnews.common.utils;

/** {@link SystemUtils} under the name the request builder and the update check use. */
public class DeviceIdUtils extends SystemUtils {
}
