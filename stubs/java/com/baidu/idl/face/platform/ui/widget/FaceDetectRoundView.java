package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Baidu face SDK's round face frame (not served by any registry): the frame is
 * drawn over the camera preview by the SDK; here it is a plain view.
 */
public class FaceDetectRoundView extends View {
    public FaceDetectRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether a live check is running; the plain frame looks the same either way. */
    public void setIsActiveLive(boolean active) {
    }
}
