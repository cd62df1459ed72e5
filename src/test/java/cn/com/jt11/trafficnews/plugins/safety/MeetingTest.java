/*
 * Tests the meeting screens under Robolectric through the shared AppHost rule, signing in before
 * each test as SupervisedCheckTest.signedIn does. The first test goes from a safety message to its
 * meeting's detail, checks the content and captions, and attaches a photo through the picker
 * result. It then signs through the signature pad and checks the backend's stored meeting and
 * member rows, and finally opens an annex in the reader dialog. The second test opens an ended
 * meeting from the meeting list and sends an open one to the camera with its ids. The third
 * uploads a small file through FaceImageUploader and waits for its callback.
 */
package cn.com.jt11.trafficnews.plugins.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.face.upload.FaceImageUploader;
import cn.com.jt11.trafficnews.plugins.face.camera.CameraActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.MeetingActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.MeetingDetailActivity;
import cn.com.jt11.trafficnews.plugins.safety.activity.SafeMessageActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.userinfo.UploadHeaderCallback;
import stubserver.AppHost;

/**
 * Meetings: a safety message opens its meeting, with its content and annexes; the host adds a
 * photo, and signs the meeting, which then shows as signed; an annex opens in the file reader.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    /**
     * The same AppHost serves as class rule and as per-test rule.
     */
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        SupervisedCheckTest.signedIn();
    }

    @Test
    public void messageOpensMeetingWherePhotoIsAddedAndSigned() throws IOException {
        Activity messages = host.launch(SafeMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        // The message list holds three messages, and row 0 leads to the meeting with id m1 that is
        // checked below.
        assertEquals(3, list.getAdapter().getItemCount());
        SupervisedCheckTest.row(list, 0).performClick();
        Activity meeting = host.follow();
        assertTrue(meeting instanceof MeetingDetailActivity);
        assertTrue(shown(meeting, "十二月安全例会"));
        assertTrue(shown(meeting, "冬季行车安全注意事项"));
        // an offline meeting's time, place, presenter and recorder have their captions
        for (String caption : new String[]{"会议时间：", "会议地点：", "主持人：", "记录人："}) {
            assertTrue(caption, shown(meeting, caption));
        }
        // The meeting has exactly one annex, which is opened at the end of the test.
        assertEquals(1, ((RecyclerView) meeting.findViewById(R.id.annex_recyclerview)).getAdapter().getItemCount());

        RecyclerView photos = meeting.findViewById(R.id.photo_recyclerview);
        // Before the upload the photo list has two rows. Row 1 opens the picker; after one photo
        // the list has three rows and the stored meeting two photos.
        assertEquals(2, photos.getAdapter().getItemCount());
        SupervisedCheckTest.row(photos, 1).findViewById(R.id.photo).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo());
        shadowOf(meeting).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", picked));
        // The wait lets the upload and the list refresh finish before the backend is read.
        host.waitFor(() -> photos.getAdapter().getItemCount() == 3);
        JsonObject stored = host.backend().find("meetings", "id", "m1");
        assertEquals(2, stored.getAsJsonArray("photos").size());
        // The new photo is the second stored entry, with its file type taken from the file's .jpg
        // extension.
        assertEquals("jpg", stored.getAsJsonArray("photos").get(1).getAsJsonObject().get("fileType").getAsString());

        // The sign button is enabled only until the member has signed; it is checked again after
        // signing.
        assertTrue(meeting.findViewById(R.id.sign).isEnabled());
        host.tap("sign");
        host.draw("car_log_autograph_signature");
        // Completing the signature returns to the meeting detail rather than to a new screen.
        assertTrue(host.tap("car_log_autograph_complete") instanceof MeetingDetailActivity);
        // The first member row of meeting m1 now carries isSign 1.
        assertEquals(1, host.backend().filter("meetingMembers", "meetingId", "m1").get(0).get("isSign").getAsInt());
        assertFalse(meeting.findViewById(R.id.sign).isEnabled());

        // The annex, downloaded, opens in X5's file reader, which offers the apps that read it.
        SupervisedCheckTest.row(meeting.findViewById(R.id.annex_recyclerview), 0).performClick();
        // Settling lets the annex download finish before the reader's dialog is looked for.
        host.settle();
        List<Dialog> dialogs = AppHost.dialogsOf(meeting);
        ArrayList<View> reader = new ArrayList<>();
        // The reader is the newest dialog of the meeting screen, found by text it shows.
        dialogs.get(dialogs.size() - 1).getWindow().getDecorView().findViewsWithText(reader, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(reader.isEmpty());
    }

    @Test
    public void meetingListOpensDetailAndAsksForAPhotoBeforeEntering() {
        Activity meetings = host.launch(MeetingActivity.class);
        RecyclerView list = meetings.findViewById(R.id.recyclerview);
        // Row 1 is an ended meeting, whose extra layout shows. Row 2 is an open one, whose photo
        // button shows.
        assertEquals(3, list.getAdapter().getItemCount());
        View ended = SupervisedCheckTest.row(list, 1);
        assertEquals(View.VISIBLE, ended.findViewById(R.id.layout).getVisibility());
        ended.findViewById(R.id.detail).performClick();
        Activity detail = host.follow();
        assertTrue(detail instanceof MeetingDetailActivity);
        assertTrue(shown(detail, "十一月安全例会"));
        // Going back returns to the meeting list, so `list` is still the live list for row 2.
        host.back();

        View open = SupervisedCheckTest.row(list, 2);
        assertEquals(View.VISIBLE, open.findViewById(R.id.photo).getVisibility());
        open.findViewById(R.id.photo).performClick();
        // The photo button opens a dialog whose left button starts the camera.
        Activity camera = host.tap("btn_left");
        assertTrue(camera instanceof CameraActivity);
        // The camera receives the meeting's id as meetingId and the row's own id as id, which are
        // different values.
        assertEquals("mt3", camera.getIntent().getStringExtra("meetingId"));
        assertEquals("m3", camera.getIntent().getStringExtra("id"));
        // a permission request broken off hands back empty arrays
        camera.onRequestPermissionsResult(99, new String[0], new int[0]);
        assertFalse(camera.isFinishing());
    }

    @Test
    public void aFacePhotoTooSmallToCompressIsUploaded() throws IOException {
        // The anonymous callback cannot assign a local, so the result goes through a one-element
        // array.
        String[] url = new String[1];
        new FaceImageUploader().compressAndUpload(RuntimeEnvironment.getApplication(), photo(), new UploadHeaderCallback() {
            public void onStart() {
            }

            public void onError(String msg) {
                // An error message also fills the slot, so the wait below ends on failure too, and
                // the assertion then prints that message.
                url[0] = msg;
            }

            public void onSuccess(UserUpLoadHeaderBean bean) {
                url[0] = bean.getData().getFileUrl();
            }

            public void onComplete() {
            }
        });
        host.waitFor(() -> url[0] != null);
        // The URL must point at the backend's file path.
        assertTrue(url[0], url[0].contains("/files/"));
    }

    private static boolean shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static String photo() throws IOException {
        // Writes 2048 zero bytes to the same cache file on every call and returns its path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "meeting.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file.getPath();
    }
}
