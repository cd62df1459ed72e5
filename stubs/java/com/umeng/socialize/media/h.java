package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for the Umeng share SDK's UMImage under the minified name h. */
public class h extends UMImage {
    public h(Context context, String url) {
        super(context, url);
    }

    public h(Context context, int resId) {
        super(context, resId);
    }
}
