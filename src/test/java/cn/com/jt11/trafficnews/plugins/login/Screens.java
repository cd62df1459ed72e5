package cn.com.jt11.trafficnews.plugins.login;

import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

import org.robolectric.RuntimeEnvironment;

/** What the part's tests share: the app's settings, and a user logged in as the login screens leave it. */
public final class Screens {
    private Screens() {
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
