/*
 * Robolectric tests of the task centre and the screens it leads to (inviting friends, binding an
 * invitation code, binding WeChat, the wallet), run against the stub back end held by AppHost.
 * Each test logs user 10001 in with Screens.loggedIn. It then opens the centre either directly or
 * from the home screen's user tab, acts through host taps and row buttons, and checks both the
 * texts on screen and the back-end tables that the action should change (accounts, signIns,
 * jtbRecords, userWechatBindings). Two tests call a presenter directly to check the order of its
 * view callbacks. WeChat's side of a binding is played by the WXEntryTest helpers, which the test
 * calls after the confirmation dialog.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.Screens;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.taskcenter.activity.BindingInvitationCodeActivity;
import cn.com.jt11.trafficnews.plugins.taskcenter.activity.InvitingFriendsActivity;
import cn.com.jt11.trafficnews.plugins.taskcenter.activity.TaskCenterActivity;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.presenter.binding.BindInvitePresenter;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.view.binding.SignInView;
import cn.com.jt11.trafficnews.wxapi.WXEntryActivity;
import cn.com.jt11.trafficnews.wxapi.WXEntryTest;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.AppHost;

/** The task centre: sign-in, tasks and coins; inviting friends and binding an invitation code. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {
    /**
     * One AppHost instance serves as both the class rule and the per-test rule; its back end is
     * read statically through AppHost.backend().
     */
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /**
     * Returns one field, as a string, of the account row whose userId matches. find returns null
     * when no row matches, so a missing account ends in a NullPointerException here rather than a
     * failed assertion.
     */
    private static String accountField(String userId, String field) {
        return AppHost.backend().find("accounts", "userId", userId).get(field).getAsString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** The user 10001 has signed in today. */
    private static void signedInToday() {
        // A signIns row with today's ISO date (yyyy-MM-dd from LocalDate) is what stands for user
        // 10001 having signed in today; the callers add it before the centre loads.
        JsonObject signIn = new JsonObject();
        signIn.addProperty("userId", "10001");
        signIn.addProperty("date", LocalDate.now().toString());
        AppHost.backend().table("signIns").add(signIn);
    }

    /** The task centre as the user tab of the home screen opens it. */
    private static Activity taskCentreFromTheUserTab() {
        // The home screen is launched and tab 4, the user tab, is selected by hand.
        Activity home = host.launch(MainActivity.class);
        ((TabLayout) home.findViewById(R.id.main_bottom_tablayout)).getTabAt(4).select();
        // settle lets the user tab build its content before its task-centre entry is tapped.
        host.settle();
        Activity centre = host.tap("user_mission_center");
        // Fails early if the entry led somewhere other than the task centre.
        assertTrue(centre instanceof TaskCenterActivity);
        return centre;
    }

    @Test
    public void dailySignInEarnsTheCoinsOfTheDay() {
        Screens.loggedIn("10001", "13800000001");
        Activity centre = taskCentreFromTheUserTab();
        // The starting texts and counts come from the seeded back end: one friend, no coins yet
        // today, 7 days in the weekly sign-in row, 5 daily tasks and 2 exclusive ones.
        assertEquals("好友 1", text(centre, R.id.taskcenter_fragment_friend));
        assertEquals("今日获得交通币 0", text(centre, R.id.taskcenter_fragment_today_jtb));
        assertEquals(7, list(centre, R.id.taskcenter_fragment_successive_signin_recycle).getAdapter().getItemCount());
        assertEquals(5, list(centre, R.id.taskcenter_fragment_daily_task_recycle).getAdapter().getItemCount());
        assertEquals(2, list(centre, R.id.taskcenter_fragment_exclusive_task_recycle).getAdapter().getItemCount());
        // Signing in turns the button to 已签到 and starts a one-day streak for the week.
        host.tap("taskcenter_fragment_successive_signin_ok");
        assertEquals("已签到", text(centre, R.id.taskcenter_fragment_successive_signin_ok));
        assertEquals("本周已经连续签到 1天", text(centre, R.id.taskcenter_fragment_successive_signin));
        // The reward is read back from the jtbRecords row the sign-in made rather than fixed in
        // the test; taking the first row relies on the sign-in being the user's only record.
        int reward = AppHost.backend().filter("jtbRecords", "userId", "10001").get(0).get("jtb").getAsInt();
        assertEquals("今日获得交通币 " + reward, text(centre, R.id.taskcenter_fragment_today_jtb));
    }

    @Test
    public void signedInTodayOrLoggedOutCannotSignIn() {
        Screens.loggedIn("10001", "13800000001");
        // The row is added before launching, so the centre's first load already sees today's
        // sign-in.
        signedInToday();
        Activity centre = host.launch(TaskCenterActivity.class);
        TextView button = centre.findViewById(R.id.taskcenter_fragment_successive_signin_ok);
        assertEquals("已签到", button.getText().toString());
        // Once signed in today, the button reads 已签到 and takes no taps.
        assertFalse(button.isClickable());

        // islogin 0 in the prefs makes the user a guest; the signIns row is left in place.
        Screens.prefs().putInt("islogin", 0);
        centre = host.launch(TaskCenterActivity.class);
        // A guest's tap on the sign-in button leads to the password login screen.
        assertTrue(host.tap("taskcenter_fragment_successive_signin_ok") instanceof PasswordActivity);
        // Only the seeded row exists, so neither the signed-in state nor the guest state added a
        // second sign-in.
        assertEquals(1, AppHost.backend().filter("signIns", "userId", "10001").size());
    }

    @Test
    public void inviteFriendsShowsMyCodeAndTheFriendsWhoBoundIt() {
        Screens.loggedIn("10001", "13800000001");
        Activity centre = host.launch(TaskCenterActivity.class);
        RecyclerView daily = list(centre, R.id.taskcenter_fragment_daily_task_recycle);
        // Daily task 3 is 邀请好友; its button is clicked directly on the row, and host.follow returns
        // the screen that the click started.
        assertEquals("邀请好友", ((TextView) daily.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.daily_task_recycle_item_taskname)).getText().toString());
        daily.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.daily_task_recycle_item_button).performClick();
        Activity invite = host.follow();
        assertTrue(invite instanceof InvitingFriendsActivity);
        // The user's own code, JD10001, is shown together with the two friends who bound it.
        assertEquals("JD10001", text(invite, R.id.activity_inviting_friends_invitation_code));
        RecyclerView friends = list(invite, R.id.activity_inviting_friends_list_recycle);
        assertEquals(2, friends.getAdapter().getItemCount());
        host.tap("activity_inviting_friends_copy");
        // The copy button puts the code on the system clipboard, where it is the first item of the
        // primary clip.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JD10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bindInvitationCode() {
        // loggedIn returns the prefs it wrote, which are kept so the stored invite code can be
        // checked afterwards.
        SharedPrefs prefs = Screens.loggedIn("10001", "13800000001");
        Activity centre = host.launch(TaskCenterActivity.class);
        RecyclerView special = list(centre, R.id.taskcenter_fragment_exclusive_task_recycle);
        // Exclusive task 1 is 绑定邀请码, and its button opens the binding screen.
        assertEquals("绑定邀请码", ((TextView) special.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.daily_task_recycle_item_taskname)).getText().toString());
        special.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.daily_task_recycle_item_button).performClick();
        Activity screen = host.follow();
        assertTrue(screen instanceof BindingInvitationCodeActivity);
        ((EditText) screen.findViewById(R.id.activity_binding_invitation_code_edittext)).setText("JD10002");
        host.tap("activity_binding_invitation_code_submit");
        // A successful binding is stored twice: on the back end as the account's superInviteCode,
        // and in the prefs as inviteCode.
        assertEquals("JD10002", accountField("10001", "superInviteCode"));
        assertEquals("JD10002", prefs.getString2("inviteCode"));
        TextView submit = screen.findViewById(R.id.activity_binding_invitation_code_submit);
        assertEquals("已绑定", submit.getText().toString());
        // The button then reads 已绑定 and is disabled, so a second code cannot be sent from this
        // screen.
        assertFalse(submit.isEnabled());
    }

    @Test
    public void bindInvitePresenterEndsWithTheViewsCompletion() {
        Screens.loggedIn("10001", "13800000001");
        // Each callback appends one word to heard, so a single assertion checks both which
        // callbacks ran and in what order.
        List<String> heard = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "10001");
        params.put("superInviteCode", "JD10002");
        new BindInvitePresenter(new SignInView() {
            @Override
            public void onSignInSuccess(SignInBean signInBean) {
                heard.add("bound " + signInBean.getResultCode());
            }

            @Override
            public void onError(String failMsg) {
                heard.add("failed");
            }

            @Override
            public void onComplete() {
                heard.add("ended");
            }
        }).bindInvite(SharedPrefs.apiUrl + "/uc/binding/bindingInviteCode", params);
        // settle lets the request finish and the callbacks run before heard is checked.
        host.settle();
        // Success with result code 1000 is expected, followed by onComplete; onError must not run
        // at all.
        assertEquals(Arrays.asList("bound 1000", "ended"), heard);
    }

    @Test
    public void bindingWeChatEarnsItsReward() throws ReflectiveOperationException {
        Screens.loggedIn("10001", "13800000001");
        // A second WeChat account is copied from the one that answers wx-auth-code-1, with its own
        // code and openid, so the openid stored by this binding shows which answer was used.
        JsonObject weChatUser = AppHost.backend().find("wxAccounts", "code", "wx-auth-code-1").deepCopy();
        weChatUser.addProperty("code", "wx-auth-code-7");
        weChatUser.addProperty("openid", "wx-openid-7");
        AppHost.backend().table("wxAccounts").add(weChatUser);
        WXEntryTest.weChatInstalled();
        // signed in today already (the centre signs in on its reload otherwise)
        signedInToday();
        // The centre is opened through the user tab, as in the sign-in test.
        Activity centre = taskCentreFromTheUserTab();
        RecyclerView special = list(centre, R.id.taskcenter_fragment_exclusive_task_recycle);
        // Exclusive task 0 is the WeChat binding; its button brings up the dialog that asks to
        // open WeChat, and the dialog's define button confirms it.
        special.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.daily_task_recycle_item_button).performClick();
        host.tapOut("open_third_part_dialog_define");
        // WeChat's answer to the sign-in request
        SendAuth.Resp resp = new SendAuth.Resp();
        // The code has to match the account added above, so the back end resolves it to
        // wx-openid-7.
        resp.code = "wx-auth-code-7";
        WXEntryTest.weChatAnswers(resp, WXEntryActivity.class);
        host.follow();
        // The expected reward is read from the taskRules row whose code is "9", so the test
        // follows the seeded amount.
        int reward = AppHost.backend().find("taskRules", "code", "9").get("jtb").getAsInt();
        // The reward is shown in a custom toast view as "+N JTB", and the same amount appears as
        // today's coins.
        assertEquals("+" + reward + "JTB", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.get_cion_jtb)).getText().toString());
        assertEquals("今日获得交通币 " + reward, text(centre, R.id.taskcenter_fragment_today_jtb));
        assertEquals("wx-openid-7", AppHost.backend().find("userWechatBindings", "userId", "10001").get("wxOpenId").getAsString());
        // Exclusive task 0's button then reads 已绑定.
        assertEquals("已绑定", ((TextView) special.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.daily_task_recycle_item_button)).getText().toString());
    }

    @Test
    public void weChatBoundFromTheWithdrawScreenIsBoundThereOnly() throws ReflectiveOperationException {
        Screens.loggedIn("10001", "13800000001");
        WXEntryTest.weChatInstalled();
        Activity centre = taskCentreFromTheUserTab();
        // the centre's own binding left: WeChat opened, then its spinner closed with Back
        list(centre, R.id.taskcenter_fragment_exclusive_task_recycle).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.daily_task_recycle_item_button).performClick();
        // Unlike the test above, no WeChat answer follows this confirmation; Back closes the
        // waiting spinner, and the centre's binding is left without an answer.
        host.tapOut("open_third_part_dialog_define");
        host.back();
        RecyclerView daily = list(centre, R.id.taskcenter_fragment_daily_task_recycle);
        // Daily task 4 is 我的钱包, and its button opens the wallet.
        assertEquals("我的钱包", ((TextView) daily.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.daily_task_recycle_item_taskname)).getText().toString());
        daily.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.daily_task_recycle_item_button).performClick();
        host.follow();
        // From the wallet: withdraw, choose RMB income, choose WeChat, ask to bind in the binding
        // dialog, and confirm opening WeChat.
        host.tap("user_wallet_withdraw");
        host.tap("put_forward_rmb_income");
        host.tap("income_dialog_wx");
        host.tap("income_binding_dialog_binding");
        host.tapOut("open_third_part_dialog_define");
        SendAuth.Resp resp = new SendAuth.Resp();
        // This answer carries the seeded code, which the back end resolves to wx-openid-1.
        resp.code = "wx-auth-code-1";
        WXEntryTest.weChatAnswers(resp, WXEntryActivity.class);
        host.follow();
        // Exactly one request reached the bindingWx path: only the withdraw screen's binding was
        // sent, and the centre's unanswered binding sent none.
        assertEquals(1, AppHost.backend().calls().stream().filter(call -> call.path.endsWith("/jtb/aliPayWeChat/bindingWx")).count());
        assertEquals("wx-openid-1", AppHost.backend().find("userWechatBindings", "userId", "10001").get("wxOpenId").getAsString());
    }

    @Test
    public void ownOrUnknownInvitationCodeIsNotBound() {
        SharedPrefs prefs = Screens.loggedIn("10001", "13800000001");
        Activity screen = host.launch(BindingInvitationCodeActivity.class);
        EditText code = screen.findViewById(R.id.activity_binding_invitation_code_edittext);
        // The user's own code and a code that no account has are tried in turn on the same screen.
        // After each one, the account and the prefs must still have no code, and the button must
        // still read 绑定.
        for (String typed : new String[]{"JD10001", "NOSUCHCODE"}) {
            code.setText(typed);
            host.tap("activity_binding_invitation_code_submit");
            assertEquals("", accountField("10001", "superInviteCode"));
            assertEquals("", prefs.getString2("inviteCode"));
            assertEquals("绑定", ((TextView) screen.findViewById(R.id.activity_binding_invitation_code_submit)).getText().toString());
        }
    }
}
