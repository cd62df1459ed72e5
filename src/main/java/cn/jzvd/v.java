package cn.jzvd;

import java.util.HashMap;
import java.util.LinkedHashMap;

// 多流
public class v {

    public static final String g = "URL_KEY_DEFAULT";// default url key
    /**
     * The insertion order of this LinkedHashMap defines the indexes used by a, d and e.
     */
    public LinkedHashMap b = new LinkedHashMap();// url map
    public String c = "";// title
    public HashMap d = new HashMap();// headers
    public boolean e = false;// looping
    /**
     * Every constructor sets this to 0, the first entry.
     */
    public int a;// current index
    public Object[] f;// extras

    /**
     * 传入Url,设置默认播放线
     *
     * @param url 默认播放线
     */
    public v(Object url) {
        b.put(g, url);
        a = 0;
    }

    /**
     * 传入Url,设置默认播放线
     *
     * @param url   默认播放线
     * @param title 标题
     */
    public v(String url, String title) {
        b.put(g, url);
        this.c = title;
        a = 0;
    }

    /**
     * 传入一个字符串Url,设置默认播放线
     *
     * @param url 默认播放线
     */
    public v(String url) {
        b.put(g, url);
        a = 0;
    }

    /**
     * 传入Map，设置播放线
     *
     * @param map 多播放线集合
     */
    public v(LinkedHashMap map) {
        // With a map, key g is absent unless the map contains it. An empty map makes b() and c()
        // return null.
        b.clear();
        b.putAll(map);
        a = 0;
    }

    /**
     * 传入Map，设置播放线
     *
     * @param map   多播放线集合
     * @param title 标题
     */
    public v(LinkedHashMap map, String title) {
        b.clear();
        b.putAll(map);
        this.c = title;
        a = 0;
    }

    /**
     * Matches against url values, not keys. A null argument always returns false.
     */
    public boolean a(Object urlValue) {
        if (urlValue != null) {
            return b.containsValue(urlValue);
        }
        return false;
    }

    public Object b() {
        return d(a);
    }

    public Object c() {
        return e(a);
    }

    /**
     * Walks the keys in order, and a negative or too-large index returns null. For example, with
     * keys {g, "HD"}, d(1) is "HD" and d(2) is null.
     */
    public String d(int index) {
        int i = 0;
        for (Object key : b.keySet()) {
            if (i == index) {
                return key.toString();
            }
            i++;
        }
        return null;
    }

    public Object e(int index) {
        int i = 0;
        for (Object key : b.keySet()) {
            if (i == index) {
                return b.get(key);
            }
            i++;
        }
        return null;
    }

}
