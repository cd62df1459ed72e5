/*
 * Tests the supervised check form under Robolectric through the shared AppHost rule, and supplies
 * helpers that the other safety tests reuse. Filling a check means choosing the department,
 * principal and personnel in picker screens, and marking every item as qualified. It also means
 * entering the three texts and signing on the signature pad. Submitting stores a row in the
 * backend's supervisionChecks table, which holds one seeded check before each test. The record
 * then shows in the records tab, opens in detail, and can be deleted. The incomplete test walks
 * through each refusal toast in the order the form checks its fields.
 */
package cn.com.jt11.trafficnews.plugins.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.hiddendanger.report.SupervisedCheckRecordFragment;
import cn.com.jt11.trafficnews.plugins.carlog.activity.CarLogAutographActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.SupervisedCheckActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.SupervisedCheckDetailActivity;
import stubserver.AppHost;

/**
 * Supervised checks: one written with its department, principal, people, items and the
 * inspector's signature shows in the records, opens in detail and can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisedCheckTest {
    /**
     * The same AppHost serves as class rule and as per-test rule.
     */
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        signedIn();
    }

    /** The safety screens' set-up: the seeded user signed in, with the camera and storage allowed. */
    public static void signedIn() {
        // User 10001 is the seeded account the safety screens work with.
        AppHost.signIn("10001");
        // The permissions are granted on the shadow application, so screens asking for the camera
        // or storage find them held and do not prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void checkWrittenShowsInRecordsAndDetail() {
        Activity screen = host.launch(SupervisedCheckActivity.class);
        pick("branch", 1);
        pick("principal", 0);
        pick("personnel", 2);
        // Branch row 1, principal row 0 and personnel row 2 show up as the texts asserted here.
        assertEquals("安全科", text(screen, R.id.branch_text));
        assertEquals("张建国", text(screen, R.id.principal_text));
        assertEquals("王安全", text(screen, R.id.personnel_text));

        RecyclerView items = screen.findViewById(R.id.check_recyclerview);
        // The item count is read from the adapter, so every item gets marked whatever the count.
        // Three are stored below.
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            row(items, i).findViewById(R.id.qualified).performClick();
        }
        ((EditText) screen.findViewById(R.id.basic_situation)).setText("检查车队台账与消防器材");
        ((EditText) screen.findViewById(R.id.problem)).setText("无");
        ((EditText) screen.findViewById(R.id.opinion)).setText("保持");

        host.tap("inspectors_signature");
        // The signature button opens the pad on top of the form.
        Activity pad = host.top();
        assertTrue(pad instanceof CarLogAutographActivity);
        host.draw("car_log_autograph_signature");
        // Completing the signature must return to the form itself.
        assertEquals(screen, host.tap("car_log_autograph_complete"));
        // The caption changes once a signature is held, which also shows that the pad's drawing
        // reached the form.
        assertEquals("已签字，点击重新签字", text(screen, R.id.inspectors_signature_text));

        host.tap("submit");
        JsonObject stored = host.backend().table("supervisionChecks").get(0);
        assertEquals("安全科", stored.get("departmentName").getAsString());
        // All three check items are sent as contents, and the chosen person is sent by real name.
        assertEquals(3, stored.getAsJsonArray("contents").size());
        assertEquals("王安全", stored.getAsJsonArray("persons").get(0).getAsJsonObject().get("realName").getAsString());

        RecyclerView list = recordList(screen);
        // The records tab lists the seeded check plus the new one. The wait covers the reload.
        host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();
        Activity detail = host.follow();
        assertTrue(detail instanceof SupervisedCheckDetailActivity);
        assertTrue(shown(detail, "检查车队台账与消防器材"));
        assertTrue(shown(detail, "消防器材配备齐全"));

        // Delete asks for confirmation; its right button confirms, and the table is left with only
        // the seeded check.
        host.tap("delete");
        host.tap("btn_right");
        assertEquals(1, host.backend().table("supervisionChecks").size());
    }

    @Test
    public void incompleteCheckIsRefusedBeforeItIsSent() {
        Activity screen = host.launch(SupervisedCheckActivity.class);
        host.tap("submit");
        assertEquals("请选择受检部门", ShadowToast.getTextOfLatestToast());
        pick("branch", 1);
        host.tap("submit");
        assertEquals("请选择负责人", ShadowToast.getTextOfLatestToast());
        pick("principal", 0);
        pick("personnel", 2);
        host.tap("submit");
        // Without a verdict on the first item, the toast names that item.
        assertEquals("请检查驾驶员持证上岗情况是否合格", ShadowToast.getTextOfLatestToast());

        RecyclerView items = screen.findViewById(R.id.check_recyclerview);
        // An unqualified item needs a photo of the fault, so the next submit is refused until the
        // item is made qualified again.
        row(items, 0).findViewById(R.id.unqualified).performClick();
        for (int i = 1; i < items.getAdapter().getItemCount(); i++) {
            row(items, i).findViewById(R.id.qualified).performClick();
        }
        host.tap("submit");
        assertEquals("请拍摄驾驶员持证上岗情况中异常照片", ShadowToast.getTextOfLatestToast());
        row(items, 0).findViewById(R.id.qualified).performClick();
        ((EditText) screen.findViewById(R.id.basic_situation)).setText("检查车队台账");
        ((EditText) screen.findViewById(R.id.problem)).setText("无");
        ((EditText) screen.findViewById(R.id.opinion)).setText("保持");
        host.tap("submit");
        // With everything else filled in, only the signature is missing, and the table still holds
        // just its seeded entry.
        assertEquals("请上传检查人员签字", ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.backend().table("supervisionChecks").size());
    }

    /** Opens a picker of the form, taps its row at the position and leaves it. */
    private static void pick(String field, int position) {
        Activity picker = host.tap(field);
        RecyclerView rows = picker.findViewById(R.id.car_log_select_number_plate_recyclerview);
        row(rows, position).performClick();
        // A picker that finishes itself on a row tap needs no confirming: following returns to the
        // form. Otherwise its confirm button sends the choice back.
        if (!picker.isFinishing()) {
            host.tap("car_log_select_number_plate_define");
        } else {
            host.follow();
        }
    }

    /** The row of the list at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // A row far down may have no view holder until the list is scrolled to it and laid out
        // again; settling does that, and without it findViewHolderForAdapterPosition can return
        // null.
        list.scrollToPosition(position);
        host.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of the records tab. */
    private static RecyclerView recordList(Activity screen) {
        // The records list lives inside a fragment's view, so the fragments are searched for the
        // records tab.
        for (Fragment page : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (page instanceof SupervisedCheckRecordFragment) {
                return page.getView().findViewById(R.id.recyclerview);
            }
        }
        // Fails the test when no records fragment is attached.
        throw new AssertionError("no records tab");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the given text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
