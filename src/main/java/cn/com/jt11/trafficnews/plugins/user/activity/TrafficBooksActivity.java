/*
 * Shows a book page in a WebView, loading the URL passed in the launching Intent's "bookUrl"
 * extra. onCreate inflates the layout and then initViews sets up the WebView, keeps link clicks
 * inside it, blocks long presses and wires the on-screen back button to close the screen. The
 * hardware back key first steps back through the WebView's page history and leaves the screen only
 * when there is nothing to go back to.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseActivity;

/**
 * @des 交通图书
 */

public class TrafficBooksActivity extends BaseActivity {
    private WebView webView;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_books);

        // initViews must run after setContentView, because findViewById only finds views in the
        // layout already inflated.
        initViews();
    }

    private void initViews() {
        webView = findViewById(R.id.book_webview);

        WebSettings settings = this.webView.getSettings();

        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setDisplayZoomControls(false);//设置是否要显示缩放控件
        settings.setLoadsImagesAutomatically(true);  //自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置默认的文本编码名


        //支持js
        settings.setJavaScriptEnabled(true);
        // JavaScript is enabled just above, so any Java object registered under this name as a
        // JavaScript interface is removed from page scripts.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        //设置缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //载入url地址
        webView.loadUrl(getIntent().getStringExtra("bookUrl"));

        //如果页面中链接，希望继续在WebView中响应，而不是打开系统内核，可以设置WebViewClient监听
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading each clicked link in this same view and returning true keeps navigation
                // inside the WebView, so its history grows and the back key can walk it.
                view.loadUrl(url);
                return true;
            }
        });
        //防止长按弹出菜单
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returning true consumes the long press, so no default handling follows.
                return true;
            }
        });

        backButton=findViewById(R.id.book_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes the screen at once, ignoring WebView history, unlike the hardware
                // back key.
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果返回键按下，并且有上一个页面的话，返回上一个页面
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;//消费了该事件，不再向外扩散
        }
        // Reached only when the WebView has no earlier page; onBackPressed is called, and the
        // event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);

    }


}
