package top.zibin.luban;

import android.content.Context;

/** Stand-in for Luban's entry point under the minified name e_2 (n = with). */
public class e_2 {
    public static Luban.Builder n(Context context) {
        return Luban.with(context);
    }
}
