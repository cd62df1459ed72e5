/*
 * Holds cookies in memory under a key built from name, "@", domain and path, so a cookie with the
 * same three replaces the earlier one. The constructor reloads the entries kept in preferences,
 * each stored as an origin url, a newline and the cookie's header form. saveFromResponse updates
 * the map and the preferences together. loadForRequest drops expired cookies while it returns
 * those that match the url.
 */
package cn.com.jt11.trafficnews.common.http.nohttp.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies the server sets and sends them back with the requests they match. Cookies
 * with an expiry date are also kept in the app's preferences, so they outlive a restart.
 */
public class CookieStore implements CookieJar {

    private final SharedPreferences preferences;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private boolean enable = true;

    public CookieStore(Context context) {
        preferences = context.getSharedPreferences("nohttp_cookie", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Limit 2 splits off only the first line, the origin the cookie is parsed against; an
            // entry without it, or with an origin that does not parse, is skipped.
            String[] saved = String.valueOf(entry.getValue()).split("\n", 2);
            HttpUrl url = HttpUrl.parse(saved[0]);
            Cookie cookie = url == null || saved.length < 2 ? null : Cookie.parse(url, saved[1]);
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    public CookieStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        if (!enable) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : received) {
            String key = cookie.name() + "@" + cookie.domain() + cookie.path();
            cookies.remove(key);
            editor.remove(key);
            // A cookie that arrives already expired, as with Max-Age=0, only removes the earlier
            // one. Session cookies are kept in memory only, not in preferences.
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.put(key, cookie);
                if (cookie.persistent()) {
                    String origin = (cookie.secure() ? "https://" : "http://") + cookie.domain();
                    editor.putString(key, origin + "\n" + cookie);
                }
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        if (!enable) {
            return matching;
        }
        for (Iterator<Cookie> it = cookies.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() <= System.currentTimeMillis()) {
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
