package com.qihoo360.replugin;

import android.content.Context;

/** Stand-in for RePlugin's RePluginCallbacks (minified name f; not served by any registry). */
public class f {
    protected final Context context;

    public f(Context context) {
        this.context = context;
    }
}
