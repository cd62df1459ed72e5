package com.baidu.idl.face.platform.ui.utils;

import android.graphics.Point;
import android.hardware.Camera;

/**
 * Stand-in for the Baidu face SDK's preview size helper (not served by any registry): of the
 * camera's preview sizes, the one whose area is nearest the wanted size's.
 */
public class CameraPreviewUtils {
    public static Point getBestPreview(Camera.Parameters parameters, Point wanted) {
        Point best = new Point(wanted);
        long bestDiff = Long.MAX_VALUE;
        long area = (long) wanted.x * wanted.y;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            long diff = Math.abs((long) size.width * size.height - area);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = new Point(size.width, size.height);
            }
        }
        return best;
    }
}
