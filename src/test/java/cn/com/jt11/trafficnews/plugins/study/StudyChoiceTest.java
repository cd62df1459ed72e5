/*
 * Drives the study sign-up flow through Robolectric, with AppHost acting both as the screen driver
 * (tap, top, dialogs) and as the stub back end whose tables the assertions read. Each test logs in
 * through StudyUser first, then opens the information screen or the study home. The enter and
 * company helpers fill rows the way the input dialog and the company screen would hand values
 * back. Rejected input is checked through the latest toast and the activity left on top. Accepted
 * input is checked through the studyStudents and studyMembers rows the flow writes.
 */
package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.UserInformationTest;
import cn.com.jt11.trafficnews.plugins.user.view.CityPickerCallback;

import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.AppHost;

/**
 * Joining a study system: the student's information (name, ID card, company), checked and sent,
 * then the system, the category and the student status, which open the system's home.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyChoiceTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** The information screen as the study tab opens it for a first-time student of continuing education. */
    private static Activity information() {
        StudyUser.logIn();
        return StudyUser.information(host);
    }

    /** Types into the row's input dialog, as the dialog hands its text back to the screen. */
    private static void enter(Activity screen, String row, String text) {
        // The tap only opens the row's dialog; the text is then passed straight to
        // onInputConfirmed, the callback the dialog would call, so the screen must implement
        // CityPickerCallback or the cast throws.
        host.tap(row);
        ((CityPickerCallback) screen).onInputConfirmed(text);
    }

    /** The company chosen on its own screen, which hands it back to the information screen. */
    private static void company(Activity info, String name) {
        host.tap("information_company");
        StudyUser.tap(host, name);
        // The company screen must have closed and returned here, or later taps would land on the
        // wrong activity.
        assertEquals(info, host.top());
    }

    @Test
    public void theCompanyAndARealIdCardAreAskedFor() {
        Activity info = information();
        enter(info, "information_name", "张三");
        enter(info, "information_document_num", "110101199003071234");
        // With no company chosen, the company toast comes first; the ID card is only judged once a
        // company is set.
        host.tap("information_define");
        assertEquals("请选择所属企业", ShadowToast.getTextOfLatestToast());
        company(info, "北京安达客运有限公司");
        host.tap("information_define");
        // This number differs only in its last digit from the one the other tests get accepted, so
        // the rejection rests on that digit alone.
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals(info, host.top());
        // No studyStudents row for the user means nothing was sent while the form was refused.
        assertEquals(null, AppHost.backend().find("studyStudents", "userId", StudyUser.ID));
    }

    @Test
    public void aPersonalLearnerIsSentWithoutTheCompanyChosenBefore() {
        Activity info = information();
        enter(info, "information_name", "张三");
        enter(info, "information_document_num", "110101199003071233");
        company(info, "北京安达客运有限公司");
        // Switching to the personal type after a company was chosen must drop that company: the
        // sent row has type 2 and no enterpriseId.
        host.tap("information_company_g");
        host.tap("information_define");
        // The student row is written only when the check screen is confirmed, not when the
        // information screen is.
        host.tap("checking_define");
        JsonObject student = AppHost.backend().find("studyStudents", "userId", StudyUser.ID);
        assertEquals(2, student.get("type").getAsInt());
        assertTrue(!student.has("enterpriseId"));
    }

    @Test
    public void theDepartmentWheelNamesTheCompanysDepartments() {
        Activity info = information();
        company(info, "北京安达客运有限公司");
        host.tap("information_branch");
        // The picker is taken as the last dialog opened on the information screen.
        Dialog picker = AppHost.dialogsOf(info).get(AppHost.dialogsOf(info).size() - 1);
        // viewsOf gathers the NumberPickers under the dialog's decor view; the department wheel is
        // the first.
        NumberPicker wheel = UserInformationTest.viewsOf(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>()).get(0);
        assertEquals(List.of("客运一队", "客运二队"), Arrays.asList(wheel.getDisplayedValues()));
    }

    @Test
    public void aNewStudentJoinsASystem() {
        Activity info = information();
        enter(info, "information_name", "张三");
        enter(info, "information_document_num", "110101199003071233");
        company(info, "北京安达客运有限公司");

        Activity check = host.tap("information_define");
        assertEquals("StudyCheckingInformationActivity", check.getClass().getSimpleName());
        assertTrue(StudyUser.texts(check.getWindow().getDecorView()).contains("北京安达客运有限公司"));
        Activity next = host.tap("checking_define");
        JsonObject student = AppHost.backend().find("studyStudents", "userId", StudyUser.ID);
        assertEquals("张三", student.get("realName").getAsString());
        // The row keeps the chosen company's id, c1, not its name.
        assertEquals("c1", student.get("enterpriseId").getAsString());
        assertEquals("SelectNewEducationTypeActivity", next.getClass().getSimpleName());
        // Beijing's continuing education: system s1001.
        Activity categories = StudyUser.tapRow(host, "activity_select_new_education_type_city_recyclerview", 0);
        assertEquals("SelectCategoryActivity", categories.getClass().getSimpleName());
        Activity statuses = StudyUser.tap(host, "道路旅客运输");
        assertEquals("SelectStudentStatusActivity", statuses.getClass().getSimpleName());
        Activity home = StudyUser.tap(host, "驾驶员");
        assertEquals("PrimevalStudyActivity", home.getClass().getSimpleName());
        assertTrue(StudyUser.texts(home.getWindow().getDecorView()).contains("北京市道路运输从业人员继续教育"));
        // The member row appears only after the category and the status are picked; it records the
        // system and the industry type.
        JsonObject member = AppHost.backend().find("studyMembers", "userId", StudyUser.ID);
        assertEquals("s1001", member.get("subsystemId").getAsString());
        assertEquals("01", member.get("industryType").getAsString());
    }

    /** The switcher lists a system under its own province's letter; its letters come A to Z
     *  after the current and trial systems; its letter bar shows 试学 whole. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theSwitcherListsEachSystemUnderItsProvincesLetter() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.registered();
        // deepCopy keeps the existing s1002 row unchanged while its copy becomes s1301 under the
        // letter H.
        JsonObject hebei = AppHost.backend().find("studySubsystems", "subsystemId", "s1002").deepCopy();
        hebei.addProperty("subsystemId", "s1301");
        hebei.addProperty("subsystemName", "河北省道路运输从业人员继续教育");
        hebei.addProperty("provinceName", "河北省");
        hebei.addProperty("letter", "H");
        AppHost.backend().table("studySubsystems").add(hebei);
        StudyUser.studyHome(host);
        Activity systems = host.tap("primeval_study_switching_system");
        RecyclerView list = systems.findViewById(R.id.select_study_recyclerview);
        // Scrolling to the last row and laying out makes the recycler bind the rows near the end,
        // where the H group sits, so texts can read them.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StudyUser.layOut(systems);
        List<String> shown = StudyUser.texts(systems, R.id.select_study_recyclerview);
        // The row just before the added system must be its H header.
        assertEquals(shown.toString(), "H", shown.get(shown.indexOf("河北省道路运输从业人员继续教育") - 1));
        // B, H and T headers must appear in that order.
        assertTrue(shown.toString(), shown.indexOf("B") < shown.indexOf("H") && shown.indexOf("H") < shown.indexOf("T"));
        View bar = systems.findViewById(R.id.select_study_letter);
        Paint letters = new Paint();
        // Under the xhdpi qualifier the density is 2, so 14sp measures 28px per unit of text size;
        // the bar must be at least as wide as the two-character label drawn at that size.
        letters.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, systems.getResources().getDisplayMetrics()));
        assertTrue(bar.getWidth() >= letters.measureText("试学"));
    }
}
