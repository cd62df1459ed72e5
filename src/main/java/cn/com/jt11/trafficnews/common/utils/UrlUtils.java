package cn.com.jt11.trafficnews.common.utils;

import android.net.Uri;

import java.util.Locale;

/** What a link in a web page points at. */
public class UrlUtils {

    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".m3u8", ".flv", ".3gp", ".mov", ".avi", ".mkv", ".wmv", ".rmvb", ".webm"};

    /** Whether the link's path ends in a video file name, so that it is played rather than opened. */
    public static boolean isVideoUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        path = path.toLowerCase(Locale.ROOT);
        for (String ext : VIDEO_EXTENSIONS) {
            if (path.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
