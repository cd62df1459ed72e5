/*
 * Reads an article in Robolectric against the stub back end, opened from the home screen's news
 * list. It covers following the author, liking, sharing and browsing pictures. It also covers
 * commenting, replying, the user's own comment list and hot comments. An article deleted after the
 * list was shown must give an error page. A signed-out reader is sent to sign in. Most tests sign
 * in through NewsScreens first, and checks compare the screen with the back end's tables.
 */
package cn.com.jt11.trafficnews.plugins.news;

import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.row;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.signIn;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.textView;
import static cn.com.jt11.trafficnews.plugins.news.NewsScreens.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.comment.activity.CommentDetailActivity;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.BrowsePicturesActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserCommentActivity;

import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppHost;

/** Reading an article: following its author, liking, sharing, its pictures; commenting and replying. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /**
     * Clicks the row with the given title in the home news list, and follow returns the activity
     * that click started.
     */
    private static Activity openArticle(String title) {
        Activity home = host.launch(MainActivity.class);
        row(home.findViewById(R.id.news_frag_recycle), title).performClick();
        return host.follow();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void followLikeShareAndBrowsePictures() throws Exception {
        signIn();
        Activity article = openArticle("货车超载治理成效明显");
        assertTrue(article instanceof NewsDetailActivity);
        assertEquals("路政观察", text(article, R.id.news_detail_toolbar_title));

        host.tap("news_detail_toolbar_follow");
        assertEquals("已关注", text(article, R.id.news_detail_toolbar_follow));
        // The follow is stored with linkId "20002" and the signed-in user "10001".
        JsonObject follow = host.backend().find("follows", "linkId", "20002");
        assertEquals("10001", follow.get("userId").getAsString());

        host.tap("news_detail_bottom_good");
        assertEquals("1", text(article, R.id.news_detail_bottom_goodnum));
        // Article 3 is the one opened, as the shared link "/news/page/3" shows, so exactly one
        // like must link to it.
        assertEquals(1, host.backend().filter("likes", "linkId", "3").size());

        host.tap("news_detail_bottom_share");
        // tapOut taps the "微信好友" share choice and returns the intent sent out of the app.
        Intent shared = host.tapOut("微信好友");
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("货车超载治理成效明显", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(host.backend().url() + "/news/page/3"));
        assertEquals(1, host.backend().find("news", "id", "3").get("shareNum").getAsInt());

        // The article's page hands the tapped picture and all of them to the app, as its script does.
        Object webView = article.findViewById(R.id.webview);
        // Finds the JsInterface class nested in the web view's class, and its constructor taking
        // the web view. Both are made accessible so the page's picture call can be made directly.
        Class<?> bridge = Class.forName(webView.getClass().getName() + "$JsInterface");
        Constructor<?> make = bridge.getDeclaredConstructor(webView.getClass());
        make.setAccessible(true);
        Method examine = bridge.getDeclaredMethod("examinePicture", String.class, String[].class);
        examine.setAccessible(true);
        String[] pictures = {"a.png", "b.png", "c.png"};
        // Tapping "b.png" among three pictures opens the browser at index 1, shown one-based as
        // "2/3"; paging to item 2 then shows "3/3".
        examine.invoke(make.newInstance(webView), "b.png", pictures);
        Activity browse = host.follow();
        assertTrue(browse instanceof BrowsePicturesActivity);
        assertEquals("2/3", text(browse, R.id.browse_pictures_index));
        ((ViewPager) browse.findViewById(R.id.browse_pictures_pager)).setCurrentItem(2);
        assertEquals("3/3", text(browse, R.id.browse_pictures_index));
    }

    @Test
    public void commentAndReplyOnAnArticle() {
        signIn();
        Activity article = openArticle("货车超载治理成效明显");
        Activity comments = host.tap("news_detail_bottom_reply");
        host.tap("comment_write");
        write(host, comments, "治理要常态化");
        JsonObject comment = host.backend().find("comments", "content", "治理要常态化");
        // The new comment is stored against article 3.
        assertEquals("3", comment.get("linkId").getAsString());
        RecyclerView list = comments.findViewById(R.id.recyclerview);
        View row = row(list, "治理要常态化");
        assertNotNull(row);

        // The reply button on the comment's row opens input for a reply, and settle lets that
        // dialog come up before write.
        row.findViewById(R.id.comment_reply).performClick();
        host.settle();
        write(host, comments, "赞同");
        // The reply is stored with its parent comment's id.
        JsonObject reply = host.backend().find("comments", "parentId", comment.get("id").getAsString());
        assertEquals("赞同", reply.get("content").getAsString());

        host.tap("comment_back");
        assertEquals(article, host.top());
        // Back on the article the count reads "2": the comment plus its reply.
        assertEquals("2", text(article, R.id.news_detail_bottom_commentnum));

        // The user's own comments: the reply opens its details, the comment its article.
        Activity mine = host.launch(UserCommentActivity.class);
        ViewPager tabs = mine.findViewById(R.id.activity_user_comment_viewpager);
        // Page 1 holds the user's own comments, which are the comment and the reply, so two items.
        tabs.setCurrentItem(1);
        host.settle();
        RecyclerView own = NewsScreens.page(tabs, 1).findViewById(R.id.user_comment_fragment_recyclerview);
        assertEquals(2, own.getAdapter().getItemCount());
        // The reply opens the comment details showing "赞同". After going back, the top-level
        // comment opens its article.
        row(own, "赞同").findViewById(R.id.user_comment_fragment_recycle_item_content).performClick();
        Activity details = host.follow();
        assertTrue(details instanceof CommentDetailActivity);
        assertNotNull(textView(details.getWindow().getDecorView(), "赞同"));
        host.back();
        row(own, "治理要常态化").findViewById(R.id.user_comment_fragment_recycle_item_content).performClick();
        assertTrue(host.follow() instanceof NewsDetailActivity);
    }

    @Test
    public void theCommentScreenCountsTheServersCommentsAfterARefresh() {
        signIn();
        openArticle("货车超载治理成效明显");
        Activity comments = host.tap("news_detail_bottom_reply");
        host.tap("comment_write");
        write(host, comments, "治理要常态化");
        // Adds a comment by another user on article 3 at the back end only. The pull refresh must
        // then make the header count both comments as "(2)".
        NewsScreens.commentedByAnother("3", "1", "超载危害大");
        NewsScreens.pull(comments.findViewById(R.id.springview), true);
        host.settle();
        assertNotNull(textView(comments.findViewById(R.id.recyclerview), "全部评论 (2)"));
    }

    @Test
    public void anArticleListsItsHotComments() {
        // The other user's comment exists before the article opens, so it appears in the article's
        // hot comments.
        NewsScreens.commentedByAnother("3", "1", "超载危害大");
        Activity article = openArticle("货车超载治理成效明显");
        assertNotNull(textView(article.findViewById(R.id.news_detail_listview), "超载危害大"));
    }

    @Test
    public void ownNewCommentIsListedAmongTheHotComments() {
        signIn();
        Activity article = openArticle("货车超载治理成效明显");
        // tvReply opens the article's own comment input, and the new comment must then show in the
        // same list.
        host.tap("tvReply");
        write(host, article, "限载要严");
        assertNotNull(textView(article.findViewById(R.id.news_detail_listview), "限载要严"));
    }

    @Test
    public void anArticleDeletedAfterTheListShowedItSaysSoWithoutRetry() {
        Activity home = host.launch(MainActivity.class);
        View row = row(home.findViewById(R.id.news_frag_recycle), "货车超载治理成效明显");
        // The row is taken while the list still shows it, and then the article is removed from the
        // back end. The click therefore opens an article the back end no longer has.
        host.backend().table("news").remove(host.backend().find("news", "id", "3"));
        row.performClick();
        Activity article = host.follow();
        assertTrue(article.findViewById(R.id.news_detail_network_null).isShown());
        assertEquals(article.getString(R.string.error_content_delete), text(article, R.id.news_detail_network_text));
        // The deleted-content message shows with the retry button gone.
        assertEquals(View.GONE, article.findViewById(R.id.news_detail_network_retry).getVisibility());
    }

    @Test
    public void aSignedOutReaderIsSentToSignInAndNothingIsSent() {
        Activity article = openArticle("货车超载治理成效明显");
        // Signed out, both like and follow open the password login instead. Nothing reaches the
        // back end, and the like count stays "0".
        assertTrue(host.tap("news_detail_bottom_good") instanceof PasswordActivity);
        host.back();
        assertTrue(host.tap("news_detail_toolbar_follow") instanceof PasswordActivity);
        assertEquals(0, host.backend().filter("likes", "linkId", "3").size());
        assertEquals(null, host.backend().find("follows", "linkId", "20002"));
        assertEquals("0", text(article, R.id.news_detail_bottom_goodnum));
    }
}
