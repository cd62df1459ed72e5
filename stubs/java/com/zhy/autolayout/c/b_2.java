package com.zhy.autolayout.c;

import android.view.View;

import com.zhy.autolayout.utils.AutoUtils;

/** Stand-in for AutoUtils of com.zhy:autolayout under the short name some minified callers use. */
public class b_2 {
    public static void e(View view) {
        AutoUtils.auto(view);
    }
}
