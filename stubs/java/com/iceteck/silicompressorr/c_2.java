package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for SiliCompressor's video compressor (not served by any registry), under the
 * minified names its caller uses (a(context) = with, a(...) = compressVideo). Re-encoding a
 * video needs the device's codecs, which don't run here: this plain stand-in copies the video
 * into the output folder unchanged and answers with the copy's path, as the compressor answers
 * with the file it wrote.
 */
public class c_2 {

    public static c_2 a(Context context) {
        return new c_2();
    }

    public String a(String videoPath, String outputDir, int outWidth, int outHeight, int bitrate)
            throws IOException {
        File source = new File(videoPath);
        File target = new File(outputDir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return target.getPath();
    }
}
