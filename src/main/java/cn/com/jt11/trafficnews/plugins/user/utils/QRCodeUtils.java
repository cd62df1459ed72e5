/*
 * Encodes text as a QR code with ZXing and turns the module matrix into a w by h bitmap, or
 * returns null if encoding fails.
 */
package cn.com.jt11.trafficnews.plugins.user.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtils {

    public static Bitmap generateBitmap(String text, int w, int h) {
        QRCodeWriter write = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // The UTF-8 hint lets non-ASCII text, such as Chinese, encode.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix matrix = write.encode(text, BarcodeFormat.QR_CODE, w, h, hints);
            // Row-major: pixel (x, y) sits at y * w + x, so with w = 200 the point (3, 2) is index
            // 403.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        // RGB_565 drops alpha, so 0x00000000 draws black and 0xffffffff draws
                        // white.
                        pixels[y * w + x] = 0x00000000;
                    } else {
                        pixels[y * w + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, w, w, h, Bitmap.Config.RGB_565);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
