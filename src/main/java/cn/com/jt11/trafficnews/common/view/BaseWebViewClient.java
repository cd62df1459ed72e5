package cn.com.jt11.trafficnews.common.view;

/** {@link ArticleWebViewClient} under the name the news detail's caching client extends. */
public class BaseWebViewClient extends ArticleWebViewClient {

    /**
     * Whether network images load while a page loads. From KitKat on they do; below it they are
     * held back until the page has finished.
     */
    protected boolean isImageBlockingDisabled() {
        return isKitKatOrAbove();
    }
}
