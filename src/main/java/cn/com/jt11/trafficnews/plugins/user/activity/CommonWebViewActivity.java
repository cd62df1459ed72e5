/*
 * Opens a web page whose address and title come from the "educationUrl" and "topTitle" intent
 * extras. onCreate sets the layout, then bindViews reads the extras and finds the views, and then
 * configureWebView sets up the WebView and loads the address. This order matters, because
 * configureWebView needs the WebView and url that bindViews sets. The back button walks back
 * through the WebView's history and closes the screen only when no earlier page remains.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.view.SlidingActivity;

public class CommonWebViewActivity extends SlidingActivity implements View.OnClickListener {
    private WebView webView;
    private ImageButton backButton;
    private String url;
    private TextView titleView;

    private void configureWebView() {
        /**
         * 配置WebSettings
         */
        WebSettings webSettings = webView.getSettings();
        // Wide viewport together with overview mode makes pages honour their viewport width and
        // open zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // keep javascript disabled
        webSettings.setJavaScriptEnabled(false);
        // drop the legacy bridge that older WebViews inject
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.loadUrl(url);
    }

    private void bindViews() {
        final Intent intent = getIntent();
        url = intent.getStringExtra("educationUrl");
        backButton = (ImageButton) findViewById(R.id.onfinish);
        webView = (WebView) findViewById(R.id.webView);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.load_web_view_title);
        titleView.setText(intent.getStringExtra("topTitle"));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.onfinish) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        bindViews();
        configureWebView();
    }

}
