/*
 * Covers logging in and resetting the password in Robolectric against the stub back end. The paths
 * are the password, the SMS code behind an image check, and the study key. Helpers read the codes
 * the back end issued from its imgCodes and smsCodes tables, so a test types exactly what was
 * sent, or a value sure to differ from it. typeCode fills the one-character boxes and settles, so
 * the screen can react to a full code. Each test checks the stored login settings and whether the
 * screen finished.
 */
package cn.com.jt11.trafficnews.plugins.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.EditText;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.login.activity.ChangePasswordActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.SecretLoginActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.UserServiceAgreementActivity;
import cn.com.jt11.trafficnews.plugins.login.view.VerificationCodeView;

import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubserver.AppHost;

/** Logging in (password; SMS code with its image check), resetting the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    private static SharedPrefs prefs() {
        return Screens.prefs();
    }

    /**
     * Takes the newest image code issued to the phone; with none issued, get(-1) throws.
     */
    private static String lastImageCode(String phone) {
        List<JsonObject> codes = AppHost.backend().filter("imgCodes", "phone", phone);
        return codes.get(codes.size() - 1).get("code").getAsString();
    }

    /** Types a code into the row of one-character boxes. */
    private static void typeCode(VerificationCodeView boxes, String code) {
        // Box i gets character i, so "ab12" puts "a", "b", "1" and "2" into the first four boxes.
        // The view needs at least as many EditText children as the code has characters.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        host.settle();
    }

    /** The SMS login screen from the login screen, a second time today: the image check comes before the SMS code. */
    private static Activity smsLoginAskingTheImageCode(String phone) {
        // Today's date is stored in the same "yyyy年MM月dd日" pattern, so the SMS screen treats this
        // as a repeat visit today and asks for the image code first.
        prefs().putString("inVerifyingCodeActivityTime", new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
        passwordScreen("");
        Activity login = host.tap("login_sms");
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.login_phone_edittext, phone);
        // pass_img ticks the user agreement; without it the login button only shows "请勾选同意用户协议",
        // as the refusal test shows.
        host.tap("pass_img");
        return host.tap("login_button");
    }

    /**
     * The newest dialog on the verify screen holds the image-code boxes.
     */
    private static VerificationCodeView imageCodeBoxes(Activity verify) {
        List<Dialog> dialogs = AppHost.dialogsOf(verify);
        return dialogs.get(dialogs.size() - 1).findViewById(R.id.verifying_code_edit);
    }

    /** The latest SMS code that the back end sent to the phone for this purpose (smsType). */
    public static String lastSmsCode(String phone, String smsType) {
        // Scans every code sent to the phone and keeps the last one of the given smsType, so the
        // latest wins. In these tests "1" serves login and "2" the password change.
        List<JsonObject> codes = AppHost.backend().filter("smsCodes", "phone", phone);
        JsonObject last = null;
        for (JsonObject code : codes) {
            if (code.get("smsType").getAsString().equals(smsType)) {
                last = code;
            }
        }
        // If no code of that type was sent, last stays null and this throws.
        return last.get("code").getAsString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void changePasswordWithSmsCode() {
        // The phone is stored before the screen opens, so the password change has a phone to send
        // its SMS code to.
        prefs().putString("userPhoneNum", "13800000001");
        passwordScreen("13800000001");
        Activity screen = host.tap("tv_forget_password");
        assertTrue(screen instanceof ChangePasswordActivity);
        host.tap("change_password_sms_code_button");
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.change_password_sms_code_layout_edittext, lastSmsCode("13800000001", "2"));
        type(screen, R.id.change_password_edit_layout_edittext, "newpass99");
        host.tap("change_password_button");
        // A dialog must appear after the change, and the back end must now hold the new password
        // for account 10001.
        assertTrue(AppHost.dialogsOf(screen).size() > 0);
        assertEquals("newpass99", AppHost.backend().find("accounts", "userId", "10001").get("password").getAsString());
    }

    private static Activity passwordScreen(String phone) {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class).putExtra("phoneNum", phone));
    }

    @Test
    public void passwordLogin() {
        Activity screen = passwordScreen("13800000001");
        type(screen, R.id.et_password, "abc12345");
        host.tap("pass_img");
        host.tap("tv_ligin");
        assertEquals(1, prefs().getIntOrMinusOne("islogin"));
        assertEquals("10001", prefs().getString2("userId"));
        // The stored token must equal the one the back end keeps for user 10001.
        assertEquals(AppHost.backend().find("users", "userId", "10001").get("token").getAsString(), prefs().getString2("userToken"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void serviceAgreementOpensFromTheLoginScreen() {
        passwordScreen("");
        Activity agreement = host.tap("login_service");
        assertTrue(agreement instanceof UserServiceAgreementActivity);
        WebView page = agreement.findViewById(R.id.webview);
        assertEquals(SharedPrefs.apiUrl + "/v1/cms/resource/view/userProtocolJd.html", page.getUrl());
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsUnagreedTermsAndAWrongPassword() {
        Activity screen = passwordScreen("");
        TextView login = screen.findViewById(R.id.tv_ligin);
        // The login button stays disabled until both the account and the password are filled.
        assertFalse(login.isEnabled());
        type(screen, R.id.et_account, "13800000001");
        assertFalse(login.isEnabled());
        type(screen, R.id.et_password, "abc12345");
        assertTrue(login.isEnabled());
        host.tap("tv_ligin");
        assertEquals("请勾选同意用户协议", ShadowToast.getTextOfLatestToast());
        host.tap("pass_img");
        // With the terms agreed, a password that does not match the account gets the error toast
        // and leaves the user logged out.
        type(screen, R.id.et_password, "abc99999");
        host.tap("tv_ligin");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNotEquals(1, prefs().getIntOrMinusOne("islogin"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void smsLoginWithTheImageCheck() {
        Activity verify = smsLoginAskingTheImageCode("13800000009");
        // The code is typed in lower case, so passing shows the check accepts a lower-case entry;
        // the dialog then closes.
        typeCode(imageCodeBoxes(verify), lastImageCode("13800000009").toLowerCase());
        assertTrue(AppHost.dialogsOf(verify).isEmpty());
        // The SMS code boxes sit on the screen itself, not in a dialog; follow then picks up the
        // screen that opens after login.
        typeCode(verify.findViewById(R.id.verifying_code_edit), lastSmsCode("13800000009", "1"));
        host.follow();
        assertEquals(1, prefs().getIntOrMinusOne("islogin"));
        assertEquals("13800000009", prefs().getString2("userPhoneNum"));
        assertEquals(AppHost.backend().find("users", "phone", "13800000009").get("userId").getAsString(), prefs().getString2("userId"));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void wrongImageOrSmsCodeIsRefused() {
        Activity verify = smsLoginAskingTheImageCode("13800000001");
        String image = lastImageCode("13800000001");
        // The typed code is sure to differ from the real one: "BBBB" if the real one is "AAAA",
        // otherwise "AAAA".
        typeCode(imageCodeBoxes(verify), image.equals("AAAA") ? "BBBB" : "AAAA");
        assertEquals("验证码错误", ((TextView) AppHost.dialogsOf(verify).get(0).findViewById(R.id.verifying_code_submit_prompt)).getText().toString());
        // A wrong image code must not make the back end send any SMS code.
        assertTrue(AppHost.backend().filter("smsCodes", "phone", "13800000001").isEmpty());
        typeCode(imageCodeBoxes(verify), lastImageCode("13800000001"));
        String sms = lastSmsCode("13800000001", "1");
        // The same trick as above, on the six-digit SMS code: a wrong code leaves the user logged
        // out and the screen open.
        typeCode(verify.findViewById(R.id.verifying_code_edit), sms.equals("000000") ? "111111" : "000000");
        assertNotEquals(1, prefs().getIntOrMinusOne("islogin"));
        assertFalse(verify.isFinishing());
    }

    @Test
    public void studyKeyLogin() {
        passwordScreen("");
        Activity screen = host.tap("login_secret");
        assertTrue(screen instanceof SecretLoginActivity);
        type(screen, R.id.et_account, "13800000008");
        // Sends the SMS code that is entered before the key.
        host.tap("login_sms_buttom");
        type(screen, R.id.login_sms_edittext, lastSmsCode("13800000008", "1"));
        host.tap("pass_img");
        // a mistyped key is refused, and the SMS code still serves
        type(screen, R.id.et_password, "XX2026A009");
        host.tap("tv_ligin");
        assertEquals("秘钥不存在", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_password, "XX2026A001");
        host.tap("tv_ligin");
        // btn_left confirms the dialog that follows a valid key, which completes the login.
        host.tap("btn_left");
        assertEquals(1, prefs().getIntOrMinusOne("islogin"));
        // The key login stores studentPlatform "2", and the back end marks the key as used.
        assertEquals("2", prefs().getString2("studentPlatform"));
        assertTrue(AppHost.backend().find("studyKeys", "keyNumber", "XX2026A001").get("used").getAsBoolean());
        assertTrue(screen.isFinishing());
    }
}
