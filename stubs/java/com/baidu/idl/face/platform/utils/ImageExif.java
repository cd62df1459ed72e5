package com.baidu.idl.face.platform.utils;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Stand-in for the Baidu face SDK's EXIF helper (not served by any registry): the rotation in
 * degrees that a JPEG's EXIF orientation asks for (0 when it has none).
 */
public class ImageExif {
    public static int getOrientation(byte[] jpeg) {
        try {
            return new ExifInterface(new ByteArrayInputStream(jpeg)).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
