package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.com.jt11.trafficnews.R;

import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.AppHost;

/**
 * Courses: the list of the system's courses, a course's chapters, a video section learnt to its end
 * (which unlocks the next one), the lock on courses not paid for, and the course notices.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyCourseTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    private static Activity home(boolean paid) {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.registered();
        StudyUser.order("9601", "course", "s1001", "30.00", paid);
        return StudyUser.studyHome(host);
    }

    @Test
    public void anUnpaidCourseOffersToBuyIt() {
        home(false);
        Activity courses = host.tap("primeval_study_course");
        StudyUser.tap(host, "道路运输安全法规");
        assertEquals(courses, host.top());
        assertTrue(StudyUser.dialogTexts(courses).toString(), String.join("", StudyUser.dialogTexts(courses)).contains("您尚未购买课程"));
        Activity pay = StudyUser.tap(host, "去购买");
        assertEquals("TaskPayOrderActivity", pay.getClass().getSimpleName());
        assertTrue(StudyUser.texts(pay.getWindow().getDecorView()).contains("¥30.00"));
    }

    @Test
    public void aVideoSectionLearntToItsEndUnlocksTheNext() {
        home(true);
        Activity courses = host.tap("primeval_study_course");
        assertTrue(StudyUser.texts(courses.getWindow().getDecorView()).contains("学习进度：0分钟0秒/23分钟0秒"));
        Activity menu = StudyUser.tap(host, "道路运输安全法规");
        assertEquals("CourseMenuListActivity", menu.getClass().getSimpleName());
        StudyUser.tap(host, "2、从业人员");
        assertEquals("下一章/节内容未解锁，请完成当前内容学习", ShadowToast.getTextOfLatestToast());

        Activity video = StudyUser.tap(host, "1、总则");
        assertEquals("VideoTextbookDetailActivity", video.getClass().getSimpleName());
        // The player (the video engine is the device's) reaches the end of the ten-minute video.
        cn.jzvd.JzvdStd player = video.findViewById(R.id.video_textbook_video);
        player.onProgress(100, 600000, 600000);
        player.onStateAutoComplete();
        host.follow();
        JsonObject learnt = AppHost.backend().find("studyProgress", "sectionId", "k1c1s1");
        assertTrue(learnt.get("done").getAsBoolean());

        // Leaving the video with the Back key (the first closes the practice prompt) closes its menu too; the
        // course opens it again.
        host.back();
        assertEquals(courses, host.back());
        menu = StudyUser.tap(host, "道路运输安全法规");
        List<String> shown = StudyUser.texts(menu.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("已完成10分钟0秒"));
        Activity page = StudyUser.tap(host, "2、从业人员");
        assertEquals("GraphicTextbookDetailActivity", page.getClass().getSimpleName());
        // The picture-text section is timed for its five minutes (its clock runs on the course's
        // ten learnt); left after two, it keeps the time left, and the course's total keeps the two.
        String timed = String.join(" ", StudyUser.texts(page.getWindow().getDecorView()));
        assertTrue(timed, timed.contains("总时长：10:0") && timed.contains("/23:00") && timed.contains("/05:00"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        host.tap("textbook_detail_quit");
        JsonObject read = AppHost.backend().find("studyProgress", "sectionId", "k1c1s2");
        assertFalse(read.get("done").getAsBoolean());
        assertTrue(read.toString(), read.get("surplusTotal").getAsLong() < 180000);
        StudyUser.tap(host, "道路运输安全法规");
        page = StudyUser.tap(host, "2、从业人员");
        String resumed = String.join(" ", StudyUser.texts(page.getWindow().getDecorView()));
        assertTrue(resumed, resumed.matches(".*当前时间：0[234]:.*总时长：1[234]:.*"));
    }

    @Test
    public void theHomeNoticeOpensTheCourseNoticesAndReadsThem() {
        Activity home = home(true);
        assertTrue(StudyUser.texts(home.getWindow().getDecorView()).contains("请在年底前完成学时"));
        Activity notices = host.tap("primeval_study_notice");
        assertEquals("CompanyMessageActivity", notices.getClass().getSimpleName());
        assertTrue(StudyUser.texts(notices.getWindow().getDecorView()).contains("课程通知"));
        host.settle();
        assertTrue(StudyUser.texts(notices.getWindow().getDecorView()).contains("请在年底前完成学时"));
        assertEquals(2, AppHost.backend().filter("studyMessagesRead", "userId", StudyUser.ID).size());
    }
}
