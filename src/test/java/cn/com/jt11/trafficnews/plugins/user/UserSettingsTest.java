package cn.com.jt11.trafficnews.plugins.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;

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
import stubserver.AppHost;

/** Settings: changing the phone number with its SMS code, and sending feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class UserSettingsTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        SharedPrefs.getInstance().putString("userId", "10001");
        SharedPrefs.getInstance().putString("userToken", "token-10001");
        SharedPrefs.getInstance().putString("userPhoneNum", "13800000001");
        SharedPrefs.getInstance().putInt("islogin", 1);
    }

    /** The code an SMS brought to the new number, as the back end keeps it. */
    private static void smsSent(String phone, String code) {
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("smsType", "4");
        sms.addProperty("code", code);
        host.backend().table("smsCodes").add(sms);
    }

    @Test
    public void phoneChangesWithItsCode() {
        smsSent("13900000009", "246810");
        UserCentreTest.userTab(host);
        host.tap("user_setting");
        Activity screen = host.tap("user_setting_setphone");
        ((EditText) screen.findViewById(R.id.modify_phone_setphone_layout_edittext)).setText("13900000009");
        ((EditText) screen.findViewById(R.id.modify_phone_password_layout_edittext)).setText("246810");
        host.tap("modify_phone_button");
        assertEquals("13900000009", host.backend().find("users", "userId", "10001").get("phone").getAsString());
        assertEquals("13900000009", SharedPrefs.getInstance().getString2("userPhoneNum"));
    }

    @Test
    public void wrongCodeLeavesThePhone() {
        smsSent("13900000009", "246810");
        UserCentreTest.userTab(host);
        host.tap("user_setting");
        Activity screen = host.tap("user_setting_setphone");
        ((EditText) screen.findViewById(R.id.modify_phone_setphone_layout_edittext)).setText("13900000009");
        ((EditText) screen.findViewById(R.id.modify_phone_password_layout_edittext)).setText("111111");
        host.tap("modify_phone_button");
        assertEquals("13800000001", host.backend().find("users", "userId", "10001").get("phone").getAsString());
    }

    @Test
    public void feedbackIsKept() {
        UserCentreTest.userTab(host);
        Activity screen = host.tap("user_opinion");
        ((EditText) screen.findViewById(R.id.opinion_feedback_edittext)).setText("希望增加夜间模式");
        ((EditText) screen.findViewById(R.id.opinion_feedback_phone)).setText("13800000001");
        host.tap("complete");
        JsonObject feedback = host.backend().table("userFeedbacks").get(0);
        assertEquals("希望增加夜间模式", feedback.get("content").getAsString());
        assertEquals("10001", feedback.get("userId").getAsString());
    }
}
