/*
 * Walks the app's start in Robolectric against the stub back end. The first run goes through the
 * protocol dialog, the guide and the purpose choice to the home screen, and its five tabs are
 * checked. It also checks the tourist device login and the default video channels. A logged-in
 * purpose choice must be stored by the back end. The protocol's privacy link must open a web page.
 * On a later run the start ad must either open the screen it names or be skipped. Each step's tap
 * returns the activity it started, so the tests chain screens by checking those results.
 */
package cn.com.jt11.trafficnews.plugins.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.model.SearchHistory;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.home.activity.ChoicePurposeActivity;
import cn.com.jt11.trafficnews.plugins.home.activity.GuideActivity;
import cn.com.jt11.trafficnews.plugins.home.activity.LeafletMainActivity;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.Screens;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.CommonWebViewActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppHost;
import stubserver.Call;

/** The start: a first run through the protocol, the guide and the purpose choice to the home screen's tabs; the start ad of a later run. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** The app started as its users start it: the launch screen of the launcher. */
    private static Activity start() {
        // The launcher's MainActivity is named in full because the imported MainActivity is the
        // home screen in another package.
        return host.launch(cn.com.jt11.trafficnews.main.MainActivity.class);
    }

    /** A first run: the protocol agreed, the guide read, news chosen; returns the home screen. */
    private static Activity firstRun() {
        // The order is fixed: agreeing opens the guide, the guide's button opens the purpose
        // choice, and choosing news returns the home screen.
        start();
        assertTrue(host.tap("agree") instanceof GuideActivity);
        assertTrue(host.tap("guide_button") instanceof ChoicePurposeActivity);
        return host.tap("news");
    }

    @Test
    public void firstRunLeadsThroughGuideAndPurposeToTheTabs() {
        Activity home = firstRun();
        assertTrue(home instanceof MainActivity);
        // Choosing news stores 1 under mainBottomposition.
        assertEquals(1, Screens.prefs().getIntOrMinusOne("mainBottomposition"));
        TabLayout tabs = home.findViewById(R.id.main_bottom_tablayout);
        ViewPager pager = home.findViewById(R.id.container_pager);
        String[] titles = {"交道头条", "交道文库", "学习", "安全管理", "我的"};
        assertEquals(titles.length, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());
        // For each tab, the loop first checks the custom view's title, then selects the tab and
        // settles. It then checks that the pager moved to that index and that the page's fragment
        // has a view. For example, i = 3 must show "安全管理" and pager item 3.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            assertEquals(titles[i], ((TextView) tab.getCustomView().findViewById(R.id.textView)).getText().toString());
            tab.select();
            host.settle();
            assertEquals(i, pager.getCurrentItem());
            assertNotNull(titles[i], ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView());
        }
        // The launch screen's tourist login keeps the user id that the back end gave this device.
        Call login = AppHost.backend().lastCall("/api/uc/user/userDeviceIdLogin");
        assertEquals(AppHost.backend().find("users", "deviceId", login.str("deviceId")).get("userId").getAsString(),
                SharedPrefs.getUserString(home, "userId"));
        // The launch screen set up the default video channels ("关注", "推荐") in their own table.
        List<SearchHistory> videoChannels = BaseApplication.getInstance().getDaoSession().getUserVideoChannelDao().loadAll();
        // Exactly two channels are stored, and the second row's getTime field holds the channel
        // name.
        assertEquals(2, videoChannels.size());
        assertEquals("推荐", videoChannels.get(1).getTime());
    }

    @Test
    public void loggedInPurposeIsKeptByTheBackEndAndOpensItsTab() {
        // Writes logged-in settings for user 10001, so the purpose screen can be opened directly
        // without the first-run steps.
        Screens.loggedIn("10001", "13800000001");
        host.launch(ChoicePurposeActivity.class);
        Activity home = host.tap("study");
        assertTrue(home instanceof MainActivity);
        // Choosing study stores purpose "2" on account 10001, and the pager opens item 2, which is
        // "学习" in the tab order checked above.
        assertEquals("2", AppHost.backend().find("accounts", "userId", "10001").get("purpose").getAsString());
        assertEquals(2, ((ViewPager) home.findViewById(R.id.container_pager)).getCurrentItem());
    }

    @Test
    public void firstRunProtocolLinksThePrivacyPolicy() {
        start();
        // The first dialog on the top screen is the protocol dialog, and its text carries
        // clickable spans; the second span, index 1, must cover "《隐私政策》".
        TextView text = AppHost.dialogsOf(host.top()).get(0).findViewById(R.id.content);
        Spanned content = (Spanned) text.getText();
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        assertEquals("《隐私政策》", content.subSequence(content.getSpanStart(links[1]), content.getSpanEnd(links[1])).toString());
        links[1].onClick(text);
        // follow returns the activity that the span's click started.
        Activity page = host.follow();
        assertTrue(page instanceof CommonWebViewActivity);
        assertEquals(SharedPrefs.apiUrl + "/v1/cms/resource/view/privacyProtocol.html", page.getIntent().getStringExtra("educationUrl"));
    }

    @Test
    public void startAdOpensTheScreenItNames() {
        // The first run comes first so that the second start shows the ad screen instead of the
        // protocol.
        firstRun();
        Activity ad = start();
        assertTrue(ad instanceof LeafletMainActivity);
        assertEquals(1, Screens.prefs().getIntOrMinusOne("startBillingPosition"));
        Activity named = host.tap("leaflet");
        assertTrue(named instanceof NewsDetailActivity);
        // The ad links to news item "1", so tapping it opens that article, and the ad screen
        // finishes.
        assertEquals("1", named.getIntent().getStringExtra("newsId"));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void skippedAdOpensNothing() {
        firstRun();
        Activity ad = start();
        // The skip button goes straight to the home screen, and the ad screen still finishes.
        assertTrue(host.tap("leapfrog") instanceof MainActivity);
        assertTrue(ad.isFinishing());
    }
}
