/*
 * Serves a page's images, scripts, stylesheets and HTML from DiskCache so that repeat loads can
 * skip the network. Each intercepted URL is sorted by extension, or on the request-object path by
 * its Accept header, into a MIME type and passed to loadCachedResource. On a cache hit that method
 * returns a stream-backed response; on a miss it asks DiskCache to fetch the URL and returns null,
 * so the WebView loads it normally this time. Network images are also blocked from page start
 * until page finish, unless the base class reports blocking disabled.
 */
package cn.com.jt11.trafficnews.plugins.news.view.detailView;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.common.cache.disk.DiskCache;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.view.BaseWebViewClient;

import java.io.InputStream;
import java.util.Map;

public class ImageCachingWebViewClient extends BaseWebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Paired with onPageFinished, which lifts the block; both check the same base-class flag.
        if (!isImageBlockingDisabled()) {
            view.getSettings().setBlockNetworkImage(true);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!isImageBlockingDisabled()) {
            view.getSettings().setBlockNetworkImage(false);
        }
    }

    /**
     * Older entry point: only the URL is available, so routing depends on its extension alone.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return resolveCachedResponse(url);
    }

    /**
     * Requests whose Accept header includes text/html, such as page navigations, are looked up as
     * HTML whatever their extension; all others are routed by extension.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        Map<String, String> header = request.getRequestHeaders();
        if (uri != null) {
            String accept = header.get("Accept");
            if (accept != null && accept.contains("text/html")) {
                return loadCachedResource(uri.toString(), "text/html", "");
            } else {
                return resolveCachedResponse(uri.toString());
            }
        }
        // Reached only when the request has no URL.
        return super.shouldInterceptRequest(view, request);
    }

    @Nullable
    private WebResourceResponse resolveCachedResponse(String url) {
        if (!TextUtils.isEmpty(url)) {
            String[] urlArray = url.split("\\?");
            String baseUrl = url;
            if (urlArray.length > 1) {
                baseUrl = urlArray[0];
            }

            if (url.toLowerCase().endsWith(".png")) {
                return loadCachedResource(url, "image/png", ".png");
            } else if (url.toLowerCase().endsWith(".gif")) {
                return loadCachedResource(url, "image/gif", ".gif");
            } else if (url.toLowerCase().endsWith(".webp")) {
                return loadCachedResource(url, "image/webp", ".webp");
            } else if (url.toLowerCase().endsWith(".jpg")) {
                return loadCachedResource(url, "image/jpeg", ".jpg");
            } else if (url.toLowerCase().endsWith(".jpeg")) {
                return loadCachedResource(url, "image/jpeg", ".jpeg");
            } else if (baseUrl.toLowerCase().endsWith(".js")) {
                return loadCachedResource(url, "application/x-javascript", ".js");
            } else if (baseUrl.toLowerCase().endsWith(".css")) {
                return loadCachedResource(url, "text/css", ".css");
            }
        }
        // Null lets the WebView fetch the resource itself.
        return null;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private WebResourceResponse loadCachedResource(String url, String type, String suffix) {
        // Only URLs beginning with "http" are handled; other schemes such as file or data return
        // null.
        if (url.startsWith("http") || url.startsWith("https")) {
            // Hit: the cache stream becomes the response body with the given MIME type and UTF-8
            // encoding. Miss: the URL is handed to downloadToCache, and null is returned.
            if (DiskCache.getInstance(MainApplication.getContext()).hasCache(url)) {
                Logger.log("cache image start=" + System.currentTimeMillis());
                InputStream inputStream = DiskCache.getInstance(MainApplication.getContext()).openCacheStream(url);
                WebResourceResponse webResourceResponse = new WebResourceResponse(type,
                        "UTF-8", inputStream);
                Logger.log("cache image end=" + System.currentTimeMillis());
                return webResourceResponse;
            } else {
                DiskCache.getInstance(MainApplication.getContext()).downloadToCache(url);
            }
        }

        return null;
    }
}
