package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the Baidu face SDK's liveness screen (not served by any registry). Liveness
 * detection is the SDK's camera and native engine, a device, so this is a plain stand-in: it shows
 * a tip (mTipsTopView), a start button (ivStart) and a close button (mCloseView). It never
 * completes by itself: each time the caller starts a capture (initFace, after the camera
 * permission), the stand-in camera hands over the three frames of the actions (main, blink, head
 * shake) in cacheFaceList, each the same plain grey JPEG, and reports them through
 * onLivenessCompletion. startPreview and stopPreview only show and hide the preview.
 */
public class FaceLivenessActivity extends Activity {
    public static List<byte[]> cacheFaceList = new ArrayList<>();
    protected ImageView mCloseView;
    protected ImageView ivStart;
    protected TextView mTipsTopView;
    protected boolean mIsCompletion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mCloseView = new ImageView(this);
        mCloseView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mCloseView.setOnClickListener(v -> finish());
        root.addView(mCloseView);
        mTipsTopView = new TextView(this);
        root.addView(mTipsTopView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        ivStart = new ImageView(this);
        ivStart.setImageResource(android.R.drawable.ic_menu_camera);
        root.addView(ivStart, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        mIsCompletion = true;
    }

    /** Starts a capture: the stand-in camera gives its three frames at once. */
    protected void initFace() {
        startPreview();
        cacheFaceList.clear();
        for (int i = 0; i < 3; i++) {
            cacheFaceList.add(frame());
        }
        onLivenessCompletion(FaceStatusNewEnum.OK, "", new HashMap<>(), new HashMap<>(), cacheFaceList.size());
    }

    protected void startPreview() {
        ivStart.setVisibility(android.view.View.VISIBLE);
    }

    protected void stopPreview() {
        ivStart.setVisibility(android.view.View.INVISIBLE);
    }

    /** Starts detection over again. */
    protected void resetPreview() {
        mIsCompletion = false;
    }

    private static byte[] frame() {
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
