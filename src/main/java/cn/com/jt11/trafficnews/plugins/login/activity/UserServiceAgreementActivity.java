/*
 * Shows the user service agreement page, loaded from the API server, in an in-app web view.
 * onCreate sets up the view before it loads the page. Long presses on the view are swallowed. The
 * web view is destroyed along with the activity.
 */
package cn.com.jt11.trafficnews.plugins.login.activity;

import android.os.Bundle;
import android.view.View;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseActivity;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class UserServiceAgreementActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        webView = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        //如果设置为false则Webview不会加载图片，而是显示一个空的图片框
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // Caching is off, so each visit fetches the agreement from the server again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(SharedPrefs.apiUrl + "/v1/cms/resource/view/userProtocolJd.html");
        // A plain WebViewClient keeps links opening inside this view rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the web view's own long-press
                // handling never runs.
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    /**
     * Takes a View so a layout click attribute can bind to it; it only closes the screen.
     */
    public void onfinish(View view) {
        finish();
    }
}
