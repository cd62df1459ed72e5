package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK's ShareAction (not served by any registry). share() hands the
 * content to the platform's app through Android's share intent (ACTION_SEND to the platform's
 * package): the link's title as EXTRA_SUBJECT; the text, the link's description and its URL as
 * EXTRA_TEXT; the image (or the link's thumbnail) as EXTRA_STREAM. The callback hears onStart,
 * then onResult once the app has taken the share, or onError when no such app can take it.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(platform.getAppPackage());
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        UMImage picture = image;
        if (web != null) {
            if (web.getTitle() != null) {
                send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            }
            append(body, web.getDescription());
            append(body, web.toUrl());
            if (picture == null) {
                picture = web.getThumbImage();
            }
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (picture != null) {
            Uri uri = picture.toUri();
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        send.setType(picture != null && web == null ? "image/*" : "text/plain");
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    private static void append(StringBuilder body, String part) {
        if (part != null && !part.isEmpty()) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }
}
