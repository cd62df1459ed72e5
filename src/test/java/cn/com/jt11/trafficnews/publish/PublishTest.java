/*
 * Calls QuotationBannerPresenter directly to publish an article and collects what its view is
 * told, checking two refusals by the back end. The first is a column id of none. The second is an
 * author whose users row has been given prohibitCodes 100004. Result codes and error texts both go
 * into told, and next waits for the oldest entry, so each publishArticle call returns exactly what
 * its own request reported.
 */
package cn.com.jt11.trafficnews.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.module.publish.mvp.presenter.QuotationBannerPresenter;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;
import cn.com.jt11.trafficnews.publish.view.QuotationView2;
import stubserver.AppHost;

/** The back end's rules for an article: a known column and an author not barred from publishing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PublishTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** What the views were told: beans and error texts in order. */
    private final List<Object> told = new ArrayList<>();

    @Before
    public void signIn() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).init();
        AppHost.signIn("10001");
    }

    @Test
    public void barredAuthorOrMissingColumnIsRefused() {
        // An empty cover and the column none: the back end refuses, and the view gets the error
        // text 请求失败了.
        assertEquals("请求失败了", publishArticle("", "none"));
        // The barring is added only after the first call, so the first refusal comes from the
        // column alone and the second from the barring, with the valid column ac1.
        host.backend().find("users", "userId", "10001").addProperty("prohibitCodes", "100004");
        assertEquals("请求失败了", publishArticle("", "ac1"));
        // Neither attempt stored an article with this title.
        assertNull(host.backend().find("publishes", "title", "安全出行小贴士"));
    }

    private String publishArticle(String coverImgId, String columnId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", "");
        map.put("title", "安全出行小贴士");
        map.put("coverImgId", coverImgId);
        map.put("sourceType", "1");
        map.put("source", "");
        map.put("author", "交道用户");
        map.put("status", "1");
        map.put("columnId", columnId);
        map.put("content", "<div>出门前检查轮胎</div>");
        new QuotationBannerPresenter(new QuotationView2() {
            // Both the result code and the error text go into told, so publishArticle returns
            // whichever the presenter reported.
            public void showQuotationBanner(QuotationBannerBean result) { told.add(result.getResultCode()); }
            public void showError(String error) { told.add(error); }
            public void hideLoading() { }
        }).loadBanner(SharedPrefs.apiUrl + "/v1/cms/news/publishArticle", map);
        return (String) next();
    }

    private Object next() {
        // waitFor holds until a callback has added something; remove(0) takes the oldest so
        // several calls can be read in order.
        host.waitFor(() -> !told.isEmpty());
        return told.remove(0);
    }
}
