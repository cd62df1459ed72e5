/*
 * Shows a web page whose address is chosen from the "topTitle" string in the launch intent, inside
 * a sliding activity. onCreate sets up the web view first, then the title bar and state views,
 * then loads the page. When there is no network, an error view appears instead, and its button
 * retries the same load. Links that look like videos open in the Jzvd full-screen player rather
 * than in the page. Progress 100 hides the loading overlay. The back button and back key walk the
 * web history before closing. On the "联系我们" page, scripts can dial, copy and save images through
 * JsBridge.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.glide.GlideImageSaver;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.utils.UrlUtils;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailWebView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.SlidingActivity;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.autolayout.AutoRelativeLayout;

public class LoadWebViewActivity extends SlidingActivity implements View.OnClickListener {

    /**
     * Destroyed and set to null in onDestroy, so it is only usable between onCreate and onDestroy.
     */
    private DetailWebView webView;
    private TextView titleView;
    private ImageButton backButton;
    private Intent intent;
    /**
     * Overlay that stays visible until page progress reaches 100; it is also hidden when the
     * device is offline.
     */
    private AutoRelativeLayout loadingLayout;
    private MultiStateView multiStateView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;

    /**
     * Picks a URL by comparing the title extra against fixed titles. Three pages are built from
     * the SharedPrefs API or mobile base URLs. The other titles, and any title not listed, read a
     * URL from the "bookUrl" or "educationUrl" extra. Each branch calls equals on the title extra,
     * so the launch intent must carry "topTitle".
     */
    private void loadUrlByTopTitle() {

        if (NetworkUtils.isNetworkAvailable()) {
            if (intent.getStringExtra("topTitle").equals("交通币使用规则")) {

                webView.loadUrl(SharedPrefs.apiUrl + "/jtb/html/jtbJdRule");

            } else if (intent.getStringExtra("topTitle").equals("兑换规则")) {

                webView.loadUrl(SharedPrefs.apiUrl + "/jtb/html/exchangeRule");

            } else if (intent.getStringExtra("topTitle").equals("联系我们")) {

                webView.loadUrl(SharedPrefs.apiUrl + "/uc/aboutUsJd");

                // The bridge is added only on this branch, so only this page's scripts can reach
                // JsBridge, under the name "JsSaveImg".
                webView.addJavascriptInterface(new JsBridge(), "JsSaveImg");

            } else if (intent.getStringExtra("topTitle").equals("交通书城")) {

                webView.loadUrl(intent.getStringExtra("bookUrl"));

            } else if (intent.getStringExtra("topTitle").equals("洛阳")) {

                // This branch and the next two load the same "educationUrl" extra as the final
                // else branch.
                webView.loadUrl(intent.getStringExtra("educationUrl"));

            } else if (intent.getStringExtra("topTitle").equals("交道在线教育学习系统")) {

                webView.loadUrl(intent.getStringExtra("educationUrl"));

            } else if (intent.getStringExtra("topTitle").equals("展会报名")) {

                webView.loadUrl(intent.getStringExtra("educationUrl"));

            } else if (intent.getStringExtra("topTitle").equals("帮助")) {
                // The help list lives under the mobile base URL, e.g. mobileUrl + "/userHelpList".
                webView.loadUrl(SharedPrefs.mobileUrl + "/" + "userHelpList");
            } else {
                webView.loadUrl(intent.getStringExtra("educationUrl"));
            }
        } else {
            // Offline: the loading overlay is swapped for the error state. Its "重新加载" button
            // re-runs this method through the listener set in initViews.
            loadingLayout.setVisibility(View.GONE);
            multiStateView.setVisibility(View.VISIBLE);
            multiStateView.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }

    }

    /**
     * Caches the launch intent, which loadUrlByTopTitle reads, so this must run before the first
     * load. The title bar shows the same "topTitle" extra that selects the URL.
     */
    private void initViews() {
        intent = getIntent();
        backButton = findViewById(R.id.onfinish);
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.load_web_view_title);
        titleView.setText(intent.getStringExtra("topTitle"));
        loadingLayout = findViewById(R.id.loading);
        multiStateView = findViewById(R.id.content_null);

        multiStateView.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Restores the loading overlay before retrying, so a second failure shows the
                // error state again and a success hides the overlay at progress 100.
                multiStateView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadUrlByTopTitle();

            }
        });
    }

    @SuppressLint("NewApi")
    private void initWebView() {
        webView = findViewById(R.id.load_web_view_webview);
        WebSettings settings = webView.getSettings();

        // A wide viewport together with overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);

        settings.setDisplayZoomControls(false);
        //设置是否自动加载网络图片
        settings.setLoadsImagesAutomatically(true);
        //设置默认字符编码
        settings.setDefaultTextEncodingName("utf-8");
        //设置是否可以执行JavaScript代码
        settings.setJavaScriptEnabled(true);
        //启用DOM Storage API
        settings.setDomStorageEnabled(true);
        // Removes any interface registered under this name, so page scripts cannot reach it.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Caching is disabled, so every load, including a retry, is fetched from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Uses the platform android.webkit constant with this SDK's settings. The guard is
            // needed because mixed-content modes exist only from API 21.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                HttpLogger.d("onReceivedSslError: ");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                HttpLogger.d("url:::::::::::::::::::::" + s);
                // Video links go to the full-screen Jzvd player with an empty title. Returning
                // true stops the web view from navigating; every other URL gets the default
                // handling.
                if (UrlUtils.isVideoUrl(s)) {
                    Jzvd.startFullscreen(LoadWebViewActivity.this, JzvdStd.class, s, "");
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
        webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {


            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Only a progress of exactly 100 hides the overlay; partial progress leaves it
                // visible.
                if (newProgress == 100) {
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * The title-bar back button steps back through the page history first and closes the screen
     * only when no earlier page exists.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.onfinish) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                break;
            case Configuration.ORIENTATION_PORTRAIT:


                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_web_view);
        // The order matters: the web view and views must exist, and the intent must be cached,
        // before loadUrlByTopTitle touches them.
        initWebView();
        initViews();
        loadUrlByTopTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; the null drops the activity's reference to it.
        webView.destroy();
        webView = null;
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is offered first to Jzvd, so a full-screen video closes before anything
        // else. Next it steps back through the web history. Only then does it release all players
        // and fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                Jzvd.backPress();
                return true;
            } else if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            Jzvd.releaseAllVideos();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Methods the page calls from JavaScript once the bridge is added under "JsSaveImg".
     */
    public class JsBridge {
        @JavascriptInterface
        public void callPhone(String number) {
            HttpLogger.d("h5传过来的phonNnumber：" + number);
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // For example, "12345" becomes the URI "tel:12345".
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + number);
            intent.setData(data);
            startActivity(intent);
        }

        @JavascriptInterface
        public void copyNumber(String number) {
            HttpLogger.d("h5传过来的number：" + number);
            // Puts the given text on the clipboard as plain text, and a toast confirms it.
            ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            manager.setText(number);
            ToastUtils.showShort("已复制");
        }

        @JavascriptInterface
        public void saveImg(String imageUrl) {
            HttpLogger.d("h5传过来的：" + imageUrl);
            // A zero-delay post moves the Glide load onto the looper that handler belongs to.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GlideImageSaver.loadBitmap(imageUrl, new GlideImageSaver.BitmapCallback() {

                        @Override
                        public void onSuccess(final Bitmap bitmap) {
                            // insertImage returns the new image URI string or null. Each outcome,
                            // as well as a failed download, ends in a toast. The title and
                            // description are fixed placeholder strings.
                            String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(),
                                    bitmap, "title", "description");
                            if (savedUri != null) {
                                ToastUtils.showShort("保存成功");
                            } else {
                                ToastUtils.showShort("保存失败");
                            }
                        }

                        @Override
                        public void onFailure() {
                            ToastUtils.showShort("保存失败");
                        }
                    });
                }
            }, 0);
        }
    }

    /**
     * Created when the activity instance is constructed, so it is bound to that thread's looper.
     * It is used only by saveImg.
     */
    private Handler handler = new Handler();
}
