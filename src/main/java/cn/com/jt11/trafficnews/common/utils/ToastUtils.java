/*
 * Every public method ends in the private four-argument show, cancel, or a post to the main
 * thread. The static toast field holds the one toast showing, so each new show cancels the
 * previous one first. Calls from another thread are posted to the main looper and run there. The
 * context-less methods need ContextUtils.init to have run: before it they show nothing, and
 * showToastRes throws.
 */
package cn.com.jt11.trafficnews.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the application context. One toast shows at a time: a new one replaces the last, and
 * cancel drops it (before a dialog opens over it). An empty text shows nothing.
 */
public class ToastUtils {

    private static Toast toast;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static void show(Context context, CharSequence text, int duration, int gravity) {
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }
        // Runs the same call again on the main thread, so the toast is built and shown where Toast
        // works; the caller returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> show(context, text, duration, gravity));
            return;
        }
        // Drops the toast still showing, so the new text replaces it at once instead of waiting
        // behind it.
        cancel();
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        // 0 keeps the system's default position; any other value, such as Gravity.CENTER, places
        // the toast with offsets of 0.
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    /**
     * Uses the stored application context; when it is still null, show returns without showing
     * anything.
     */
    private static void show(CharSequence text, int duration) {
        show(ContextUtils.getContext(), text, duration, 0);
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void show(String text) {
        showShort(text);
    }

    public static void showToast(String text) {
        showShort(text);
    }

    public static void showMessage(String text) {
        showShort(text);
    }

    public static void showHint(String text) {
        showShort(text);
    }

    public static void showTip(String text) {
        showShort(text);
    }

    public static void showError(String text) {
        showShort(text);
    }

    public static void showErrorToast(String text) {
        showShort(text);
    }

    /**
     * Reads the string through the stored context directly, so this call needs ContextUtils.init
     * to have run.
     */
    public static void showToastRes(int resId) {
        showShort(ContextUtils.getContext().getString(resId));
    }

    public static void showLongFormat(String text, int gravity) {
        show(ContextUtils.getContext(), text, Toast.LENGTH_LONG, gravity);
    }

    public static void showToastWithGravity(Context context, String text, int gravity) {
        show(context, text, Toast.LENGTH_SHORT, gravity);
    }

    /**
     * Always posts, even from the main thread, so the toast shows on a later pass of the loop,
     * after the current work ends.
     */
    public static void showShortOnMainThread(String text) {
        mainHandler.post(() -> showShort(text));
    }

    public static void showLongOnMainThread(String text) {
        mainHandler.post(() -> showLong(text));
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void cancelToast() {
        cancel();
    }

    /**
     * Only drops any toast still showing; it sets no context or other state.
     */
    public static void init() {
        cancel();
    }
}
