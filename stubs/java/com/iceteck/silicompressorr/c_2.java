package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for SiliCompressor (com.iceteck.silicompressorr, not served by any registry) under the
 * minified name its caller uses: a(context) is with(context), a(path, dir, width, height, bitRate)
 * is compressVideo. Re-encoding video needs the device's codecs, so this is a plain stand-in: the
 * clip is copied into the output folder as it is, and the copy's path is returned.
 */
public class c_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }

    public String a(String videoPath, String outputDir, int width, int height, int bitRate) throws IOException {
        File source = new File(videoPath);
        File dir = new File(outputDir);
        dir.mkdirs();
        File target = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return target.getPath();
    }
}
