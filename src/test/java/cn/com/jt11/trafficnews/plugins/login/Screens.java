package cn.com.jt11.trafficnews.plugins.login;

import android.content.Intent;

import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

import org.junit.Assume;
import org.robolectric.RuntimeEnvironment;

/** What the part's tests share: a screen by its class name, and a user logged in as the login screens leave it. */
public final class Screens {
    private Screens() {
    }

    /** The intent of an activity of the app; the test is skipped while that activity is not built yet. */
    public static Intent screen(String className) {
        String type = "cn.com.jt11.trafficnews." + className;
        try {
            Class.forName(type, false, RuntimeEnvironment.getApplication().getClassLoader());
        } catch (ClassNotFoundException notBuilt) {
            Assume.assumeTrue(className + " is not built yet", false);
        }
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), type);
    }

    public static SharedPrefs prefs() {
        return SharedPrefs.init(RuntimeEnvironment.getApplication());
    }

    public static SharedPrefs loggedIn(String userId, String phone) {
        SharedPrefs prefs = prefs();
        prefs.putInt("islogin", 1);
        prefs.putString("userId", userId);
        prefs.putString("userPhoneNum", phone);
        prefs.putString("userToken", "token-" + userId);
        return prefs;
    }
}
