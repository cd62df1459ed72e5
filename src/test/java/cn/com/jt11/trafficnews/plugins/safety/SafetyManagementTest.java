/*
 * Checks the safety management tab of the home screen, reached by selecting the bottom tab at
 * index 3 and letting the host settle. Signed in as user 10001, the work and safety lists each
 * hold three entries. Their first two open the car log, hidden danger, meeting and supervised
 * check screens, the message button opens the safety messages, and a meeting reminder opens its
 * meeting. The closing test shows that the third safety entry is refused with a toast, that user
 * 10009 is kept on the tab, and that a signed-out user is sent to the password screen.
 */
package cn.com.jt11.trafficnews.plugins.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.carlog.activity.CarLogActivity;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.HiddenDangerReportActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.MeetingActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.MeetingDetailActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.SafeMessageActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.SupervisedCheckActivity;
import stubserver.AppHost;

/** The safety management tab of the home screen: its entries open the safety screens for an employee only. */
@RunWith(RobolectricTestRunner.class)
public class SafetyManagementTest {
    /**
     * The same AppHost serves as class rule and as per-test rule.
     */
    @ClassRule @Rule public static final AppHost host = new AppHost();


    /** The home screen on its safety management tab. */
    private static Activity safetyTab() {
        Activity home = host.launch(MainActivity.class);
        ((TabLayout) home.findViewById(R.id.main_bottom_tablayout)).getTabAt(3).select();
        // Settling lets the tab's lists load before they are read.
        host.settle();
        return home;
    }

    @Test
    public void entriesOpenTheSafetyScreens() {
        AppHost.signIn("10001");
        Activity home = safetyTab();
        RecyclerView work = home.findViewById(R.id.work_recyclerview);
        RecyclerView safe = home.findViewById(R.id.safety_recyclerview);
        // Each list has three entries; only the first two of each are opened here.
        assertEquals(3, work.getAdapter().getItemCount());
        assertEquals(3, safe.getAdapter().getItemCount());

        SupervisedCheckTest.row(work, 0).performClick();
        assertTrue(host.follow() instanceof CarLogActivity);
        // Each back returns to the home screen, so the same list views stay valid for the next
        // row.
        host.back();
        SupervisedCheckTest.row(work, 1).performClick();
        assertTrue(host.follow() instanceof HiddenDangerReportActivity);
        host.back();
        SupervisedCheckTest.row(safe, 0).performClick();
        assertTrue(host.follow() instanceof MeetingActivity);
        host.back();
        SupervisedCheckTest.row(safe, 1).performClick();
        assertTrue(host.follow() instanceof SupervisedCheckActivity);
        host.back();
        assertTrue(host.tap("message") instanceof SafeMessageActivity);
        host.back();

        // a reminder of one's meeting opens it
        ArrayList<View> reminders = new ArrayList<>();
        home.findViewById(R.id.notice).findViewsWithText(reminders, "会议提醒：十二月安全例会", View.FIND_VIEWS_WITH_TEXT);
        ((View) reminders.get(0).getParent()).performClick();
        Activity meeting = host.follow();
        assertTrue(meeting instanceof MeetingDetailActivity);
        // The reminder passes its meeting's id under meetingId.
        assertEquals("m1", meeting.getIntent().getStringExtra("meetingId"));
    }

    @Test
    public void entriesAreClosedToOthers() {
        AppHost.signIn("10001");
        Activity home = safetyTab();
        RecyclerView safe = home.findViewById(R.id.safety_recyclerview);
        SupervisedCheckTest.row(safe, 2).performClick();
        // Follow returning the home screen itself means no new screen was opened.
        assertTrue(host.follow() == home);
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());

        // one who is no employee of a company stays on the tab
        AppHost.signIn("10009");
        SupervisedCheckTest.row(safe, 0).performClick();
        assertTrue(host.follow() == home);

        // An islogin of 0 in the shared preferences makes the app treat the user as signed out.
        SharedPrefs.getInstance().putInt("islogin", 0);
        SupervisedCheckTest.row(safe, 0).performClick();
        assertTrue(host.follow() instanceof PasswordActivity);
    }
}
