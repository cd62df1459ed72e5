/*
 * Robolectric tests that drive the news home screen against the stub backend held by AppHost. They
 * check both what the screens show and what the backend received or stored. Each test seeds extra
 * rows by copying an existing one and launches MainActivity. It then acts through views or the
 * host's tap and pull helpers, calling host.settle or host.waitFor before asserting so that
 * pending loads have landed. The one static host is registered as both class rule and test rule.
 */
package cn.com.jt11.trafficnews.plugins.news;

import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.page;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.pull;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.row;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.ChannelActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppHost;

/** The news home: its channels, the headline banner and list, a channel's list paged and refreshed; managing channels. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /**
     * Clones news row 6, so every field but the id, title, channel and the two times comes from
     * that seeded item; the seed table must hold a row with id 6.
     */
    private static void addNews(String id, String title, String columnId, String time) {
        JsonObject news = host.backend().find("news", "id", "6").deepCopy();
        news.addProperty("id", id);
        news.addProperty("title", title);
        news.addProperty("columnId", columnId);
        news.addProperty("publishTime", time);
        news.addProperty("onlineTime", time);
        host.backend().table("news").add(news);
    }

    /**
     * Joins the tab texts with commas and no trailing comma, so four tabs give "交通头条,专题,事故,法规" and
     * no tabs give an empty string.
     */
    private static String tabs(TabLayout tabs) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    @Test
    public void homeShowsChannelsBannerAndPagesAChannel() {
        // Adds eleven items, ids 10 to 20, to channel 100003 with times 10:00 to 20:00; the test
        // expects item 10, the earliest, to be off the first page until the load-more pull.
        for (int i = 10; i < 21; i++) {
            addNews("" + i, "法规解读第" + i + "期", "100003", "2026-01-01 " + i + ":00");
        }
        Activity home = host.launch(MainActivity.class);
        TabLayout channels = home.findViewById(R.id.news_home_fragment_tablayout);
        assertEquals("交通头条,专题,事故,法规", tabs(channels));
        RecyclerView headlines = home.findViewById(R.id.news_frag_recycle);
        // The headline list fills asynchronously, so the test polls until a known title appears
        // before scrolling through it with row.
        host.waitFor(() -> textView(headlines, "团雾路段通行指南") != null);
        assertNotNull(row(headlines, "春运安全出行提示发布"));

        ViewPager pager = home.findViewById(R.id.news_home_fragment_viewpager);
        pager.setCurrentItem(2);
        host.settle();
        RecyclerView accidents = page(pager, 2).findViewById(R.id.classified_news_recyclerview);
        assertNotNull(row(accidents, "一起追尾事故的复盘"));
        assertNull(row(accidents, "春运安全出行提示发布"));
        pager.setCurrentItem(3);
        host.settle();
        View law = page(pager, 3);
        RecyclerView list = law.findViewById(R.id.classified_news_recyclerview);
        // The first page's size, kept so the pull up can be checked to add exactly two items.
        int first = list.getAdapter().getItemCount();
        assertNull(row(list, "法规解读第10期"));
        pull(law.findViewById(R.id.classified_news_springview), false);
        host.settle();
        // The last request to the channel list must have asked for page 2, which shows the pull up
        // was a load-more.
        assertEquals("2", host.backend().lastCall("/api/es/column/newColumnNewsList").str("currentPage"));
        assertEquals(first + 2, list.getAdapter().getItemCount());
        assertNotNull(row(list, "法规解读第10期"));

        // A newer item, stamped after all the others, that only a refresh can bring; the list is
        // scrolled to the top first so the pull down starts there.
        addNews("30", "新修订的道路运输条例施行", "100003", "2026-02-01 08:00");
        list.scrollToPosition(0);
        host.settle();
        pull(law.findViewById(R.id.classified_news_springview), true);
        host.settle();
        assertEquals("1", host.backend().lastCall("/api/es/column/newColumnNewsList").str("currentPage"));
        // The refresh asked for page 1 again, and the prompt counts the one new item.
        assertEquals("为您发现1条新内容", ((android.widget.TextView) law.findViewById(R.id.classified_news_top_prompt)).getText().toString());
        assertNotNull(row(list, "新修订的道路运输条例施行"));
    }

    @Test
    public void channelsRemovedAndAddedShowAsTabs() {
        Activity home = host.launch(MainActivity.class);
        // The expand control opens the channel editor, where the delete button on 专题 removes that
        // channel and tapping the 运输 row adds it.
        assertTrue(host.tap("news_home_fragment_expand_channel") instanceof ChannelActivity);
        RecyclerView editor = host.top().findViewById(R.id.channel_recycle);
        row(editor, "专题").findViewById(R.id.channel_delete).performClick();
        row(editor, "运输").performClick();
        host.tap("channel_close");
        TabLayout channels = home.findViewById(R.id.news_home_fragment_tablayout);
        // The tabs are rebuilt after the editor closes, so the test waits for the new order, with
        // 运输 appended last.
        host.waitFor(() -> tabs(channels).equals("交通头条,事故,法规,运输"));
        host.settle();
        assertEquals(home, host.top());
    }

    @Test
    public void aVolumeKeyLeavesTheChannelEditorOpenAndBackSavesIt() {
        Activity home = host.launch(MainActivity.class);
        Activity editor = host.tap("news_home_fragment_expand_channel");
        long now = SystemClock.uptimeMillis();
        // A volume-up press and release 50 ms apart, sent straight to the editor; it must neither
        // close the editor nor start another screen.
        editor.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0));
        editor.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP, 0));
        assertFalse(editor.isFinishing());
        assertEquals(editor, host.follow());
        row(editor.findViewById(R.id.channel_recycle), "专题").findViewById(R.id.channel_delete).performClick();
        // Back leaves the editor for home and still saves the deletion, which the rebuilt tabs
        // show.
        assertEquals(home, host.back());
        TabLayout channels = home.findViewById(R.id.news_home_fragment_tablayout);
        host.waitFor(() -> tabs(channels).equals("交通头条,事故,法规"));
    }
}
