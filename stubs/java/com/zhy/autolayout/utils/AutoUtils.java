package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for com.zhy:autolayout's AutoUtils (not served by any registry).
 * Layouts of this kind are drawn for one design width in px; auto(view) scales a view's size,
 * margins, padding and text size by screen width / design width, the design width coming from
 * the application's meta-data "design_width". Without that meta-data the factor is 1 and views
 * keep the sizes their layouts give.
 */
public class AutoUtils {
    private static final String DESIGN_WIDTH = "design_width";
    private static float factor = -1;

    public static void auto(View view) {
        float f = factor(view.getContext());
        if (f == 1f) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = scale(lp.width, f);
            if (lp.height > 0) lp.height = scale(lp.height, f);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(scale(mlp.leftMargin, f), scale(mlp.topMargin, f),
                        scale(mlp.rightMargin, f), scale(mlp.bottomMargin, f));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(scale(view.getPaddingLeft(), f), scale(view.getPaddingTop(), f),
                scale(view.getPaddingRight(), f), scale(view.getPaddingBottom(), f));
        autoTextSize(view, f);
    }

    /** Scales the size of a row view (what a list holder hands over). */
    public static void autoSize(View view) {
        auto(view);
    }

    /** Short names of auto(View) in the minified callers. */
    public static void g(View view) {
        auto(view);
    }

    public static void e(View view) {
        auto(view);
    }

    private static void autoTextSize(View view, float f) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * f);
        }
    }

    private static int scale(int px, float f) {
        return px == 0 ? 0 : Math.max(1, Math.round(px * f));
    }

    private static float factor(Context context) {
        if (factor < 0) {
            int design = 0;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                design = meta == null ? 0 : meta.getInt(DESIGN_WIDTH, 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            int screen = context.getResources().getDisplayMetrics().widthPixels;
            factor = design > 0 ? (float) screen / design : 1f;
        }
        return factor;
    }
}
