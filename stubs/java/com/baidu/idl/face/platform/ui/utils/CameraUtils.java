package com.baidu.idl.face.platform.ui.utils;

import android.hardware.Camera;

/** Stand-in for the Baidu face SDK's camera helper (not served by any registry). */
public class CameraUtils {
    public static void releaseCamera(Camera camera) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        }
    }
}
