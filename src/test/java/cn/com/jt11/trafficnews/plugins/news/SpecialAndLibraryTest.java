/*
 * Robolectric tests of special topics and the document library, run against the stub backend
 * behind AppHost with user 10001 signed in. Most steps open a screen by clicking a row or a text
 * and take the screen it started from host.follow. Each step then checks both the views and what
 * the action wrote to the backend, such as specialFollows rows, likes rows and shareNum counts.
 * One test calls SpecialPagePresenter directly and checks the order of its callbacks rather than
 * any screen.
 */
package cn.com.jt11.trafficnews.plugins.news;

import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.row;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.signIn;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.textView;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.library.activity.LibraryClassificationListActivity;
import cn.com.jt11.trafficnews.plugins.library.activity.LibraryCollectionListActivity;
import cn.com.jt11.trafficnews.plugins.library.activity.LibraryTagListActivity;
import cn.com.jt11.trafficnews.plugins.library.activity.NewsLibraryDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;
import cn.com.jt11.trafficnews.plugins.news.data.callback.speciallistpage.SpecialListPageCallback;
import cn.com.jt11.trafficnews.plugins.news.data.remote.specialpage.SpecialPagePresenter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppHost;

/** Special topics and their details; the library's classifications, tags, sets and a document collected into 我的收藏. */
@RunWith(RobolectricTestRunner.class)
public class SpecialAndLibraryTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls the list to the row showing this title, fails with the title as the message if no
     * row does, clicks the row and returns the screen that click started.
     */
    private static Activity open(RecyclerView list, String title) {
        View row = row(list, title);
        assertNotNull(title, row);
        row.performClick();
        return host.follow();
    }

    /**
     * Climbs from the view showing this text up through its parents to the first one with a click
     * listener, since the text itself may not be clickable. It clicks that view and returns the
     * screen started; the text must be shown somewhere under root.
     */
    private static Activity tapText(View root, String text) {
        View view = textView(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        return host.follow();
    }

    /** The home screen on its library tab. */
    private static Activity libraryTab() {
        Activity home = host.launch(MainActivity.class);
        ((TabLayout) home.findViewById(R.id.main_bottom_tablayout)).getTabAt(1).select();
        host.settle();
        return home;
    }

    @Test
    public void aSpecialTopicIsFollowedAndLiked() {
        signIn();
        Activity home = host.launch(MainActivity.class);
        RecyclerView headlines = home.findViewById(R.id.news_frag_recycle);
        // Scrolls the headline list to the row holding 更多, so the banner's plus control is laid
        // out and can be found from the activity.
        row(headlines, "更多");
        View plus = home.findViewById(R.id.news_item_banner_plus);
        plus.performClick();
        Activity specials = host.follow();
        assertTrue(specials instanceof SpecialActivity);
        Activity special = open(specials.findViewById(R.id.special_recycle), "典型事故警示专题");
        assertTrue(special instanceof SpecialDetailsActivity);
        // The details show the accident article as relevant and leave out the unrelated fog-route
        // guide.
        assertNotNull(textView(special.findViewById(R.id.special_detail_relevant), "一起追尾事故的复盘"));
        assertNull(textView(special.findViewById(R.id.special_detail_relevant), "高速公路团雾路段通行指南"));

        // Following sets the button to 已跟踪 and stores a specialFollows row for s2 with the
        // signed-in user.
        host.tap("special_detail_toolbar_follow");
        assertEquals("已跟踪", text(special, R.id.special_detail_toolbar_follow));
        assertEquals("10001", host.backend().find("specialFollows", "linkId", "s2").get("userId").getAsString());
        host.tap("special_detail_bottom_good");
        assertEquals("1", text(special, R.id.special_detail_bottom_goodnum));
        assertEquals(1, host.backend().filter("likes", "linkId", "s2").size());
        // Sharing opens a sheet; choosing 微信好友 hands out an ACTION_SEND intent and raises the
        // special's shareNum to 1.
        host.tap("special_detail_bottom_share");
        assertEquals(Intent.ACTION_SEND, host.tapOut("微信好友").getAction());
        assertEquals(1, host.backend().find("specials", "id", "s2").get("shareNum").getAsInt());
        // the special gone, its share counts on no video of its id
        JsonObject video = host.backend().find("videos", "id", "v1").deepCopy();
        video.addProperty("id", "s2");
        host.backend().table("videos").add(video);
        host.backend().table("specials").remove(host.backend().find("specials", "id", "s2"));
        host.tap("special_detail_bottom_share");
        host.tapOut("微信好友");
        assertNull(video.get("shareNum"));
    }

    @Test
    public void aSpecialFollowedThroughThePagePresenterEndsItsLoading() {
        signIn();
        // The callback records each call in order. The URL, the id and followFlag 1 ask the
        // backend to follow special s2, and 3 is the id the presenter passes back to
        // showSpecialPage.
        List<String> heard = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("id", "s2");
        params.put("followFlag", "1");
        new SpecialPagePresenter(new SpecialListPageCallback() {
            @Override public void showSpecialPage(SpecialBean bean, int id) { heard.add("page " + id); }
            @Override public void onSpecialPageFinished() { heard.add("finished"); }
            @Override public void showSpecialPageError(String msg) { heard.add(msg); }
        }).loadSpecialPage(SharedPrefs.apiUrl + "/v1/cms/special/follow", params, 3);
        // The request is asynchronous, so the test waits for the finished call, then expects
        // exactly the page call and the finish call, with no error.
        host.waitFor(() -> heard.contains("finished"));
        assertEquals(Arrays.asList("page 3", "finished"), heard);
        assertEquals("10001", host.backend().find("specialFollows", "linkId", "s2").get("userId").getAsString());
    }

    @Test
    public void theLibraryByClassTagAndSetAndADocumentCollected() {
        signIn();
        // Another reader's comment on document 101, type 9, which that document's detail screen
        // must list.
        NewsScreens.commentedByAnother("101", "9", "释义讲得清楚");
        Activity home = libraryTab();
        Activity byClass = open(home.findViewById(R.id.statistics_classification_recyclerview), "安全手册");
        assertTrue(byClass instanceof LibraryClassificationListActivity);
        RecyclerView classList = byClass.findViewById(R.id.library_classification_list_recyclerview);
        assertEquals(1, classList.getAdapter().getItemCount());
        assertNotNull(row(classList, "驾驶员安全操作手册"));
        host.back();

        RecyclerView documents = home.findViewById(R.id.statistics_recyclerview);
        // Clicking the 危险品 tag inside that document's row opens the list for the tag, which holds
        // one document.
        Activity byTag = tapText(row(documents, "危险货物运输管理规定"), "危险品");
        assertTrue(byTag instanceof LibraryTagListActivity);
        RecyclerView tagList = byTag.findViewById(R.id.library_tag_list_recyclerview);
        assertEquals(1, tagList.getAdapter().getItemCount());
        host.back();

        // 道路运输法规合集 is a set whose screen shows its title and two documents, the law interpretation
        // among them.
        Activity set = open(documents, "道路运输法规合集");
        assertTrue(set instanceof LibraryCollectionListActivity);
        assertEquals("道路运输法规合集", text(set, R.id.library_collection_list_title));
        RecyclerView setList = set.findViewById(R.id.library_collection_list_recyclerview);
        assertEquals(2, setList.getAdapter().getItemCount());
        Activity document = open(setList, "道路交通安全法释义");
        assertTrue(document instanceof NewsLibraryDetailActivity);
        assertNotNull(textView(document.findViewById(R.id.news_library_detail_listview), "释义讲得清楚"));

        // Collecting sets the count to 1 and writes a likes row for document 101 with user 10001.
        host.tap("news_library_detail_bottom_collect_layout");
        assertEquals("1", text(document, R.id.news_library_detail_bottom_collect_num));
        assertEquals("10001", host.backend().find("likes", "linkId", "101").get("userId").getAsString());

        // the list at its end (its one page shown, the footer held), 分类 → 危险品 lists that tag alone
        host.back();
        // Two backs leave the document and then the set for the home screen; the two drags of -400
        // bring the list to its end before the filter is used.
        host.back();
        host.drag("statistics_recyclerview", -400);
        host.drag("statistics_recyclerview", -400);
        host.tap("statistics_toolbar_classification");
        // The classification filter is a popup window, so its content is reached through the
        // application's latest popup rather than through the activity.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapText(filter, "法律法规");
        tapText(filter, "危险品");
        assertEquals(1, documents.getAdapter().getItemCount());
        assertNotNull(row(documents, "危险货物运输管理规定"));

        // 我的收藏 lists it and opens it again
        ((TabLayout) home.findViewById(R.id.main_bottom_tablayout)).getTabAt(4).select();
        // Index 4 of the bottom tabs holds the user_like control; settling lets that tab build
        // before it is tapped.
        host.settle();
        // user_like opens the collection list, and clicking the document there opens its detail
        // again. Collecting once more then uncollects, dropping the count to 0 and deleting the
        // likes row.
        document = tapText(host.tap("user_like").findViewById(R.id.activity_user_collection_recycle), "道路交通安全法释义");
        assertTrue(document instanceof NewsLibraryDetailActivity);
        host.tap("news_library_detail_bottom_collect_layout");
        assertEquals("0", text(document, R.id.news_library_detail_bottom_collect_num));
        assertNull(host.backend().find("likes", "linkId", "101"));
    }

    @Test
    public void aNewCommentOnADocumentIsListedFirstAndCounted() {
        signIn();
        // Seeds a comment by someone else, so the list already has a row that the new comment must
        // appear above.
        NewsScreens.commentedByAnother("102", "9", "规定很实用");
        Activity document = open(libraryTab().findViewById(R.id.statistics_recyclerview), "危险货物运输管理规定");
        // The comment count shown before writing, so the test can expect exactly one more.
        int count = Integer.parseInt(text(document, R.id.news_library_detail_bottom_comment_num));
        host.tap("news_library_detail_bottom_comment");
        // write types into the newest dialog on the screen, the comment dialog opened by the tap
        // above, and sends it.
        write(host, document, "出车前要检查");
        ListView comments = document.findViewById(R.id.news_library_detail_listview);
        assertNotNull(textView(comments.getChildAt(0), "出车前要检查"));
        assertEquals("" + (count + 1), text(document, R.id.news_library_detail_bottom_comment_num));
    }

    @Test
    public void aSetOfOneDocumentShowsItsTitleAbovePlaceholder() {
        signIn();
        // Copies library row 104, with its other fields, as set 1104, whose assemble value names
        // the set itself.
        JsonObject set = host.backend().find("library", "id", "104").deepCopy();
        set.addProperty("id", "1104");
        set.addProperty("title", "冬季行车安全合集");
        set.addProperty("assemble", "冬季行车安全合集");
        host.backend().table("library").add(set);
        // Copies library row 103 as document 1105, placed in the new set by the same assemble
        // value.
        JsonObject document = host.backend().find("library", "id", "103").deepCopy();
        document.addProperty("id", "1105");
        document.addProperty("title", "冰雪路面驾驶指南");
        document.addProperty("assemble", "冬季行车安全合集");
        host.backend().table("library").add(document);
        Activity home = libraryTab();
        Activity opened = open(home.findViewById(R.id.statistics_recyclerview), "冬季行车安全合集");
        View row = row(opened.findViewById(R.id.library_collection_list_recyclerview), "冰雪路面驾驶指南");
        // The document's row must lay out both its title and its systematics with nonzero width,
        // and it must show the 正在添加中 placeholder.
        assertTrue(row.findViewById(R.id.library_recycle_item_title).getWidth() > 0);
        assertTrue(row.findViewById(R.id.library_recycle_item_systematics).getWidth() > 0);
        assertNotNull(textView(row, "正在添加中"));
    }
}
