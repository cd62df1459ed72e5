/*
 * Tests the lists the user tab opens under Robolectric, as user 10001: publishes, the personal
 * home page, collections, comments, browsing history and tracked specials. Most tests seed rows
 * either in the stub back end's tables or in the local NewsInfo DAO. They then open a screen by
 * tapping from the user tab and read its rows through UserCentreTest.row and rows. The assertions
 * check the views and also what the back end or the local database holds afterwards. Two tests
 * drive PublishVideoDetailPresenter and UserCommentPresenter directly with recording views, to fix
 * the order of their callbacks.
 */
package cn.com.jt11.trafficnews.plugins.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.model.NewsInfo;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.data.presenter.comment.UserCommentPresenter;
import cn.com.jt11.trafficnews.module.user.mvp.view.comment.UserCommentView;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserCommentActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail.PublishVideoDetailBean;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;
import cn.com.jt11.trafficnews.publishvideodetail.PublishVideoDetailPresenter;
import cn.com.jt11.trafficnews.views.publishvideodetail.PublishVideoDetailView;
import stubserver.AppHost;

/** One's publishes (an article opened with its review state), comments, collections, history and tracked specials. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class UserPublishTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        // Runs before each test, so every back-end query below keyed on userId 10001 matches the
        // signed-in user.
        AppHost.signIn("10001");
    }

    @Test
    public void articleOpensWithItsReviewState() {
        UserCentreTest.userTab(host);
        Activity screen = host.tap("user_publish");
        RecyclerView list = screen.findViewById(R.id.home_page_news_recycle);
        // The list is measured and laid out by hand at 720x1280 because a RecyclerView binds no
        // view holders until it is laid out, and findViewHolderForAdapterPosition would return
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity article = host.follow();
        assertEquals(NewsDetailActivity.class, article.getClass());
        assertEquals("审核通过", ((TextView) article.findViewById(R.id.publish_news_audited_state_text)).getText().toString());
        // Opening the article is also counted: the back end's clickView for publish 7001 becomes
        // 1.
        assertEquals("1", host.backend().find("publishes", "id", "7001").get("clickView").getAsString());
    }

    @Test
    public void aNewPublishIsListedFirst() {
        // The copy of 7001 gets a new id and title and is appended after the original, yet it must
        // appear at position 0, so the list is not in insertion order.
        JsonObject newest = host.backend().find("publishes", "id", "7001").deepCopy();
        newest.addProperty("id", "7003");
        newest.addProperty("title", "夜间行车注意事项");
        host.backend().table("publishes").add(newest);
        UserCentreTest.userTab(host);
        Activity screen = host.tap("user_publish");
        View row = UserCentreTest.row(screen, R.id.home_page_news_recycle, 0).itemView;
        assertEquals("夜间行车注意事项", ((TextView) row.findViewById(R.id.publish_recycle_item_title)).getText().toString());
    }

    @Test
    public void articleDeletedFromOnesHomePage() {
        JsonObject newest = host.backend().find("publishes", "id", "7001").deepCopy();
        newest.addProperty("id", "7003");
        newest.addProperty("title", "夜间行车注意事项");
        host.backend().table("publishes").add(newest);
        UserCentreTest.userTab(host);
        Activity page = host.tap("user_userhomepage");
        UserCentreTest.row(page, R.id.home_page_news_recycle, 0).itemView.findViewById(R.id.delete).performClick();
        // the dialog's title and message read 删除 too: its action is the last
        ArrayList<View> shown = new ArrayList<>();
        AppHost.dialogsOf(page).get(0).getWindow().getDecorView().findViewsWithText(shown, "删除", View.FIND_VIEWS_WITH_TEXT);
        shown.get(shown.size() - 1).performClick();
        host.follow();
        // The newly added copy is the one deleted, leaving only the original publish with its own
        // title in position 0.
        assertEquals(1, UserCentreTest.rows(page, R.id.home_page_news_recycle));
        View row = UserCentreTest.row(page, R.id.home_page_news_recycle, 0).itemView;
        assertEquals("雨天行车注意事项", ((TextView) row.findViewById(R.id.home_page_news_item_title)).getText().toString());
    }

    @Test
    public void aPublishedVideosDetailEndsWithTheViewsLastCall() {
        List<String> heard = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("id", "7002");
        // The anonymous view turns each callback into an entry in heard, so the assertion fixes
        // both which callbacks fire and in what order.
        new PublishVideoDetailPresenter(new PublishVideoDetailView() {
            @Override
            public void onPublishVideoDetailLoaded(PublishVideoDetailBean bean) {
                heard.add("loaded " + bean.getResultCode());
            }

            @Override
            public void onRequestFailed(String s) {
                heard.add("failed");
            }

            @Override
            public void showErrorMessage() {
                heard.add("ended");
            }
        }).loadData(SharedPrefs.apiUrl + "/v1/cms/smallVideo/getInfo", params);
        host.settle();
        // A successful load with result code 1000 is still followed by showErrorMessage, which
        // arrives as the request's closing call rather than only on failure.
        assertEquals(Arrays.asList("loaded 1000", "ended"), heard);
    }

    @Test
    public void collectionsOpenedAndDeleted() {
        // on WiFi, so the collected video plays without asking about mobile data
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // besides the article: a collected video, a liked special, a library document collected as
        // kind 8 (from one's comments), which the collection does not list, and an article with a cover
        for (String[] like : new String[][]{{"v2", "2"}, {"s1", "3"}, {"101", "8"}, {"2", "1"}}) {
            // Each seeded row ties one link id to user 10001 with a type code; together with the
            // like already in the back end that makes five rows, of which four are listed.
            JsonObject row = new JsonObject();
            row.addProperty("linkId", like[0]);
            row.addProperty("userId", "10001");
            row.addProperty("type", like[1]);
            host.backend().table("likes").add(row);
        }
        UserCentreTest.userTab(host);
        Activity screen = host.tap("user_like");
        // Positions, as used below: 0 is the article already liked, 1 the video, 2 the special and
        // 3 the article with a cover.
        assertEquals(4, UserCentreTest.rows(screen, R.id.activity_user_collection_recycle));
        ImageView cover = collected(screen, 3).findViewById(R.id.user_collection_recycle_item_img);
        // The cover is loaded asynchronously, so the test waits for row 3's image to receive a
        // drawable.
        host.waitFor(() -> cover.getDrawable() != null);
        // The video row shows its duration in minutes and seconds.
        assertEquals("00:58", ((TextView) collected(screen, 1).findViewById(R.id.play_time)).getText().toString());
        collected(screen, 1).findViewById(R.id.layout).performClick();
        assertEquals(VideoDetailActivity.class, host.follow().getClass());
        // Going back returns to the collection screen so that the next row can be tapped.
        host.back();
        collected(screen, 2).findViewById(R.id.layout).performClick();
        assertEquals(SpecialDetailsActivity.class, host.follow().getClass());
        host.back();
        // the article alone is deleted (the special's like stays), then all that is listed
        collected(screen, 0).findViewById(R.id.news_item_detele).performClick();
        host.follow();
        assertEquals(3, UserCentreTest.rows(screen, R.id.activity_user_collection_recycle));
        // Deleting row 0 removes only the like with linkId 1 from the back end.
        assertEquals(null, host.backend().find("likes", "linkId", "1"));
        assertEquals("3", host.backend().find("likes", "linkId", "s1").get("type").getAsString());
        host.tap("user_collection_detele");
        host.tap("bottom_layout_detele_all");
        // Delete all removes only the rows that were listed, so the single row left for the user
        // is the kind 8 one, while the screen shows no rows at all.
        assertEquals("8", host.backend().find("likes", "userId", "10001").get("type").getAsString());
        assertEquals(1, host.backend().filter("likes", "userId", "10001").size());
        assertEquals(0, UserCentreTest.rows(screen, R.id.activity_user_collection_recycle));
    }

    @Test
    public void aTickDroppedByARefreshIsNotDeleted() {
        UserCentreTest.userTab(host);
        Activity screen = host.tap("user_like");
        host.tap("user_collection_detele");
        // Edit mode is on, so this click ticks row 0 for deletion.
        collected(screen, 0).findViewById(R.id.user_collection_recycle_item_select).performClick();
        // a pull down lists the rows again, none of them ticked, then delete is tapped
        host.drag("activity_user_collection_recycle", 400);
        host.tap("bottom_layout_detele_multiple");
        // The user's single like row survives, so the tick the refresh dropped led to no deletion.
        assertEquals(1, host.backend().filter("likes", "userId", "10001").size());
    }

    /**
     * Returns the item view of the collection list's row at this adapter position.
     */
    private static View collected(Activity screen, int position) {
        return UserCentreTest.row(screen, R.id.activity_user_collection_recycle, position).itemView;
    }

    @Test
    public void replyToOnesCommentListedWithItsArticle() {
        // Comment 9 is the user's own top-level comment (empty parentId) and comment 10 is another
        // user's reply to it; together they list as a single row that carries the title of article
        // 1.
        host.backend().table("comments").add(comment("9", "10001", ""));
        host.backend().table("comments").add(comment("10", "10002", "9"));
        UserCentreTest.userTab(host);
        Activity screen = host.tap("user_comment");
        assertEquals(1, UserCentreTest.rows(screen, R.id.user_comment_fragment_recyclerview));
        View row = UserCentreTest.row(screen, R.id.user_comment_fragment_recyclerview, 0).itemView;
        assertEquals("春运安全出行提示发布", ((TextView) row.findViewById(R.id.user_comment_fragment_recycle_item_newstitle)).getText().toString());
    }

    /** One's comments left before their lists come (none yet): the gone screen is left alone. */
    @Test
    public void onesCommentsLeftBeforeTheirListsCome() {
        // The controller is built but the activity is not yet created; the whole lifecycle then
        // runs while the back end's monitor is held.
        ActivityController<UserCommentActivity> screen = Robolectric.buildActivity(UserCommentActivity.class);
        // the answers wait until the screen is gone
        synchronized (AppHost.backend()) {
            screen.setup().pause().stop().destroy();
        }
        // Settling after the lock is released lets the answers reach a screen that is already
        // destroyed; the test only needs that to pass without error.
        host.settle();
        // Shows that the comments request really went out before the screen was gone.
        assertNotNull(AppHost.backend().lastCall("/api/v1/cms/comment/findRelevantcomment"));
    }

    @Test
    public void onesCommentsRequestEndsWithTheViewsLastCall() {
        host.backend().table("comments").add(comment("9", "10001", ""));
        List<String> heard = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "10001");
        params.put("commentType", "2");
        params.put("currentPage", "1");
        params.put("pageSize", "15");
        // Same recording pattern as the video detail test: a success with one seeded comment must
        // still end with showErrorMessage.
        new UserCommentPresenter(new UserCommentView() {
            @Override
            public void showUserComments(UserCommentBean bean) {
                heard.add("listed " + bean.getData().getPageList().size());
            }

            @Override
            public void showError(String msg) {
                heard.add("failed");
            }

            @Override
            public void showErrorMessage() {
                heard.add("ended");
            }
        }).requestUserComment(SharedPrefs.apiUrl + "/v1/cms/comment/findRelevantcomment", params);
        host.settle();
        assertEquals(Arrays.asList("listed 1", "ended"), heard);
    }

    /**
     * Builds a comments row on link 1 of type 1; callers pass an empty parentId for a top-level
     * comment and a comment id for a reply.
     */
    private static JsonObject comment(String id, String userId, String parentId) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", id);
        comment.addProperty("linkId", "1");
        comment.addProperty("type", "1");
        comment.addProperty("userId", userId);
        comment.addProperty("content", "已转发给车队");
        comment.addProperty("parentId", parentId);
        comment.addProperty("createTime", "2026-12-01 10:00");
        return comment;
    }

    @Test
    public void articleReadShowsInTheHistory() {
        // This is the news package's NewsDetailActivity, not the user package's one imported
        // above; reading article 1 once records it in the history.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity.class)
                .putExtra("newsId", "1"));
        UserCentreTest.userTab(host);
        Activity history = host.tap("user_browse");
        assertEquals(1, UserCentreTest.rows(history, R.id.history_record_recycler));
        View row = UserCentreTest.row(history, R.id.history_record_recycler, 0).itemView;
        assertEquals("春运安全出行提示发布", ((TextView) row.findViewById(R.id.history_record_item_title)).getText().toString());
    }

    @Test
    public void aRowDeletedFromTheHistoryLetsTheNextLoadListTheRowAfterIt() {
        // Sixteen rows for user 10001, each one second older than the last; the first page lists
        // fifteen of them, newest first.
        long now = System.currentTimeMillis();
        for (int i = 0; i < 16; i++) {
            BaseApplication.getInstance().getDaoSession().getGreenBeanDao().insert(new NewsInfo(null, "第" + i + "条", "" + (100 + i),
                    "", 1, "10001", now - i * 1000L, "1", "0", "", "", "", 0));
        }
        UserCentreTest.userTab(host);
        Activity history = host.tap("user_browse");
        assertEquals(15, UserCentreTest.rows(history, R.id.history_record_recycler));
        // Deleting row 0 leaves fourteen rows. The loop pulls up at most five times until the next
        // page arrives, and reaching fifteen again needs the row after the old page end to be
        // loaded rather than skipped.
        UserCentreTest.row(history, R.id.history_record_recycler, 0).itemView.findViewById(R.id.news_item_detele).performClick();
        // pulls up at the list's end until the next page comes
        for (int i = 0; i < 5 && UserCentreTest.rows(history, R.id.history_record_recycler) < 15; i++) {
            host.drag("history_record_recycler", -1500);
        }
        assertEquals(15, UserCentreTest.rows(history, R.id.history_record_recycler));
    }

    /** Delete all in the history's edit mode erases the signed-in user's rows, not those of another user or of the signed-out history. */
    @Test
    public void deleteAllErasesOnlyTheShownHistory() {
        long now = System.currentTimeMillis();
        // Two rows belong to the signed-in user and one each to two other ids, so the history
        // shows two rows.
        for (String userId : new String[]{"10001", "10001", "20002", "123456"}) {
            BaseApplication.getInstance().getDaoSession().getGreenBeanDao().insert(new NewsInfo(null, "标题", "1", "", 1, userId, now, "1", "0", "", "", "", 0));
        }
        UserCentreTest.userTab(host);
        Activity history = host.tap("user_browse");
        assertEquals(2, UserCentreTest.rows(history, R.id.history_record_recycler));
        host.tap("history_record_detele");
        host.tap("bottom_layout_detele_all");
        assertEquals(0, UserCentreTest.rows(history, R.id.history_record_recycler));
        List<NewsInfo> left = BaseApplication.getInstance().getDaoSession().getGreenBeanDao().loadAll();
        // loadAll returns the two surviving rows in insertion order, so the other user's row comes
        // first.
        assertEquals(2, left.size());
        assertEquals("20002", left.get(0).getUserId());
        assertEquals("123456", left.get(1).getUserId());
    }

    @Test
    public void trackedSpecialOpens() {
        UserCentreTest.userTab(host);
        Activity track = host.tap("user_track");
        assertEquals(1, UserCentreTest.rows(track, R.id.track_recycle));
        // tapRow returns the activity that the tap opened, which must be the special's details.
        assertEquals(SpecialDetailsActivity.class, UserCentreTest.tapRow(host, track, R.id.track_recycle, 0).getClass());
    }
}
