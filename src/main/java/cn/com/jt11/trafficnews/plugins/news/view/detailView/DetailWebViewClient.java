/*
 * Intercepts the detail web view's resource requests to serve images, scripts, stylesheets and, on
 * Lollipop and later, HTML documents from the app's DiskCache. A cache miss starts a download into
 * the cache and returns null, so the web view fetches that request itself. The client also keeps
 * link navigation inside the same view and cancels loads on SSL errors. On pre-KitKat devices it
 * blocks network images until the page finishes. After each page finishes, it injects a script
 * that routes image taps to the JSApi bridge.
 */
package cn.com.jt11.trafficnews.plugins.news.view.detailView;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.common.cache.disk.DiskCache;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.InputStream;
import java.util.Map;

public class DetailWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps every clicked link inside this view.
        view.loadUrl(url);
        return true;
    }

    @Nullable
    private WebResourceResponse resolveStaticResource(String target) {
        if (!TextUtils.isEmpty(target)) {
            // The query string is dropped only for the .js and .css checks; images are matched on
            // the full target. So "a.js?v=1" matches as url "a.js", while "a.png?v=1" matches
            // nothing. Every match passes the full target, query included, as the cache key.
            String[] strings = target.split("\\?");
            String url = target;
            if (strings.length > 1) {
                url = strings[0];
            }
            // Matching is lowercased, so "X.PNG" is treated like ".png".
            if (target.toLowerCase().endsWith(".png")) {
                return loadCachedResource(target, "image/png", ".png");
            } else if (target.toLowerCase().endsWith(".gif")) {
                return loadCachedResource(target, "image/gif", ".gif");
            } else if (target.toLowerCase().endsWith(".webp")) {
                return loadCachedResource(target, "image/webp", ".webp");
            } else if (target.toLowerCase().endsWith(".jpg")) {
                return loadCachedResource(target, "image/jpeg", ".jpg");
            } else if (target.toLowerCase().endsWith(".jpeg")) {
                return loadCachedResource(target, "image/jpeg", ".jpeg");
            } else if (url.toLowerCase().endsWith(".js")) {
                return loadCachedResource(target, "application/x-javascript", ".js");
            } else if (url.toLowerCase().endsWith(".css")) {
                return loadCachedResource(target, "text/css", ".css");
            }
        }

        // Returning null lets the web view load the request normally.
        return null;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private WebResourceResponse loadCachedResource(String target, String mineType, String type) {
        // Only http or https URLs consult the cache; anything else, such as data: URLs, returns
        // null.
        if(target.startsWith("http")||target.startsWith("https")){
            // On a hit, the cached stream is wrapped in a response with the given MIME type and
            // UTF-8 encoding. The log lines around it record the start and end times.
            if (DiskCache.getInstance(MainApplication.getInstance()).hasCache(target)) {
                HttpLogger.info("cache image start=" + System.currentTimeMillis());
                InputStream cacheResource = DiskCache.getInstance(MainApplication.getInstance()).openCacheStream(target);
                WebResourceResponse webResourceResponse = new WebResourceResponse(mineType, "UTF-8", cacheResource);
                HttpLogger.info("cache image end=" + System.currentTimeMillis());
                return webResourceResponse;
            } else {
                // 未缓存时先缓存，本次仍走网络
                DiskCache.getInstance(MainApplication.getInstance()).downloadToCache(target);
                return null;
            }
        }
        return null;
    }

    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
            // Before KitKat, images are blocked in onPageStarted and unblocked here, so pictures
            // load only after the page has finished.
            if (!isKitKatOrLater()) {
                view.getSettings().setBlockNetworkImage(false);
            }
            injectImageClickScript(view);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
            if (!isKitKatOrLater()) {
                webView.getSettings().setBlockNetworkImage(true);
            }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error aborts the load instead of proceeding.
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
        // The string-only callback goes straight to the extension checks; HTML caching happens
        // only in the request-based overload below.
        return resolveStaticResource(s);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        Map<String, String> requestHeaders = request.getRequestHeaders();

        if (url != null) {
            // A request whose Accept header contains "text/html" is treated as a document and
            // looked up in the cache as text/html. Everything else goes through the extension
            // checks. A request with no URL falls back to the superclass.
            String accept = requestHeaders != null ? requestHeaders.get("Accept") : null;
            if (accept != null && accept.contains("text/html")) {
                return loadCachedResource(url.toString(), "text/html", "");
            }
            return resolveStaticResource(url.toString());
        }
        return super.shouldInterceptRequest(view, request);
    }

    private void injectImageClickScript(WebView view) {
        // For each <p> without a link, every image src is pushed into one shared array and given
        // an onclick that calls JSApi.examinePicture. Because the array is read only at tap time,
        // each tap passes the tapped src plus the full list of such images on the page.
        view.loadUrl("javascript: (function () {\n" +
                "        var obj = document.getElementsByTagName(\"p\");\n" +
                "        var array = new Array();\n" +
                "        for (var i = 0; i < obj.length; i++) {\n" +
                "          +(function (i) {\n" +
                "            if (!obj[i].getElementsByTagName(\"a\")[0]) {\n" +
                "              var img = obj[i].getElementsByTagName(\"img\");\n" +
                "              if (img[0]) {\n" +
                "                for (var j = 0; j < img.length; j++) {\n" +
                "                  array.push(img[j].src);\n" +
                "                  img[j].onclick = function () {\n" +
                "                    window.JSApi.examinePicture(this.src, array);\n" +
                "                  };\n" +
                "                }\n" +
                "              }\n" +
                "            }\n" +
                "          })(i);\n" +
                "        }\n" +
                "      })()");
    }


}
