package android.support.v7.view;

import android.content.ContextWrapper;

/**
 * Stand-in for the support library's themed context, which the video player (jzvd 6.4.1) unwraps
 * while it looks for the screen; no context of this AndroidX app is one.
 */
public class ContextThemeWrapper extends ContextWrapper {
    public ContextThemeWrapper() {
        super(null);
    }
}
