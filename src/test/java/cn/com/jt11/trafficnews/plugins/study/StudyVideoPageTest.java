/*
 * Robolectric tests of the study tab's video list, run on a 360dp by 640dp screen. Each test adds
 * video rows to the stub back end's "videos" table by copying its first row, logs user 10001 in
 * through StudyUser, drives the list with drags aimed at the view pager named by PAGE, and then
 * looks for titles among the RecyclerView's rows. Rows are added either before the list's first
 * load or between drags, so a title only appears after a reload or a page load. The last test
 * skips the home screen and hosts the fragment in its own ColumnPage activity, so that it can
 * recreate it.
 */
package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.NewsScreens;
import cn.com.jt11.trafficnews.plugins.study.fragment.StudyVideoFragment;

import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.AppHost;

/** The study tab's video pages: whole rows under the tab's header, a pull down reloading them, a pull up paging on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyVideoPageTest {
    /**
     * One AppHost instance is both the class rule and the per-test rule; the tests reach its back
     * end statically through AppHost.backend().
     */
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /**
     * host.drag takes this id name of the column view pager, not an R.id value.
     */
    private static final String PAGE = "new_primeval_study_column_fragment_viewpager";

    /** The study tab of a user who has seen its guide, with this many new videos in its first column (推荐). */
    private static RecyclerView videos(int count) {
        // Videos are added before logging in and opening the tab, so the column's first load
        // already sees all of them.
        for (int i = 1; i <= count; i++) {
            video("山区弯道第" + i + "讲");
        }
        StudyUser.logIn();
        // The largest int is what this helper stores to give the user the "has seen its guide"
        // state that its comment asks for, so no guide is expected over the list.
        SharedPrefs.getInstance().putInt("isShowStudyGuide", Integer.MAX_VALUE);
        // Tab 2 is the study tab, as StudyUser.home numbers the tabs; the list is then looked up
        // on the screen that home returns.
        return StudyUser.home(host, 2).findViewById(R.id.study_video_fragment_recyclerview);
    }

    private static void video(String title) {
        // Each new video is a deep copy of the table's first row, so it keeps every field the list
        // reads and differs only in id, column and title, while the seeded row is left unchanged.
        JsonObject video = AppHost.backend().table("videos").get(0).deepCopy();
        // The id is taken from the table's size before the add, so successive calls get distinct
        // ids: a table of 3 rows gives "sv3", then "sv4".
        video.addProperty("id", "sv" + AppHost.backend().table("videos").size());
        video.addProperty("columnId", "vc1");
        video.addProperty("title", title);
        AppHost.backend().table("videos").add(video);
    }

    /**
     * True as soon as one child row is fully on screen: getGlobalVisibleRect gives the visible
     * part of the row, and a row whose visible height equals its own height is not clipped by the
     * header or the screen's edge. A list with no children gives false.
     */
    private static boolean wholeRowShown(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Rect shown = new Rect();
            if (list.getChildAt(i).getGlobalVisibleRect(shown) && shown.height() == list.getChildAt(i).getHeight()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aDragUpShowsWholeRowsAndAPullDownReloads() {
        RecyclerView list = videos(1);
        // A negative distance drags up; after it, at least one row must still be shown whole
        // rather than cut off under the tab's header.
        host.drag(PAGE, -500);
        assertTrue(wholeRowShown(list));

        // This video reaches the back end only after the list has loaded, so it can appear only
        // through a reload.
        video("冰雪路面驾驶要点");
        // Positive distances drag down; two long pulls follow the earlier drag up, and the new
        // title must then be among the rows.
        host.drag(PAGE, 1500);
        host.drag(PAGE, 1500);
        assertTrue(NewsScreens.row(list, "冰雪路面驾驶要点") != null);
    }

    @Test
    public void aPullUpAtTheEndLoadsTheNextPage() {
        RecyclerView list = videos(20);
        // Of the 20 videos, the first load shows 15.
        assertEquals(15, list.getAdapter().getItemCount());
        // Drags up until the list can scroll no further, with at most 15 drags so that a list that
        // never reaches its end cannot loop forever; the drag after the loop is the pull up at the
        // end.
        for (int i = 0; i < 15 && list.canScrollVertically(1); i++) {
            host.drag(PAGE, -800);
        }
        host.drag(PAGE, -800);
        // The next page brings the other 5 videos: 15 + 5 = 20.
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(NewsScreens.row(list, "山区弯道第1讲") != null);
    }

    /** Recreated by the system, a video page comes back and still lists its own column. */
    @Test
    public void aRecreatedVideoPageKeepsItsColumn() {
        video("山区弯道第1讲");
        video("城市拥堵路段跟车");
        // The second video's column is switched to vc2 after it is added, by taking the table's
        // last row.
        AppHost.backend().table("videos").get(AppHost.backend().table("videos").size() - 1).addProperty("columnId", "vc2");
        StudyUser.logIn();
        // setup() takes the activity through create, start and resume; recreate() then tears it
        // down and rebuilds it from its saved state, as the system does.
        ActivityController<ColumnPage> page = Robolectric.buildActivity(ColumnPage.class).setup();
        page.recreate();
        // settle lets the rebuilt fragment's load finish, and layOut gives the list the layout
        // pass that creates its rows.
        host.settle();
        StudyUser.layOut(page.get());
        RecyclerView list = page.get().findViewById(R.id.study_video_fragment_recyclerview);
        assertTrue(NewsScreens.row(list, "山区弯道第1讲") != null);
        // The vc2 video must be missing: the fragment rebuilt after recreation still loads only
        // vc1.
        assertNull(NewsScreens.row(list, "城市拥堵路段跟车"));
    }

    /** A screen that holds the video page of column vc1. */
    public static class ColumnPage extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that the views built from here on use it.
            setTheme(R.style.StudyNoActionBar);
            super.onCreate(savedInstanceState);
            // On recreation the fragment manager brings back the earlier fragment by itself, so
            // only the first creation adds one; the fragment the test checks after recreate is
            // therefore the rebuilt one, not a fresh one built with "vc1".
            if (savedInstanceState == null) {
                // commitNow adds the fragment at once, so it is in place when onCreate returns.
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StudyVideoFragment("vc1")).commitNow();
            }
        }
    }
}
