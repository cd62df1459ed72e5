package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

/** "My systems": each study system joined, with the student status and the time paid for. */
@RunWith(RobolectricTestRunner.class)
public class StudySystemsTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Test
    public void eachJoinedSystemShowsHowLongItIsPaidFor() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.studies("s2001", "20", "01", "1");
        StudyUser.order("9301", "course", "s1001", "120.00", true);
        StudyUser.order("9302", "course", "s2001", "60.00", false);
        StudyUser.registered();
        StudyUser.home(host, 4);
        Activity screen = host.tap("user_system");
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.user_system_recyclerview)).getAdapter().getItemCount());
        List<String> texts = StudyUser.texts(screen, R.id.user_system_recyclerview);
        assertTrue(texts.toString(), texts.contains(LocalDate.now().plusMonths(12).toString()));
        assertTrue(texts.toString(), texts.contains("未开通"));
    }
}
