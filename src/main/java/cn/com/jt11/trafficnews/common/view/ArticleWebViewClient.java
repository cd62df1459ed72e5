/*
 * Handles page events for a WebView showing an article. Once a page finishes, it lets images load
 * on devices below KitKat. It then injects a script that makes paragraph images clickable, passing
 * the clicked address and the list of all such addresses to a JavaScript bridge named JSApi. Any
 * SSL error cancels the load.
 */
package cn.com.jt11.trafficnews.common.view;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ArticleWebViewClient extends WebViewClient {

    //注入图片点击JS代码
    private void injectImageClickScript(WebView view) {
        //点击图片时调用 window.JSApi.examinePicture(图片地址, 图片地址列表)
        view.loadUrl(
                "javascript: (function () {\n"
                        + "        var obj = document.getElementsByTagName(\"p\");\n"
                        + "        var array = new Array();\n"
                        + "        for (var i = 0; i < obj.length; i++) {\n"
                        + "          +(function (i) {\n"
                        + "            if (!obj[i].getElementsByTagName(\"a\")[0]) {\n"
                        + "              var img = obj[i].getElementsByTagName(\"img\");\n"
                        + "              if (img[0]) {\n"
                        + "                for (var j = 0; j < img.length; j++) {\n"
                        + "                  array.push(img[j].src);\n"
                        + "                  img[j].onclick = function () {\n"
                        + "                    window.JSApi.examinePicture(this.src, array);\n"
                        + "                  };\n"
                        + "                }\n"
                        + "              }\n"
                        + "            }\n"
                        + "          })(i);\n"
                        + "        }\n"
                        + "      })()");
    }
    /**
     * True on API 19 and later; static, so it can be called without an instance.
     */
    public static boolean isKitKatOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 兼容Android4.4版本以前的WebView异步加载图片
        if (!isKitKatOrAbove()) {
            view.getSettings().setBlockNetworkImage(false);
        }
        // Runs after each finished page, so every newly loaded page gets its click handlers again.
        injectImageClickScript(view);
    }

    @Override
    public void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler,
                                   SslError sslerror) {
        // Cancelling aborts the load for every certificate error rather than proceeding.
        sslerrorhandler.cancel();
    }
}
