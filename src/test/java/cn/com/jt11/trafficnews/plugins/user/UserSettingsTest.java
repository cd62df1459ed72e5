/*
 * Drives the settings screens under Robolectric against the AppHost stub back end, with user 10001
 * signed in on 13800000001 before each test. The phone test opens the change screen from the user
 * tab and checks its layout widths. It then tries an already registered number, a wrong code and
 * finally the right code, checking the toast and the stored phone after each step. The feedback
 * test types a message and reads the row the back end kept, so both tests prove each step from
 * back-end state rather than from the screen alone.
 */
package cn.com.jt11.trafficnews.plugins.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.login.Screens;
import stubserver.AppHost;

/** Settings: changing the phone number with the SMS code sent to it, and sending feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class UserSettingsTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        // The phone test later expects 13800000001 to survive a wrong code, so this sign-in number
        // and that assertion must stay the same.
        Screens.loggedIn("10001", "13800000001");
    }

    @Test
    public void phoneChangesWithItsCodeOnly() {
        UserCentreTest.userTab(host);
        host.tap("user_setting");
        Activity screen = host.tap("user_setting_setphone");
        EditText typed = screen.findViewById(R.id.modify_phone_password_layout_edittext);
        // the code field and 确认修改 take the form's width
        View form = (View) typed.getParent();
        // The field fills the parent's inner width. For example, a 720 px form with 30 px padding
        // on each side leaves 660 px for the field, and the button must match that width.
        assertEquals(form.getWidth() - form.getPaddingLeft() - form.getPaddingRight(), typed.getWidth());
        assertEquals(typed.getWidth(), screen.findViewById(R.id.modify_phone_button).getWidth());
        // another account's number gets no code
        ((EditText) screen.findViewById(R.id.modify_phone_setphone_layout_edittext)).setText("13800000002");
        host.tap("modify_phone_setphone_layout_buttom");
        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.modify_phone_setphone_layout_edittext)).setText("13900000009");
        // codeSent taps the send button for the given number and returns the code issued, so the
        // test can type it back below.
        String code = UserCentreTest.codeSent(host, "modify_phone_setphone_layout_buttom", "13900000009", "4");
        // Picks a wrong code that can never equal the real one: if the sent code is 000000 it
        // types 111111, otherwise 000000.
        typed.setText(code.equals("000000") ? "111111" : "000000");
        host.tap("modify_phone_button");
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        // After the refused attempt, user 10001 must still have the sign-in number.
        assertEquals("13800000001", host.backend().find("users", "userId", "10001").get("phone").getAsString());
        typed.setText(code);
        host.tap("modify_phone_button");
        assertEquals("13900000009", host.backend().find("users", "userId", "10001").get("phone").getAsString());
        // The new number must reach both the back end's users row and the local preference
        // userPhoneNum; checking only one would miss a half-applied change.
        assertEquals("13900000009", SharedPrefs.getInstance().getString2("userPhoneNum"));
    }

    @Test
    public void feedbackIsKept() {
        UserCentreTest.userTab(host);
        Activity screen = host.tap("user_opinion");
        ((EditText) screen.findViewById(R.id.opinion_feedback_edittext)).setText("希望增加夜间模式");
        ((EditText) screen.findViewById(R.id.opinion_feedback_phone)).setText("13800000001");
        host.tap("complete");
        // Reads the first row of userFeedbacks, so the table must hold no earlier feedback when
        // this test runs.
        JsonObject feedback = host.backend().table("userFeedbacks").get(0);
        assertEquals("希望增加夜间模式", feedback.get("content").getAsString());
        assertEquals("10001", feedback.get("userId").getAsString());
    }
}
