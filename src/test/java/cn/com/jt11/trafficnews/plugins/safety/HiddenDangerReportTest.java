/*
 * Drives the hidden danger report screen under Robolectric through the shared AppHost rule, which
 * launches screens, taps views by their id names and exposes the backend's tables and calls.
 * Before each test, SupervisedCheckTest.signedIn signs in and grants camera and storage
 * permissions. One test fills the form, picks a grade and a photo, submits it, and follows the new
 * record into its detail screen. The other submits an incomplete form step by step: each gap must
 * be refused by a toast, and nothing may reach the backend.
 */
package cn.com.jt11.trafficnews.plugins.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
import cn.com.jt11.trafficnews.plugins.safety.activity.HiddenDangerReportActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.HiddenDangerReportDetailActivity;
import stubserver.AppHost;

/** Hidden danger reports: one reported with its photo shows in the records and opens in detail. */
@RunWith(RobolectricTestRunner.class)
public class HiddenDangerReportTest {
    /**
     * JUnit applies this one AppHost around the whole class as a class rule and around each test
     * as a rule.
     */
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        SupervisedCheckTest.signedIn();
    }

    @Test
    public void reportWithPhotoShowsInRecordsAndDetail() throws IOException {
        Activity screen = host.launch(HiddenDangerReportActivity.class);
        ((EditText) screen.findViewById(R.id.name)).setText("楼梯扶手松动");
        ((EditText) screen.findViewById(R.id.description)).setText("二楼楼梯扶手螺丝脱落");

        host.tap("grade");
        // The grade menu is the newest dialog of the screen, so the last entry of dialogsOf is the
        // one taken.
        Dialog grades = AppHost.dialogsOf(screen).get(AppHost.dialogsOf(screen).size() - 1);
        RecyclerView options = grades.findViewById(R.id.bottom_menu_dialog_recyclerview);
        // Position 2 is the third option. The stored grade asserted below is "3", one past the
        // position.
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("重大隐患", ((TextView) screen.findViewById(R.id.grade)).getText().toString());

        screen.findViewById(R.id.photo).performClick();
        // The photo button starts a picker activity. Its intent is kept so that a result can be
        // delivered against it.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The picked path travels as a one-element string array list under EXTRA_RESULT_SELECTION.
        Intent picked = new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", listOf(photo()));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        // The delete button shows only once the photo is attached, so waiting on it keeps submit
        // from running before the photo is in place.
        host.waitFor(() -> screen.findViewById(R.id.photo_delete).getVisibility() == View.VISIBLE);

        host.tap("submit");
        // The report just sent is read from index 0 of the table.
        JsonObject stored = host.backend().table("hiddenSubmits").get(0);
        assertEquals("楼梯扶手松动", stored.get("name").getAsString());
        assertEquals("3", stored.get("grade").getAsString());
        // The stored file URL must point at the backend's file path, which shows the photo was
        // uploaded before the report was saved.
        assertTrue(stored.get("fileUrl").getAsString().contains("/files/"));
        // A successful submit empties the form's name field.
        assertEquals("", ((EditText) screen.findViewById(R.id.name)).getText().toString());

        RecyclerView records = screen.findViewById(R.id.recyclerview);
        // Two records are the table's one seeded report plus the new one. The wait covers the list
        // reloading after the submit.
        host.waitFor(() -> records.getAdapter().getItemCount() == 2);
        // Row 0 is the new report, and its join button opens the detail screen.
        records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.join).performClick();
        Activity detail = host.follow();
        assertTrue(detail instanceof HiddenDangerReportDetailActivity);
        assertTrue(textShown(detail, "楼梯扶手松动"));
    }

    @Test
    public void incompleteReportIsRefusedBeforeItIsSent() {
        Activity screen = host.launch(HiddenDangerReportActivity.class);
        host.tap("submit");
        // The form is checked in order (name, then grade, then photo), and each submit stops at
        // the first gap, so every toast names the next missing field.
        assertEquals("请填写隐患名称", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.name)).setText("消防栓被遮挡");
        ((EditText) screen.findViewById(R.id.description)).setText("仓库门口消防栓被货物遮挡");
        host.tap("submit");
        assertEquals("请选择隐患等级", ShadowToast.getTextOfLatestToast());
        host.tap("grade");
        Dialog grades = AppHost.dialogsOf(screen).get(AppHost.dialogsOf(screen).size() - 1);
        ((RecyclerView) grades.findViewById(R.id.bottom_menu_dialog_recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        host.tap("submit");
        assertEquals("请上传排查照片", ShadowToast.getTextOfLatestToast());
        // The add call was never made, and the table keeps only its seeded entry.
        assertEquals(null, host.backend().lastCall("/api/safe/hiddenSubmit/addHiddenSubmit"));
        assertEquals(1, host.backend().table("hiddenSubmits").size());
    }

    /**
     * Returns true when any view in the window contains the text, matched case-insensitively as
     * findViewsWithText does.
     */
    private static boolean textShown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static ArrayList<String> listOf(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        return list;
    }

    private static String photo() throws IOException {
        // Each call rewrites the same cache file with 2048 zero bytes and returns its path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "danger.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file.getPath();
    }
}
