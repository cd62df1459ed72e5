/*
 * Adds aliases over SharedPrefs. Instances come from the protected constructor, which keeps the
 * application context, and each instance call reads the one settings file again. A key never
 * written reads as "". The success checks need resultCode "1000", while isValid only needs a JSON
 * object.
 */
package cn.com.jt11.trafficnews.common.utils;

import android.content.Context;

/**
 * The same settings store as {@link SharedPrefs}, under the names that the other half of the code
 * calls it by.
 */
public class SpUtils extends SharedPrefs {

    protected SpUtils(Context context) {
        super(context);
    }

    /**
     * Before ContextUtils.init the stored context is null. Construction still works, but the first
     * read or write throws NullPointerException from prefs().
     */
    public static SpUtils getInstance() {
        return new SpUtils(ContextUtils.getContext());
    }

    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    public static String get(Context context, String key) {
        return getUserString(context, key);
    }

    public static String getValue(Context context, String key) {
        return getUserString(context, key);
    }

    public static String readString(Context context, String key) {
        return getUserString(context, key);
    }

    public String getValue(String key) {
        return getString(key);
    }

    public void saveInt(String key, int value) {
        putInt(key, value);
    }

    /**
     * isSuccess, isResponseSuccess and isRequestSuccess are three names for one check: a reply
     * with any other resultCode, or one that is not a JSON object, gives false.
     */
    public static boolean isSuccess(String text) {
        return isSuccessResponse(text);
    }

    public static boolean isResponseSuccess(String text) {
        return isSuccessResponse(text);
    }

    public static boolean isRequestSuccess(String text) {
        return isSuccessResponse(text);
    }

    public static boolean isValid(String text) {
        return isValidJson(text);
    }
}
