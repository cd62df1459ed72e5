package cn.com.jt11.trafficnews.plugins.publish.view;

import android.app.Dialog;

/**
 * Holds the progress dialog of the video tools, if one is up, so an error path can close it.
 */
public class DialogHelper {
    private static Dialog dialog;

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
