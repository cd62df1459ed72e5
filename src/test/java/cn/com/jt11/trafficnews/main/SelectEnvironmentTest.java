/*
 * Drives the environment chooser and checks that one button rewrites the shared URL settings and
 * starts the main screen. The URLs are static fields, so the test saves them first and, in
 * finally, restores and reapplies them, leaving later tests on the original hosts even when an
 * assertion fails.
 */
package cn.com.jt11.trafficnews.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppHost;

/** Choosing an environment points the URLs at it, then opens the launch screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectEnvironmentTest {

    /**
     * Static, so one instance serves both as class rule and as per-test rule.
     */
    @ClassRule
    @Rule
    public static final AppHost host = new AppHost();

    @Test
    public void anEnvironmentsButtonPointsEveryUrlAtItAndOpensTheLaunchScreen() {
        Application app = RuntimeEnvironment.getApplication();
        String api = SharedPrefs.apiUrl, course = SharedPrefs.courseUrl;
        String upgrade = SharedPrefs.upgradeUrl, mobile = SharedPrefs.mobileUrl;
        try {
            Activity screen = Robolectric.buildActivity(SelectEnvironmentActivity.class).setup().get();
            // Drops activities started during setup, so the next one read is the one the click
            // starts.
            shadowOf(app).clearNextStartedActivities();

            // Not followed: the launch screen would call the chosen environment's hosts. The looper
            // still runs, for ButterKnife lets the next click through only after it has.
            screen.findViewById(R.id.button2).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("https://api-pre.news-app.example/api", SharedPrefs.apiUrl);
            assertEquals("https://upgrade-pre.news-app.example", SharedPrefs.upgradeUrl);
            assertEquals("http://m-pre.news-app.example", SharedPrefs.mobileUrl);
            // BASE_URL follows the api URL, and STUDY_BASE_URL appends /course to it.
            assertEquals(SharedPrefs.apiUrl, SharedPrefs.BASE_URL);
            assertEquals("https://api-pre.news-app.example/api/course", SharedPrefs.STUDY_BASE_URL);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            SharedPrefs.apiUrl = api;
            SharedPrefs.courseUrl = course;
            SharedPrefs.upgradeUrl = upgrade;
            SharedPrefs.mobileUrl = mobile;
            // Recomputes the derived URLs from the restored fields, which assigning the fields
            // alone does not do.
            SharedPrefs.applyEnvironment();
        }
    }
}
