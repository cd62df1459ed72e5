package cn.com.jt11.trafficnews.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.model.SearchHistory;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppHost;
import stubserver.Call;
import stubserver.StubBackend;

/** The program's start, as a user meets it on a first run. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @ClassRule
    @Rule
    public static final AppHost host = new AppHost();

    private static final String APP = "cn.com.jt11.trafficnews.";

    @Test
    public void firstRunLeadsThroughProtocolGuideAndPurposeToTheHomeScreenWithItsTabs() {
        Application app = RuntimeEnvironment.getApplication();
        Activity launch = host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(APP + "main.MainActivity", launch.getClass().getName());
        assertEquals("the protocol dialog waits for the user", 1, AppHost.dialogsOf(launch).size());

        assertEquals(APP + "plugins.home.activity.GuideActivity", host.tap("agree").getClass().getName());
        assertEquals(APP + "plugins.home.activity.ChoicePurposeActivity", host.tap("guide_button").getClass().getName());
        Activity home = host.tap("news");
        assertEquals(APP + "plugins.home.activity.MainActivity", home.getClass().getName());

        assertEquals(5, ((TabLayout) home.findViewById(R.id.main_bottom_tablayout)).getTabCount());
        assertEquals(5, ((ViewPager) home.findViewById(R.id.container_pager)).getAdapter().getCount());
        assertEquals(View.GONE, home.findViewById(R.id.iv_loading).getVisibility());

        // The launch screen's tourist login keeps the user id that the back end gave this device.
        StubBackend backend = AppHost.backend();
        Call login = backend.lastCall(StubBackend.API + "/uc/user/userDeviceIdLogin");
        JsonObject tourist = backend.find("users", "deviceId", login.str("deviceId"));
        assertEquals(tourist.get("userId").getAsString(), SharedPrefs.getUserString(app, "userId"));

        // The launch screen set up the default video channels ("关注", "推荐") in their own table.
        List<SearchHistory> videoChannels =
                BaseApplication.getInstance().getDaoSession().getUserVideoChannelDao().loadAll();
        assertEquals(2, videoChannels.size());
        assertEquals("推荐", videoChannels.get(1).getTime());
    }
}
