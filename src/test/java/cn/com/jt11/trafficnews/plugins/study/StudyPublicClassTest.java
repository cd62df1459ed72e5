package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppHost;

/** Public classes: the list by category, a class with its comments, and its lecturer's page. */
@RunWith(RobolectricTestRunner.class)
public class StudyPublicClassTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    static void dump(String tag) {
        System.out.println("PUB[" + tag + "] " + host.top().getClass().getSimpleName() + " " + StudyUser.texts(host.top().getWindow().getDecorView()) + " D " + StudyUser.dialogTexts(host.top()) + " T " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walk() {
        StudyUser.logIn();
        StudyUser.faceSettings();
        host.launch(StudyUser.screen("study.activity.PublicClassListActivity"));
        dump("1");
        StudyUser.tap(host, "防御性驾驶技巧");
        dump("2");
    }
}
