package cn.com.jt11.trafficnews.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The app's settings store (one SharedPreferences file, read and written under the same keys by
 * every screen), the back end's base URLs, and the checks that every request applies to a reply.
 * <p>
 * Every URL field is built from one setting, the system property {@code trafficnews.backend}
 * (default {@code http://localhost:18480}); main/SelectEnvironmentActivity may point them at
 * another environment, after which {@link #applyEnvironment()} carries the choice to the other
 * names the code reads.
 */
public class SharedPrefs {

    public static final String PREFS_NAME = "trafficnews";
    public static final String SUCCESS_CODE = "1000";

    public static String apiUrl;
    public static String courseUrl;
    public static String upgradeUrl;
    public static String mobileUrl;

    public static String API_URL;
    public static String BASE_URL;
    public static String baseUrl;
    public static String BUrl;
    public static String UC_BASE_URL;
    public static String uc_news;
    public static String COURSE_URL;
    public static String COURSE_API_URL;
    public static String API_BASE_URL;
    public static String STUDY_BASE_URL;
    public static String xueTangUrl;

    static {
        String backend = System.getProperty("trafficnews.backend", "http://localhost:18480");
        apiUrl = backend + "/api";
        courseUrl = backend + "/api/course";
        upgradeUrl = backend;
        mobileUrl = backend;
        applyEnvironment();
    }

    /** Carries apiUrl and courseUrl to the other names under which the code reads them. */
    public static void applyEnvironment() {
        API_URL = BASE_URL = baseUrl = BUrl = UC_BASE_URL = uc_news = apiUrl;
        COURSE_URL = COURSE_API_URL = API_BASE_URL = STUDY_BASE_URL = xueTangUrl = courseUrl;
    }

    private final Context context;

    protected SharedPrefs(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static SharedPrefs init(Context context) {
        return new SharedPrefs(context);
    }

    public static SharedPrefs getInstance() {
        return new SharedPrefs(ContextUtils.getContext());
    }

    public static SharedPrefs getInstance(Context context) {
        return new SharedPrefs(context);
    }

    protected static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    protected SharedPreferences prefs() {
        return prefs(context);
    }

    public static String getUserString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String getUserStringFallback(Context context, String key) {
        return getUserString(context, key);
    }

    public static String getString(Context context, String key) {
        return getUserString(context, key);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public String getString2(String key) {
        return getString(key);
    }

    public String readString(String key) {
        return getString(key);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public int getIntOrDefault(String key) {
        return getInt(key);
    }

    /** -1 stands for a value never written (first run). */
    public int getIntOrMinusOne(String key) {
        return prefs().getInt(key, -1);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putIntValue(String key, int value) {
        putInt(key, value);
    }

    /** True when the reply is a JSON object (whatever its resultCode). */
    public static boolean isValidJson(String text) {
        return parseObject(text) != null;
    }

    public static boolean isValidResponse(String text) {
        return isValidJson(text);
    }

    /** True when the reply is a JSON object whose resultCode is the server's success code. */
    public static boolean isSuccessResponse(String text) {
        JsonObject object = parseObject(text);
        if (object == null) {
            return false;
        }
        JsonElement code = object.get("resultCode");
        return code != null && code.isJsonPrimitive() && SUCCESS_CODE.equals(code.getAsString());
    }

    private static JsonObject parseObject(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
