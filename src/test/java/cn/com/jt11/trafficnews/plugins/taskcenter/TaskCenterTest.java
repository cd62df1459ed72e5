package cn.com.jt11.trafficnews.plugins.taskcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.taskcenter.activity.BindingInvitationCodeActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppHost;

/** The task centre: sign-in, tasks and coins; inviting friends and binding an invitation code. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** The user is logged in as the login screens leave it. */
    private static SharedPrefs loggedIn(String userId, String phone) {
        SharedPrefs prefs = SharedPrefs.init(RuntimeEnvironment.getApplication());
        prefs.putInt("islogin", 1);
        prefs.putString("userId", userId);
        prefs.putString("userPhoneNum", phone);
        prefs.putString("userToken", "token-" + userId);
        return prefs;
    }

    private static String accountField(String userId, String field) {
        return AppHost.backend().find("accounts", "userId", userId).get(field).getAsString();
    }

    @Test
    public void bindInvitationCode() {
        SharedPrefs prefs = loggedIn("10001", "13800000001");
        Activity screen = host.launch(BindingInvitationCodeActivity.class);
        ((EditText) screen.findViewById(R.id.activity_binding_invitation_code_edittext)).setText("JD10002");
        host.tap("activity_binding_invitation_code_submit");
        assertEquals("JD10002", accountField("10001", "superInviteCode"));
        assertEquals("JD10002", prefs.getString2("inviteCode"));
        TextView submit = screen.findViewById(R.id.activity_binding_invitation_code_submit);
        assertEquals("已绑定", submit.getText().toString());
        assertFalse(submit.isEnabled());
    }

    @Test
    public void ownOrUnknownInvitationCodeIsNotBound() {
        SharedPrefs prefs = loggedIn("10001", "13800000001");
        Activity screen = host.launch(BindingInvitationCodeActivity.class);
        EditText code = screen.findViewById(R.id.activity_binding_invitation_code_edittext);
        for (String typed : new String[]{"JD10001", "NOSUCHCODE"}) {
            code.setText(typed);
            host.tap("activity_binding_invitation_code_submit");
            assertEquals("", accountField("10001", "superInviteCode"));
            assertEquals("", prefs.getString2("inviteCode"));
            assertEquals("绑定", ((TextView) screen.findViewById(R.id.activity_binding_invitation_code_submit)).getText().toString());
        }
    }
}
