/*
 * Tests the study-system flows: the list of joined systems with how long each is paid for, the
 * free trial, the switcher for systems the student may or may not join, and one adapter row built
 * on its own. Most tests seed the stub backend's users, subsystems and orders through StudyUser,
 * open screens by tapping view ids or texts, then check both the shown texts and how the
 * studyUsers and studyMembers rows changed. pick() drives the NumberPicker dialogs that the
 * switcher's next step opens.
 */
package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.adapter.SelectStudyCategoryRecyclerAdapter;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectStudyBean;
import cn.com.jt11.trafficnews.plugins.user.UserInformationTest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.AppHost;

/**
 * The study systems: "my systems" with the time paid for, the free trial, joining another system from the
 * switcher, and switching to a system not open to the student.
 */
@RunWith(RobolectricTestRunner.class)
public class StudySystemsTest {
    /**
     * One static AppHost serves as both class rule and method rule.
     */
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Test
    public void eachJoinedSystemShowsHowLongItIsPaidFor() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.studies("s2001", "20", "01", "1");
        // Order 9301 for s1001 is marked paid (true) and 9302 for s2001 is not (false); the list
        // must show a date 12 months from today for one and 未开通 for the other.
        StudyUser.order("9301", "course", "s1001", "120.00", true);
        StudyUser.order("9302", "course", "s2001", "60.00", false);
        StudyUser.registered();
        // The home's tab at index 4 holds the user_system entry tapped next.
        StudyUser.home(host, 4);
        Activity screen = host.tap("user_system");
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.user_system_recyclerview)).getAdapter().getItemCount());
        List<String> texts = StudyUser.texts(screen, R.id.user_system_recyclerview);
        // The expected date comes from LocalDate.now(), so it follows the day the test runs.
        assertTrue(texts.toString(), texts.contains(LocalDate.now().plusMonths(12).toString()));
        assertTrue(texts.toString(), texts.contains("未开通"));
    }

    @Test
    public void theFreeTrialOpensTheChosenSystem() {
        StudyUser.logIn();
        StudyUser.registered();
        StudyUser.home(host, 2);
        host.tap("new_primeval_study_column_fragment_free");
        Activity trial = StudyUser.tap(host, "北京市道路运输从业人员继续教育");
        assertEquals("PrimevalStudyActivity", trial.getClass().getSimpleName());
        // The default of 0 makes a missing isExperience extra fail this check instead of passing.
        assertEquals(1, trial.getIntent().getIntExtra("isExperience", 0));
        // The trial must also be recorded on the backend: the user's studyUsers row now points at
        // s1001 with isExperience 1.
        JsonObject current = AppHost.backend().find("studyUsers", "userId", StudyUser.ID);
        assertEquals("s1001", current.get("subsystemId").getAsString());
        assertEquals(1, current.get("isExperience").getAsInt());
    }

    @Test
    public void theFreeTrialOfflineLeavesNoSpinnerOnScreen() {
        StudyUser.logIn();
        StudyUser.registered();
        Activity home = StudyUser.home(host, 2);
        // With no active network, tapping the free trial must leave no dialog at all on the home.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        host.tap("new_primeval_study_column_fragment_free");
        assertEquals(0, AppHost.dialogsOf(home).size());
    }

    @Test
    public void aSystemNotOpenToTheStudentNamesItsContact() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.registered();
        StudyUser.studyHome(host);
        Activity systems = host.tap("primeval_study_switching_system");
        assertEquals("SelectStudyActivity", systems.getClass().getSimpleName());
        StudyUser.layOut(systems);
        // Under the list, the education-type filter is named, not a grey block.
        assertTrue(StudyUser.texts(systems.findViewById(R.id.select_study_filter)).contains("筛选"));
        StudyUser.tap(host, "天津市道路运输从业人员继续教育");
        // Confirming a system the student has no rights to keeps SelectStudyActivity on top and
        // shows a dialog with the missing-permission message and a contact.
        StudyUser.tap(host, "确定");
        assertEquals(systems, host.top());
        List<String> shown = StudyUser.dialogTexts(systems);
        assertTrue(shown.toString(), shown.contains("您没有当前系统学习权限"));
        assertTrue(shown.contains("李老师 02288880002"));
        // The refused switch must leave the user's subsystemId at s1001.
        assertEquals("s1001", AppHost.backend().find("studyUsers", "userId", StudyUser.ID).get("subsystemId").getAsString());
    }

    @Test
    public void theSwitcherJoinsAnotherSystemWithTheCategoryAndStatusChosen() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.registered().addProperty("certificateNumber", "JX-30417");
        // s1077 is a deep copy of s1001 with a new id and name, so it has the same settings but is
        // a system the student has not joined.
        JsonObject system = AppHost.backend().find("studySubsystems", "subsystemId", "s1001").deepCopy();
        system.addProperty("subsystemId", "s1077");
        system.addProperty("subsystemName", "北京市网约车驾驶员继续教育");
        AppHost.backend().table("studySubsystems").add(system);
        StudyUser.studyHome(host);
        Activity systems = host.tap("primeval_study_switching_system");
        StudyUser.layOut(systems);
        List<String> shown = StudyUser.texts(systems, R.id.select_study_recyclerview);
        // One check covers three texts in the list: 当前系统, 免费试学 and B.
        assertTrue(shown.toString(), shown.contains("当前系统") && shown.contains("免费试学") && shown.contains("B"));
        StudyUser.tap(host, "北京市网约车驾驶员继续教育");
        assertEquals("SelectStudyNextActivity", StudyUser.tap(host, "确定").getClass().getSimpleName());
        host.tap("select_study_next_category");
        // Row 1 is picked in both the category and the student-status pickers; the test expects
        // industryType 02 and identityType 2 on the new studyMembers row for s1077.
        pick(1);
        host.tap("select_study_next_student_status");
        pick(1);
        host.tap("select_study_next_define");
        JsonObject member = AppHost.backend().filter("studyMembers", "subsystemId", "s1077").get(0);
        assertEquals("02", member.get("industryType").getAsString());
        assertEquals("2", member.get("identityType").getAsString());
        // Joining through the switcher also moves the user's current subsystem to s1077.
        assertEquals("s1077", AppHost.backend().find("studyUsers", "userId", StudyUser.ID).get("subsystemId").getAsString());
    }

    /** Turns the wheel of the picker shown to the row and confirms it. */
    private static void pick(int row) {
        // Sets the first NumberPicker found in each showing dialog of the top screen; dialogs no
        // longer showing are skipped.
        for (android.app.Dialog dialog : AppHost.dialogsOf(host.top())) {
            if (dialog.isShowing()) {
                UserInformationTest.viewsOf(dialog.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>()).get(0).setValue(row);
            }
        }
        // 确定 confirms the value just set on the wheel.
        StudyUser.tap(host, "确定");
    }

    /** A row of a group's systems names its system. */
    @Test
    public void aCategoryRowNamesItsSystem() {
        // A bare activity serves only as the context the adapter and its row views need.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson fills the bean from JSON holding only subsystemName and status.
        SelectStudyBean.DataBean.LetterlistBean system = new Gson().fromJson(
                "{\"subsystemName\":\"天津市道路运输从业人员继续教育\",\"status\":1}", SelectStudyBean.DataBean.LetterlistBean.class);
        SelectStudyCategoryRecyclerAdapter adapter = new SelectStudyCategoryRecyclerAdapter(screen, Collections.singletonList(system));
        // The row is created with view type 0 under a throwaway FrameLayout parent, then bound to
        // position 0, the only system in the list.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(screen), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("天津市道路运输从业人员继续教育",
                ((TextView) row.itemView.findViewById(R.id.select_study_category_item_text)).getText().toString());
    }
}
