package cn.com.jt11.trafficnews.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import cn.com.jt11.trafficnews.common.crypto.SignUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Signs request parameters the way {@link SignUtil#buildSign} does, writes them into a url, and
 * hands a downloaded apk to the installer.
 */
public class SignUtils {

    @SuppressWarnings("unchecked")
    public static String sign(Map params) {
        return SignUtil.buildSign(params);
    }

    public static String getSign(Map params) {
        return sign(params);
    }

    /** "?key=value&..." with the values url-encoded, or "" for no parameters. */
    public static String buildUrlParams(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.append(query.length() == 0 ? '?' : '&').append(entry.getKey()).append('=');
            try {
                query.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return query.toString();
    }

    /** Opens the installer on the apk, through the app's file provider from Android 7 on. */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
