/*
 * Tests the user information screen, reached by tapping the head view on the user tab, under
 * Robolectric. Every test signs in user 10001 and drives the screen through the shared AppHost
 * rule. Each test then checks both the views and the stub back end's tables. Edits go through
 * dialogs: the newest is the last entry in AppHost.dialogsOf. The back end only sees a save after
 * leave sends a Back key pair and settles. One test skips the screen and drives
 * CheckingInfoPresenter directly, recording the callback method names through a dynamic proxy.
 */
package cn.com.jt11.trafficnews.plugins.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.data.presenter.checkinginfo.CheckingInfoPresenter;
import cn.com.jt11.trafficnews.module.user.data.remote.checkinfo.CheckingInformationCallback;
import cn.com.jt11.trafficnews.plugins.user.activity.UserInformationActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.information.UserInformation;
import stubserver.AppHost;

/** One's information, opened from the user tab: loaded from the back end, edited (name, city, avatar), and saved on leaving the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class UserInformationTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        // Runs before each test, so the back-end lookups keyed on userId 10001 below match the
        // signed-in user.
        AppHost.signIn("10001");
    }

    @Test
    public void editedNameIsSavedOnLeaving() {
        UserCentreTest.userTab(host);
        Activity screen = host.tap("user_head");
        // These values are what the screen loaded for user 10001 before any edit.
        assertEquals("交道用户", ((TextView) screen.findViewById(R.id.user_information_name_text)).getText().toString());
        assertEquals("北京市东城区", ((TextView) screen.findViewById(R.id.user_information_city_text)).getText().toString());

        host.tap("user_information_name");
        // More than one dialog can be attached to the screen, so the name editor is taken as the
        // last one in the list.
        List<Dialog> dialogs = AppHost.dialogsOf(screen);
        ((EditText) dialogs.get(dialogs.size() - 1).findViewById(R.id.comment_edit)).setText("安全驾驶");
        // Sending updates the label and the locally stored username straight away, but the back
        // end is only written when the screen is left.
        host.tap("comment_send");
        assertEquals("安全驾驶", ((TextView) screen.findViewById(R.id.user_information_name_text)).getText().toString());
        // the name one's new comments carry
        assertEquals("安全驾驶", SharedPrefs.getInstance().getString2("username"));

        leave(screen);
        // Leaving the screen changes the users row, and the user tab it returns to shows the new
        // name as well.
        assertEquals("安全驾驶", host.backend().find("users", "userId", "10001").get("nickName").getAsString());
        assertEquals("安全驾驶", UserCentreTest.text(host.follow(), R.id.user_name));
    }

    /** The Back key, as the system delivers it (the screen saves on its key down). */
    private static void leave(Activity screen) {
        // The screen saves on key down, and the up event completes the pair as the system would
        // send it. Settling afterwards lets the save be answered before callers read the back end.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle();
    }

    /** The views of this type under the root, in the order they are laid out (e.g. a picker's wheels). */
    public static <T extends View> List<T> viewsOf(View root, Class<T> type, List<T> found) {
        // Pre-order, depth-first: a matching root is added before its descendants, so the list
        // follows layout order. A matching ViewGroup is still searched. The same list collects and
        // is returned, so callers pass a fresh empty one.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                viewsOf(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    @Test
    public void cityPickedFromTheAreas() {
        UserCentreTest.userTab(host);
        Activity screen = host.tap("user_head");
        host.tap("user_information_city");
        List<Dialog> dialogs = AppHost.dialogsOf(screen);
        // The search starts at the dialog's decor view so that both the wheels and the dialog's
        // buttons are found.
        View picker = dialogs.get(dialogs.size() - 1).getWindow().getDecorView();
        // Only the first wheel in layout order changes, to index 1; the city text and area number
        // expected below follow from that with the other wheels left as they were.
        viewsOf(picker, NumberPicker.class, new ArrayList<>()).get(0).setValue(1);
        // The confirm button has no id used here, so it is picked by its label; every button with
        // that label is clicked.
        for (Button button : viewsOf(picker, Button.class, new ArrayList<>())) {
            if (button.getText().toString().equals("确定")) {
                button.performClick();
            }
        }
        assertEquals("上海市上海市黄浦区", ((TextView) screen.findViewById(R.id.user_information_city_text)).getText().toString());
        leave(screen);
        // The area number lands in the userProfiles table rather than in users.
        assertEquals("310101", host.backend().find("userProfiles", "userId", "10001").get("areaNo").getAsString());
    }

    @Test
    public void avatarUploadedAndSaved() throws Exception {
        // A real 40x40 PNG is written to the cache directory so that the upload reads an actual
        // image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserCentreTest.userTab(host);
        Activity screen = host.tap("user_head");
        // the device's image picker answers with the chosen photo
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        ((UserInformationActivity) screen).onActivityResult(101, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", chosen));
        // The host is settled between the picker's result and the Back key, so the upload is done
        // before the screen saves.
        host.settle();
        leave(screen);
        String fileId = host.backend().find("users", "userId", "10001").get("headImgId").getAsString();
        // The head image id the back end stored must equal the one kept locally, and it must name
        // exactly one row in files.
        assertEquals(fileId, SharedPrefs.getInstance().getString2("userheadimg"));
        assertEquals(1, host.backend().filter("files", "fileId", fileId).size());
    }

    @Test
    public void aCheckingInfoSubmissionTheBackEndRefusesIsToldAsFailed() {
        // the calls the screen hears, by name (the back end has no endpoint for this submission)
        List<String> heard = new ArrayList<>();
        // The proxy implements every interface method by recording its name and returning null, so
        // the assertion shows exactly which callbacks fired and how often.
        CheckingInformationCallback view = (CheckingInformationCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CheckingInformationCallback.class}, (proxy, method, args) -> {
                    heard.add(method.getName());
                    return null;
                });
        UserInformation information = new UserInformation();
        // The submitted object is minimal: a fresh UserInformation whose only content is an empty
        // body.
        information.setBody(new UserInformation.BodyBean());
        new CheckingInfoPresenter(view).submitCheckingInfo(SharedPrefs.apiUrl + "/uc/user/education", information);
        host.settle();
        // Exactly one call is heard, the failure one, and no success callback follows it.
        assertEquals(Arrays.asList("onSubmitCheckInfoFailed"), heard);
    }
}
