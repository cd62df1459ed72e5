package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.NewsScreens;

import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.AppHost;

/** The study tab's video pages: whole rows under the tab's header, a pull down reloading them, a pull up paging on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyVideoPageTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    private static final String PAGE = "new_primeval_study_column_fragment_viewpager";

    /** The study tab of a user who has seen its guide, with this many new videos in its first column (推荐). */
    private static RecyclerView videos(int count) {
        for (int i = 1; i <= count; i++) {
            video("山区弯道第" + i + "讲");
        }
        StudyUser.logIn();
        SharedPrefs.getInstance().putInt("isShowStudyGuide", Integer.MAX_VALUE);
        return StudyUser.home(host, 2).findViewById(R.id.study_video_fragment_recyclerview);
    }

    private static void video(String title) {
        JsonObject video = AppHost.backend().table("videos").get(0).deepCopy();
        video.addProperty("id", "sv" + AppHost.backend().table("videos").size());
        video.addProperty("columnId", "vc1");
        video.addProperty("title", title);
        AppHost.backend().table("videos").add(video);
    }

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
        host.drag(PAGE, -500);
        assertTrue(wholeRowShown(list));

        video("冰雪路面驾驶要点");
        host.drag(PAGE, 1500);
        host.drag(PAGE, 1500);
        assertTrue(NewsScreens.row(list, "冰雪路面驾驶要点") != null);
    }

    @Test
    public void aPullUpAtTheEndLoadsTheNextPage() {
        RecyclerView list = videos(20);
        assertEquals(15, list.getAdapter().getItemCount());
        for (int i = 0; i < 15 && list.canScrollVertically(1); i++) {
            host.drag(PAGE, -800);
        }
        host.drag(PAGE, -800);
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(NewsScreens.row(list, "山区弯道第1讲") != null);
    }
}
