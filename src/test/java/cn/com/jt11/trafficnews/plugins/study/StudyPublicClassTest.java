package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.NewsScreens;
import cn.com.jt11.trafficnews.plugins.publicclass.fragment.PublicClassHomeFragment;
import cn.com.jt11.trafficnews.plugins.study.activity.PublicClassListActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.TeacherActivity;
import cn.com.jt11.trafficnews.plugins.study.fragment.StudyFragment;

import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.AppHost;

/**
 * Public classes: the study tab's banner opens a class and its lecturer; the study home's ad opens the list of classes;
 * the public classes' pages and the study tab's home left before their answers come.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyPublicClassTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** Taps the banner's page at this place on the study tab. */
    private static Activity banner(Activity home, int page) {
        StudyUser.layOut(home);
        ViewGroup banner = home.findViewById(R.id.new_primeval_study_column_fragment_banner);
        ViewPager pages = findPager(banner);
        pages.setCurrentItem(page, false);
        StudyUser.layOut(home);
        pages.getChildAt(page).performClick();
        return host.follow();
    }

    private static ViewPager findPager(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) root.getChildAt(i);
            }
            if (root.getChildAt(i) instanceof ViewGroup) {
                ViewPager found = findPager((ViewGroup) root.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theBannerOpensAClassAndItsLecturer() {
        for (int i = 1; i <= 3; i++) {
            JsonObject comment = AppHost.backend().table("studyPublicComments").get(0).deepCopy();
            comment.addProperty("content", "第" + i + "条新留言");
            AppHost.backend().table("studyPublicComments").add(comment);
        }
        StudyUser.logIn();
        Activity detail = banner(StudyUser.home(host, 2), 0);
        assertEquals("VideoPublicClassDetailActivity", detail.getClass().getSimpleName());
        List<String> shown = StudyUser.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("防御性驾驶技巧"));
        // one panel at a time: the comments alone, then the catalogue
        TabLayout tabs = detail.findViewById(R.id.video_public_class_tablayout);
        tabs.getTabAt(2).select();
        host.settle();
        assertTrue(StudyUser.texts(detail.getWindow().getDecorView()).contains("讲得很实用。"));
        assertFalse(detail.findViewById(R.id.video_public_class_menu_layout).isShown());
        // scrolled down, a drag down on the comments scrolls the page back and reloads nothing
        host.drag("video_public_class_comments_recyclerview", -600);
        View page = (View) detail.findViewById(R.id.video_public_class_tablayout).getParent().getParent();
        int scrolled = page.getScrollY();
        int calls = AppHost.backend().calls().size();
        host.drag("video_public_class_comments_recyclerview", 300);
        assertTrue(page.getScrollY() < scrolled);
        assertEquals(calls, AppHost.backend().calls().size());
        tabs.getTabAt(1).select();
        host.settle();
        assertTrue(StudyUser.texts(detail.getWindow().getDecorView()).contains("第1章安全距离"));
        tabs.getTabAt(0).select();

        Activity teacher = StudyUser.tap(host, "张明");
        assertEquals("TeacherActivity", teacher.getClass().getSimpleName());
        shown = StudyUser.texts(teacher.getWindow().getDecorView());
        assertTrue(shown.contains("交通安全研究员，长期从事驾驶员安全教育。"));
        assertTrue(shown.contains("防御性驾驶技巧"));
    }

    @Test
    public void theStudyHomesAdOpensThePublicClasses() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.registered();
        // An in-app ad of the system places (shown first), linking to the public classes (link category 6).
        JsonObject ad = new JsonObject();
        ad.addProperty("place", "system");
        ad.addProperty("id", "9");
        ad.addProperty("name", "公开课");
        ad.addProperty("picture", AppHost.backend().url() + "/img/study/banner-1.png");
        ad.addProperty("category", 1);
        ad.addProperty("linkCategory", "6");
        ad.addProperty("linkValue", "");
        ad.addProperty("platformType", "1");
        ad.addProperty("systemType", "1");
        AppHost.backend().table("ads").add(0, ad);
        StudyUser.studyHome(host);
        Activity list = host.tap("primeval_study_billing_img");
        assertEquals("PublicClassListActivity", list.getClass().getSimpleName());
        // The first category's classes.
        List<String> shown = StudyUser.texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("安全驾驶"));
        assertTrue(shown.contains("防御性驾驶技巧"));
        assertTrue(shown.contains("雨雪天气安全驾驶"));
        Activity detail = StudyUser.tap(host, "雨雪天气安全驾驶");
        assertEquals("VideoPublicClassDetailActivity", detail.getClass().getSimpleName());
        assertTrue(StudyUser.texts(detail.getWindow().getDecorView()).contains("雨雪天气安全驾驶"));
    }

    /** Without any category of public classes, the list stops loading and says it has none. */
    @Test
    public void thePublicClassesWithoutACategorySayThereAreNone() {
        AppHost.backend().table("studyPublicCategories").clear();
        StudyUser.logIn();
        Activity list = host.launch(PublicClassListActivity.class);
        assertFalse(list.findViewById(R.id.public_class_list_loading).isShown());
        View empty = list.findViewById(R.id.public_class_list_multi2);
        assertTrue(empty.isShown());
        assertTrue(StudyUser.texts(empty).contains("暂无数据"));
    }

    /** Pulled up with every class of the lecturer listed, the list comes back in place. */
    @Test
    public void aPullPastTheLecturersLastClassEnds() {
        StudyUser.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherActivity.class);
        intent.putExtra("lecturerId", "l1");
        Activity teacher = host.launch(intent);
        assertTrue(StudyUser.texts(teacher.getWindow().getDecorView()).contains("防御性驾驶技巧"));
        // The first drag scrolls to the last class; the second pulls past it.
        host.drag("teacher_class_recycler", -600);
        host.drag("teacher_class_recycler", -600);
        StudyUser.layOut(teacher);
        assertEquals(0, teacher.findViewById(R.id.teacher_class_recycler).getTop());
    }

    /** The public classes' home as a pager's shown page, which the pager marks shown before its view exists. */
    @Test
    public void thePublicClassesHomeInAPagerShowsItsCategories() {
        StudyUser.logIn();
        Activity home = host.launch(PublicClassHome.class);
        StudyUser.layOut(home);
        assertTrue(StudyUser.texts(home.findViewById(R.id.public_class_tablayout)).contains("安全驾驶"));
    }

    /** The public classes' home switched away from and back to in its pager: its first category's classes show again. */
    @Test
    public void thePublicClassesHomeShowsItsClassesAgainWhenSwitchedBackTo() {
        StudyUser.logIn();
        AppCompatActivity home = (AppCompatActivity) host.launch(PublicClassHome.class);
        StudyUser.layOut(home);
        host.settle();
        // what the pager does with a page that it swaps out and back in
        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.container_pager);
        home.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        host.settle();
        StudyUser.layOut(home);
        assertTrue(StudyUser.texts(home.findViewById(R.id.public_class_viewpager)).contains("防御性驾驶技巧"));
    }

    /** A page of public classes swiped out of the pager before its refresh fails: the page it was is left alone. */
    @Test
    public void aPublicClassPageSwipedAwayBeforeItsRefreshFails() {
        JsonObject third = AppHost.backend().table("studyPublicCategories").get(1).deepCopy();
        third.addProperty("id", "pc3");
        third.addProperty("name", "应急处置");
        AppHost.backend().table("studyPublicCategories").add(third);
        StudyUser.logIn();
        Activity home = host.launch(PublicClassHome.class);
        StudyUser.layOut(home);
        host.settle();
        ViewPager pages = home.findViewById(R.id.public_class_viewpager);
        Fragment first = (Fragment) pages.getAdapter().instantiateItem(pages, 0);
        pages.getAdapter().finishUpdate(pages);
        String course = SharedPrefs.courseUrl;
        // the server answers no call of the public classes from now on
        SharedPrefs.courseUrl = AppHost.backend().url() + "/gone";
        try {
            NewsScreens.pull(first.getView().findViewById(R.id.public_class_springview), true);
            pages.setCurrentItem(2, false);
            assertFalse(first.isAdded());
            host.settle();
        } finally {
            SharedPrefs.courseUrl = course;
        }
        assertNotNull(AppHost.backend().lastCall("/gone/api/courseInfo/indexPublicCourse"));
        StudyUser.layOut(home);
        assertTrue(StudyUser.texts(home.findViewById(R.id.public_class_viewpager)).contains("重新加载"));
    }

    /** The public classes' home left before its categories fail: the gone screen is left alone. */
    @Test
    public void thePublicClassesHomeLeftBeforeItsCategoriesFail() {
        StudyUser.logIn();
        String course = SharedPrefs.courseUrl;
        // the server answers no call of the public classes
        SharedPrefs.courseUrl = AppHost.backend().url() + "/gone";
        try {
            ActivityController<PublicClassHome> screen = Robolectric.buildActivity(PublicClassHome.class);
            // the answer waits until the screen is gone
            synchronized (AppHost.backend()) {
                StudyUser.layOut(screen.setup().get());
                screen.pause().stop().destroy();
            }
            host.settle();
        } finally {
            SharedPrefs.courseUrl = course;
        }
        assertNotNull(AppHost.backend().lastCall("/gone/api/courseInfo/indexPublicCategory"));
    }

    /** The study tab's home left before its home page and public classes come: the gone screen is left alone. */
    @Test
    public void theStudyTabLeftBeforeItsHomePageComes() {
        StudyUser.logIn();
        ActivityController<StudyTab> screen = Robolectric.buildActivity(StudyTab.class);
        synchronized (AppHost.backend()) {
            screen.setup();
            screen.pause().stop().destroy();
        }
        host.settle();
        assertNotNull(AppHost.backend().lastCall("/api/course/courseIndex"));
        assertNotNull(AppHost.backend().lastCall("/api/course/api/courseInfo/openCoursePage"));
    }

    /** A screen that holds the study tab's home. */
    public static class StudyTab extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.StudyNoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.container_pager);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction().add(R.id.container_pager, new StudyFragment()).commitNow();
        }
    }

    /** A screen whose pager holds the public classes' home. */
    public static class PublicClassHome extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.StudyNoActionBar);
            super.onCreate(savedInstanceState);
            ViewPager pager = new ViewPager(this);
            pager.setId(R.id.container_pager);
            setContentView(pager);
            pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return new PublicClassHomeFragment();
                }

                @Override
                public int getCount() {
                    return 1;
                }
            });
        }
    }
}
