/*
 * Robolectric tests that log a student in, give them study system s1001 and one course order whose
 * paid flag decides the case, then open the certificates screen and inspect its list. The AppHost
 * field is both the class rule and the per-test rule, and each test seeds its backend data before
 * it navigates.
 */
package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import stubserver.AppHost;

/** The certificates list: a certificate is held only once the study system is paid for. */
@RunWith(RobolectricTestRunner.class)
public class StudyCredentialsTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /**
     * Counts the adapter's items, which are the bound data rows and not the laid-out child views;
     * a list with no adapter set would end in a NullPointerException.
     */
    private static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.credentials_list_recyclerview)).getAdapter().getItemCount();
    }

    private static Activity certificates() {
        StudyUser.home(host, 4);
        return host.tap("user_certificate");
    }

    @Test
    public void noCertificateWhileUnpaid() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.order("9201", "course", "s1001", "120.00", false);
        Activity list = certificates();
        // An empty list is checked two ways: no adapter rows, and the multi-state placeholder view
        // made visible.
        assertEquals(0, rows(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.credentials_list_multi).getVisibility());
    }

    @Test
    public void aPaidSystemGivesItsCertificate() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.order("9202", "course", "s1001", "120.00", true);
        Activity list = certificates();
        assertEquals(1, rows(list));
        List<String> texts = StudyUser.texts(list, R.id.credentials_list_recyclerview);
        assertTrue(texts.contains("继续教育"));
        // Computed from the clock at run time, so the expected text moves with the day the test
        // runs; for example, a run on the 10th expects 获取日期： followed by the 7th.
        String paid = LocalDate.now().minusDays(3).toString();
        assertTrue(texts.toString(), texts.contains("获取日期：" + paid));
        assertFalse(texts.isEmpty());
    }
}
