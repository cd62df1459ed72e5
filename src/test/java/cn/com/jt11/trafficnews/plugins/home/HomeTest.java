package cn.com.jt11.trafficnews.plugins.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.home.activity.ChoicePurposeActivity;
import cn.com.jt11.trafficnews.plugins.home.activity.GuideActivity;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.Screens;

import com.google.android.material.tabs.TabLayout;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppHost;

/** The start's first run: the guide, the purpose choice, and the home screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Test
    public void firstRunLeadsThroughGuideAndPurposeToTheTabs() {
        host.launch(cn.com.jt11.trafficnews.main.MainActivity.class);
        assertTrue(host.tap("agree") instanceof GuideActivity);
        assertTrue(host.tap("guide_button") instanceof ChoicePurposeActivity);
        Activity home = host.tap("news");
        assertTrue(home instanceof MainActivity);
        assertEquals(1, Screens.prefs().getIntOrMinusOne("mainBottomposition"));
        TabLayout tabs = home.findViewById(R.id.main_bottom_tablayout);
        ViewPager pager = home.findViewById(R.id.container_pager);
        String[] titles = {"交道头条", "交道文库", "学习", "安全管理", "我的"};
        assertEquals(titles.length, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            assertEquals(titles[i], ((TextView) tab.getCustomView().findViewById(R.id.textView)).getText().toString());
            tab.select();
            host.settle();
            assertEquals(i, pager.getCurrentItem());
            assertNotNull(titles[i], ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView());
        }
    }
}
