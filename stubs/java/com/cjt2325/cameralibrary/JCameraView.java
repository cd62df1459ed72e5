package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.a.a_2;
import com.cjt2325.cameralibrary.a.c_2;
import com.cjt2325.cameralibrary.a.d_2;

/**
 * Stand-in for the camera library's JCameraView (com.cjt2325:cameralibrary, not served by any
 * registry). Recording is a device's camera, so this is a plain stand-in: an empty view that
 * takes its settings and listeners and records nothing; a(url, duration) (show a recorded clip),
 * setResumeVideoPlay, c() (pause) and d() (release) have nothing to act on.
 */
public class JCameraView extends FrameLayout {
    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSaveVideoPath(String path) {
    }

    public void setMinDuration(int millis) {
    }

    public void setFeatures(int features) {
    }

    public void setRecordShortTip(String tip) {
    }

    public void setMediaQuality(int bitRate) {
    }

    public void setErrorLisenter(d_2 listener) {
    }

    public void setLeftClickListener(c_2 listener) {
    }

    public void setStartClickListener(a_2 listener) {
    }

    public void a(String url, int duration) {
    }

    public void setResumeVideoPlay(String url) {
    }

    public void c() {
    }

    public void d() {
    }
}
