package cn.com.jt11.trafficnews.common.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.SophixStubApplication;
import cn.com.jt11.trafficnews.common.utils.ContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's Application hands over to MainApplication, which sets the app up for every screen. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    public static class PayScreen extends Activity {
    }

    public static class HomeScreen extends Activity {
    }

    @Test
    public void sophixStubHandsOverToMainApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SophixStubApplication);
        MainApplication app = MainApplication.getInstance();
        assertNotNull(app);
        assertSame(app, BaseApplication.getInstance());
        assertNotNull(ContextUtils.getContext());
        assertNotNull(app.getDaoSession().getUserChannelDao());
    }

    @Test
    public void viewManagerClosesTheScreensOfAClass() {
        Activity pay = Robolectric.buildActivity(PayScreen.class).create().get();
        Activity home = Robolectric.buildActivity(HomeScreen.class).create().get();
        ViewManager.getInstance().finishActivity(PayScreen.class);
        assertTrue(pay.isFinishing());
        assertFalse(home.isFinishing());

        Activity again = Robolectric.buildActivity(PayScreen.class).create().get();
        ViewManager.getInstance().keepActivity(HomeScreen.class);
        assertTrue(again.isFinishing());
        assertFalse(home.isFinishing());
    }
}
