package cn.com.jt11.trafficnews.plugins.face.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns camera frames into the pictures that are kept and uploaded: turned upright, mirrored back
 * when they come from the front camera (camera id 1), scaled, and saved as JPEG.
 */
public class ImageSaver {

    private static final int FRONT_CAMERA = 1;
    private static final int MAX_SIDE = 1280;

    /** Turns the frame by degrees; a front camera's frame is also mirrored back. */
    public static Bitmap rotateBitmap(int cameraId, int degrees, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (cameraId == FRONT_CAMERA) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** A saved front camera picture is mirrored back, so that it shows the face as others see it. */
    public static Bitmap prepareBitmap(int cameraId, Bitmap bitmap) {
        return rotateBitmap(cameraId, 0, bitmap);
    }

    /** Scales a picture down until its longer side is at most 1280 pixels. */
    public static Bitmap processBitmap(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longer;
        return scaleBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
