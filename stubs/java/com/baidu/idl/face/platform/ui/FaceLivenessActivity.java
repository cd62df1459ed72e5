package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the Baidu face SDK's liveness screen (not served by any registry). Liveness
 * detection is the SDK's camera and native engine, a device, so this is a plain stand-in: it shows
 * an empty screen with a close button (mCloseView) and never completes by itself; a completion
 * comes only through onLivenessCompletion. cacheFaceList holds the captured JPEG frames.
 */
public class FaceLivenessActivity extends Activity {
    public static List<byte[]> cacheFaceList = new ArrayList<>();
    protected ImageView mCloseView;
    protected boolean mIsCompletion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mCloseView = new ImageView(this);
        mCloseView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mCloseView.setOnClickListener(v -> finish());
        root.addView(mCloseView);
        setContentView(root);
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        mIsCompletion = true;
    }

    /** Starts detection over again. */
    protected void resetPreview() {
        mIsCompletion = false;
    }
}
