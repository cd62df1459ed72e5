/*
 * Robolectric tests of search and of the follow lists, run against the stub backend behind
 * AppHost. Where a test needs a user, it signs one in through NewsScreens.signIn. The search
 * helper types into the box and fires the keyboard's search action. The follow tests find rows by
 * name with row, click their follow buttons and then check the backend's follows table, whose
 * linkId is the followed user and userId the follower. Pulls on a list's spring view drive refresh
 * and load-more, and each action is followed by host.settle before the assertions.
 */
package cn.com.jt11.trafficnews.plugins.news;

import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.page;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.pull;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.row;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.signIn;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.OutWebSiteVedioActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.FollowActivity;

import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppHost;

/** Searching news, library, public classes and users with a search history; the fans and following lists; the outside-site video. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndFollowTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /**
     * Sends the search through onEditorAction with IME_ACTION_SEARCH, the same path as the
     * keyboard's search key, then settles so the results have loaded.
     */
    private static void search(Activity screen, String words) {
        EditText box = screen.findViewById(R.id.seach_edit);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    @Test
    public void searchFindsEachKindAndKeepsItsHistory() {
        Activity home = host.launch(MainActivity.class);
        Activity search = host.tap("search");
        // An empty query is refused with a toast, and the default panel with its history stays
        // shown.
        search(search, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(search.findViewById(R.id.seach_default_layout).isShown());

        search(search, "安全");
        // The result pager holds one page per kind: news, library, public classes and users, in
        // that order; each page lists only the items that match 安全.
        ViewPager results = search.findViewById(R.id.seach_result_viewpager);
        assertNotNull(textView(page(results, 0), "新能源车辆充电安全须知"));
        assertNull(textView(page(results, 0), "高速公路团雾路段通行指南"));
        assertNotNull(textView(page(results, 1), "道路交通安全法释义"));
        assertNotNull(textView(page(results, 2), "雨雪天气安全驾驶"));
        assertNull(textView(page(results, 2), "防御性驾驶技巧"));
        assertNotNull(textView(page(results, 3), "交通安全编辑部"));
        host.back();

        search = host.tap("search");
        RecyclerView history = search.findViewById(R.id.seach_history_recycle);
        // Reopened, the search screen lists the earlier query in its history; clicking it refills
        // the box and shows results again.
        View used = row(history, "安全");
        assertNotNull(used);
        used.performClick();
        host.settle();
        assertEquals("安全", ((TextView) search.findViewById(R.id.seach_edit)).getText().toString());
        assertTrue(search.findViewById(R.id.seach_result_layout).isShown());
        host.back();

        search = host.tap("search");
        // The delete control empties the history list entirely.
        host.tap("seach_delete");
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.seach_history_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void followingAndFansAreFollowedFromTheirLists() {
        signIn();
        Activity lists = host.launch(FollowActivity.class);
        ViewPager pager = lists.findViewById(R.id.user_follow_viewpager);
        View following = row(page(pager, 0).findViewById(R.id.home_page_news_recycle), "交通安全编辑部");
        // The signed-in user already follows this account in the seeded data, so its button reads
        // 已关注.
        assertEquals("已关注", ((TextView) following.findViewById(R.id.follow_recycle_item_follow)).getText().toString());
        // the row has room for the name and the follow button
        assertTrue(following.findViewById(R.id.follow_recycle_item_name).getWidth() > 0);
        assertTrue(following.findViewById(R.id.follow_recycle_item_follow).getRight() <= following.getWidth());
        // Clicking unfollows: the follows row for 20001 goes, and the button turns back to 关注.
        following.findViewById(R.id.follow_recycle_item_follow).performClick();
        host.settle();
        assertNull(host.backend().find("follows", "linkId", "20001"));
        assertEquals("关注", ((TextView) following.findViewById(R.id.follow_recycle_item_follow)).getText().toString());

        pager.setCurrentItem(1);
        host.settle();
        View fan = row(page(pager, 1).findViewById(R.id.home_page_news_recycle), "路政观察");
        assertTrue(fan.findViewById(R.id.follow_recycle_item_name).getWidth() > 0);
        assertTrue(fan.findViewById(R.id.follow_recycle_item_follow).getRight() <= fan.getWidth());
        // 路政观察 is a fan the user has not followed back; clicking follows it and writes a row with
        // user 10001 as follower.
        fan.findViewById(R.id.follow_recycle_item_follow).performClick();
        host.settle();
        assertEquals("10001", host.backend().find("follows", "linkId", "20002").get("userId").getAsString());
    }

    @Test
    public void aFirstFanAndAFollowBackShowOverTheEmptyPanels() {
        signIn();
        // With no follows at all, both lists start empty; mainBottomposition 4 makes MainActivity
        // open on its fifth bottom tab, where the user_fans control is.
        host.backend().table("follows").clear();
        SharedPrefs.getInstance().putInt("mainBottomposition", 4);
        host.launch(MainActivity.class);
        ViewPager pager = host.tap("user_fans").findViewById(R.id.user_follow_viewpager);
        View fans = page(pager, 1);
        assertTrue(fans.findViewById(R.id.network_null).isShown());
        // 路政观察 follows the user; a pull down brings the row, and the 暂无粉丝 panel goes
        JsonObject fan = new JsonObject();
        fan.addProperty("linkId", "10001");
        fan.addProperty("userId", "20002");
        // A row in which 20002 follows 10001, added after the fans page has already loaded, so
        // only a refresh can show it.
        fan.addProperty("type", "");
        host.backend().table("follows").add(fan);
        pull(fans.findViewById(R.id.home_page_news_spring), true);
        host.settle();
        View row = row(fans.findViewById(R.id.home_page_news_recycle), "路政观察");
        assertFalse(fans.findViewById(R.id.network_null).isShown());
        // followed back, it shows on 关注的人 after a pull down, and the 暂无关注 panel goes
        row.findViewById(R.id.follow_recycle_item_follow).performClick();
        host.settle();
        pager.setCurrentItem(0);
        View following = page(pager, 0);
        pull(following.findViewById(R.id.home_page_news_spring), true);
        host.settle();
        assertNotNull(row(following.findViewById(R.id.home_page_news_recycle), "路政观察"));
        assertFalse(following.findViewById(R.id.network_null).isShown());
    }

    @Test
    public void followingOpensWithPageOneOnceAndAPullUpBringsTheRest() {
        signIn();
        // Sixteen users 30001 to 30016, named 1号 to 16号, each followed through a copy of the
        // seeded follow of 20001 that keeps that row's follower; the test expects seventeen
        // followed rows once both pages are in.
        for (int i = 1; i <= 16; i++) {
            JsonObject user = host.backend().find("users", "userId", "20002").deepCopy();
            user.addProperty("userId", "" + (30000 + i));
            user.addProperty("nickName", i + "号");
            host.backend().table("users").add(user);
            JsonObject follow = host.backend().find("follows", "linkId", "20001").deepCopy();
            follow.addProperty("linkId", "" + (30000 + i));
            host.backend().table("follows").add(follow);
        }
        ViewPager pager = host.launch(FollowActivity.class).findViewById(R.id.user_follow_viewpager);
        RecyclerView followed = page(pager, 0).findViewById(R.id.home_page_news_recycle);
        // The first page shows fifteen rows, each only once, with 16号 among them, while 1号 is left
        // for the next page.
        assertEquals(15, followed.getAdapter().getItemCount());
        assertNotNull(row(followed, "16号"));
        // Called only to scroll to 2号, the last of 16号 down to 2号 on page one, so that the pull up
        // starts at the bottom.
        row(followed, "2号");
        pull(page(pager, 0).findViewById(R.id.home_page_news_spring), false);
        host.settle();
        // The load-more brings the total to seventeen, with 1号 among them.
        assertEquals(17, followed.getAdapter().getItemCount());
        assertNotNull(row(followed, "1号"));
    }

    @Test
    public void anOutsideVideoOpensItsSiteAndItsAuthorIsUnfollowed() {
        signIn();
        Activity home = host.launch(MainActivity.class);
        // The seeded outside-site video in the headline list opens OutWebSiteVedioActivity, whose
        // SDK WebView loads the backend's page for item 5.
        row(home.findViewById(R.id.news_frag_recycle), "驾驶安全公开课视频").performClick();
        Activity video = host.follow();
        assertTrue(video instanceof OutWebSiteVedioActivity);
        assertEquals(host.backend().url() + "/news/page/5", ((WebView) video.findViewById(R.id.webview)).getUrl());
        assertEquals("交通安全编辑部", ((TextView) video.findViewById(R.id.news_detail_toolbar_title)).getText().toString());
        // The author is followed in the seeded data, so the toolbar's follow control unfollows it
        // and the row for 20001 goes.
        host.tap("news_detail_toolbar_follow");
        assertNull(host.backend().find("follows", "linkId", "20001"));
    }
}
