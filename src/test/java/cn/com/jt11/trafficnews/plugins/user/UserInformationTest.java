package cn.com.jt11.trafficnews.plugins.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.activity.UserInformationActivity;
import stubserver.AppHost;

/** One's information: loaded from the back end, edited, and saved on leaving the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class UserInformationTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        SharedPrefs.getInstance().putString("userId", "10001");
        SharedPrefs.getInstance().putString("userToken", "token-10001");
        SharedPrefs.getInstance().putInt("islogin", 1);
    }

    @Test
    public void editedNameIsSavedOnLeaving() {
        Activity screen = host.launch(UserInformationActivity.class);
        assertEquals("交道用户", ((TextView) screen.findViewById(R.id.user_information_name_text)).getText().toString());
        assertEquals("北京市东城区", ((TextView) screen.findViewById(R.id.user_information_city_text)).getText().toString());

        host.tap("user_information_name");
        List<Dialog> dialogs = AppHost.dialogsOf(screen);
        ((EditText) dialogs.get(dialogs.size() - 1).findViewById(R.id.comment_edit)).setText("安全驾驶");
        host.tap("comment_send");
        assertEquals("安全驾驶", ((TextView) screen.findViewById(R.id.user_information_name_text)).getText().toString());

        // The Back key, as the system delivers it (the screen saves on its key down).
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertEquals("安全驾驶", host.backend().find("users", "userId", "10001").get("nickName").getAsString());
    }
}
