package cn.com.jt11.trafficnews.plugins.publish.utils;

import cn.com.jt11.trafficnews.common.utils.ContextUtils;

/**
 * The app's own package, as its FileProvider authority ("<id>.provider") is built from it.
 */
public class PackageUtils {

    public static String getApplicationId() {
        return ContextUtils.getContext().getPackageName();
    }
}
