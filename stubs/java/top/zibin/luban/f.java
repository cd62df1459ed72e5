package top.zibin.luban;

import android.content.Context;

/** Stand-in for Luban's entry point under the minified name f (a = with). */
public class f {
    public static Luban.Builder a(Context context) {
        return Luban.with(context);
    }
}
