/*
 * Robolectric tests, run with MainApplication, of the home screen's user tab and the screens
 * reached from it: the account summary, red dots, the wallet and coin conversion, message boxes
 * and their settings, follows, web pages, the password, version checks, logout and account
 * cancellation. A @Before logs user 10001 in for every test. Each test opens the tab with userTab,
 * moves on with host taps on view id names and with tapRow on list rows, and then compares screen
 * texts, toasts and the stub back end's tables. The static helpers (userTab, tapRow, row, text,
 * codeSent, rows, loaded) are package-visible. Three tests drive a presenter or request object
 * directly and record its callbacks, to check that each request ends with the view's last call.
 */
package cn.com.jt11.trafficnews.plugins.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.api.followstatus.FollowStatusRequest;
import cn.com.jt11.trafficnews.follow3.FollowPresenter;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.views.newsfollow.FollowStatusView;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.LoginTest;
import cn.com.jt11.trafficnews.plugins.login.Screens;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.CommentMessageActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.CompanyMessageActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.FansMessageActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.GoodMessageActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.HomePageActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.SettingActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;
import cn.com.jt11.trafficnews.verificationcode.VerificationCodePresenter;
import cn.com.jt11.trafficnews.views.verificationcode.VerificationCodeView2;
import stubserver.AppHost;

/** The user tab of the home screen, and the jobs that start from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class UserCentreTest {
    /**
     * One AppHost instance is both the class rule and the per-test rule, and the tests reach its
     * back end through it.
     */
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        // Runs before each test, so every test starts as 10001 logged in; a test that needs a
        // guest or another user overwrites the prefs afterwards.
        Screens.loggedIn("10001", "13800000001");
    }

    /** The home screen on its user tab (it opens on the tab it was left on). */
    static Activity userTab(AppHost host) {
        // Storing position 4 before the launch makes the home screen open straight on its user
        // tab, with no tap on the tab bar.
        SharedPrefs.getInstance().putInt("mainBottomposition", 4);
        return host.launch(MainActivity.class);
    }

    /** Taps the list's row at this position. */
    static Activity tapRow(AppHost host, Activity screen, int listId, int position) {
        // The row comes from row(), which lays the list out first; if no row has been laid out at
        // that position the holder is null and the click throws.
        row(screen, listId, position).itemView.performClick();
        return host.follow();
    }

    /** The list's row at this position, after laying the list out as a screen would. */
    static RecyclerView.ViewHolder row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // The list is measured and laid out at exactly 720 by 4000 pixels, tall enough that rows
        // well below a phone's height get views; findViewHolderForAdapterPosition finds only rows
        // that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the button that sends an SMS code: the code that the back end sent to the phone, for this purpose (smsType). */
    static String codeSent(AppHost host, String button, String phone, String smsType) {
        // The tap must toast 已发送 before the code is read; LoginTest.lastSmsCode then gives the
        // latest code the back end sent to this phone for this smsType.
        host.tap(button);
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        return LoginTest.lastSmsCode(phone, smsType);
    }

    static int rows(Activity screen, int listId) {
        // Counts the adapter's items, which can include headings as well as records, as the
        // conversion test shows.
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void centreShowsOnesAccount() {
        Activity home = userTab(host);
        // The seeded account: its name, 1500 JTB and 30 in money.
        assertEquals("交道用户", text(home, R.id.user_name));
        assertEquals("1500", text(home, R.id.user_jtb_num));
        assertEquals("30", text(home, R.id.user_rmb_num));
    }

    @Test
    public void redDotsUntilOnesPublishAndTrackedSpecialAreOpened() {
        Activity home = userTab(host);
        // Both red dots show at the start.
        assertEquals(View.VISIBLE, home.findViewById(R.id.user_publish_red).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.user_track_red).getVisibility());
        // Opening row 0 of one's own publish list and then row 0 of the tracked list clears both
        // dots. The two backs after each opening leave the row and then the list, so the tab shows
        // again.
        tapRow(host, host.tap("user_publish"), R.id.home_page_news_recycle, 0);
        host.back();
        host.back();
        tapRow(host, host.tap("user_track"), R.id.track_recycle, 0);
        host.back();
        home = host.back();
        assertEquals(View.GONE, home.findViewById(R.id.user_publish_red).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.user_track_red).getVisibility());
        // a new article in the followed special
        JsonObject news = host.backend().find("news", "specialId", "s1").deepCopy();
        // A copy of special s1's article with the new id 4101 stands for a new article in the
        // followed special.
        news.addProperty("id", "4101");
        host.backend().table("news").add(news);
        // On reopening the tab only the track dot comes back; the publish dot stays hidden.
        home = userTab(host);
        assertEquals(View.VISIBLE, home.findViewById(R.id.user_track_red).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.user_publish_red).getVisibility());
    }

    @Test
    public void loggingOutHidesTheRedDots() {
        userTab(host);
        host.tap("user_setting");
        // Logging out from the settings returns to the home screen, where the publish count is 0
        // and both dots are hidden.
        Activity home = host.tap("outlogin");
        assertEquals("0", text(home, R.id.user_publish_num));
        assertEquals(View.GONE, home.findViewById(R.id.user_publish_red).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.user_track_red).getVisibility());
    }

    @Test
    public void aGuestIsSentToLogIn() {
        // Overwrites the login made in @Before, so the wallet tap leads to the password screen.
        SharedPrefs.getInstance().putInt("islogin", 0);
        userTab(host);
        assertEquals(PasswordActivity.class, host.tap("user_wallet_all").getClass());
    }

    @Test
    public void jtbConvertedToMoneyAndRecorded() {
        userTab(host);
        // The number of wallet records is taken before converting, so the later check does not
        // depend on how many were seeded.
        int records = rows(host.tap("user_wallet_all"), R.id.user_wallet_tab_fragment_recycle);
        Activity convert = host.tap("user_wallet_jtb_convert");
        // The conversion option at row 1 is chosen and confirmed in the dialog.
        tapRow(host, convert, R.id.user_jtb_convert_recycle, 1);
        host.tap("user_jtb_convert_button");
        host.tap("jtb_convert_dialog_define");
        Activity wallet = host.back();
        // the JTB records: the conversion under today's heading
        assertEquals(records + 2, rows(wallet, R.id.user_wallet_tab_fragment_recycle));
        // Worked numbers: 1500 JTB less 500 leaves 1000, and 30 plus 5 gives 35, so option 1
        // traded 500 JTB for 5.
        assertEquals("1000", text(wallet, R.id.user_wallet_jtb_num_current));
        assertEquals("35", text(wallet, R.id.user_wallet_rmb_num_current));
    }

    @Test
    public void convertingNeedsEnoughJtb() {
        // The wallet's JTB is cut to 50 before the tab loads, too few for the option at row 0.
        host.backend().find("userWallets", "userId", "10001").addProperty("jtb", 50);
        userTab(host);
        host.tap("user_wallet_all");
        Activity convert = host.tap("user_wallet_jtb_convert");
        tapRow(host, convert, R.id.user_jtb_convert_recycle, 0);
        host.tap("user_jtb_convert_button");
        // The latest dialog over the convert screen, the last one in dialogsOf, says the JTB
        // balance is too low.
        assertEquals("交通币余额不足", ((TextView) AppHost.dialogsOf(convert).get(AppHost.dialogsOf(convert).size() - 1)
                .findViewById(R.id.jtb_convert_dialog_text)).getText().toString());
        // The money is unchanged at the seeded 30, so no conversion was made.
        assertEquals(30, host.backend().find("userWallets", "userId", "10001").get("money").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void messagesByTheirBoxes() {
        userTab(host);
        Activity box = host.tap("user_message");
        // Row 0 of the message box opens the comment messages, with one seeded row.
        Activity comments = tapRow(host, box, R.id.message_recyclerview, 0);
        assertEquals(CommentMessageActivity.class, comments.getClass());
        assertEquals(1, rows(comments, R.id.fans_message_list_recyclerview));
        // each row has room for its texts
        assertTrue(row(comments, R.id.fans_message_list_recyclerview, 0).itemView.findViewById(R.id.comment_message_recycle_item_name).getWidth() > 0);
        // its last page shown (a pull up), a new comment shows after a pull down
        host.drag("fans_message_list_recyclerview", -400);
        // A copy of message 8001 with id 8006 is added after the list's last page was shown, so it
        // can appear only through the reload that the pull down (a positive drag) starts.
        JsonObject reply = host.backend().find("userMessages", "id", "8001").deepCopy();
        reply.addProperty("id", "8006");
        host.backend().table("userMessages").add(reply);
        host.drag("fans_message_list_recyclerview", 400);
        assertEquals(2, rows(comments, R.id.fans_message_list_recyclerview));
        host.back();
        // Row 1 opens the likes and row 2 the fans; each has one seeded row whose name view got a
        // width.
        Activity likes = tapRow(host, box, R.id.message_recyclerview, 1);
        assertEquals(GoodMessageActivity.class, likes.getClass());
        assertEquals(1, rows(likes, R.id.fans_message_list_recyclerview));
        assertTrue(row(likes, R.id.fans_message_list_recyclerview, 0).itemView.findViewById(R.id.good_message_recycle_item_name).getWidth() > 0);
        host.back();
        Activity fans = tapRow(host, box, R.id.message_recyclerview, 2);
        assertEquals(FansMessageActivity.class, fans.getClass());
        assertEquals(1, rows(fans, R.id.fans_message_list_recyclerview));
        View fan = row(fans, R.id.fans_message_list_recyclerview, 0).itemView;
        assertTrue(fan.findViewById(R.id.fans_message_recycle_item_name).getWidth() > 0);
        // The follow button ends inside the row, so a long name does not push it past the row's
        // right edge.
        assertTrue(fan.findViewById(R.id.fans_message_recycle_item_follow).getRight() <= fan.getWidth());
        host.back();
        // the system notices, newest first, each with its time
        JsonObject notice = host.backend().find("userMessages", "id", "8004").deepCopy();
        // A copy of notice 8004 with id 8005, a new title and its own date is added before the
        // notices open.
        notice.addProperty("id", "8005");
        notice.addProperty("title", "春节放假安排");
        notice.addProperty("msgDate", "2026-12-20");
        host.backend().table("userMessages").add(notice);
        // Row 4 opens the system notices, where the new notice must be first, with its title and
        // date.
        Activity notices = tapRow(host, box, R.id.message_recyclerview, 4);
        assertEquals(CompanyMessageActivity.class, notices.getClass());
        assertEquals(2, rows(notices, R.id.message_list_recyclerview));
        View newest = row(notices, R.id.message_list_recyclerview, 0).itemView;
        assertEquals("春节放假安排", ((TextView) newest.findViewById(R.id.company_message_recycle_item_title)).getText().toString());
        assertEquals("2026-12-20", ((TextView) newest.findViewById(R.id.company_message_recycle_item_time)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aListHeldAfterItsLastPageIsBackInPlaceOnADragDown() {
        // Nine copies of fan message 8003, with ids 8100 to 8108, are added to the one seeded fan
        // row, giving 10 rows, enough for the list to scroll.
        for (int i = 0; i < 9; i++) {
            JsonObject fan = host.backend().find("userMessages", "id", "8003").deepCopy();
            fan.addProperty("id", "" + (8100 + i));
            host.backend().table("userMessages").add(fan);
        }
        userTab(host);
        Activity fans = tapRow(host, host.tap("user_message"), R.id.message_recyclerview, 2);
        // to its end, a pull up (its last page: the footer held), then a drag down from its middle
        host.drag("fans_message_list_recyclerview", -400);
        // The second drag up is the pull up at the end; the list then holds its footer because
        // there is no further page.
        host.drag("fans_message_list_recyclerview", -400);
        host.drag("fans_message_list_recyclerview", 60);
        // After the small drag down the list sits back at the top of its parent, and the footer is
        // not shown anywhere on screen.
        assertEquals(0, fans.findViewById(R.id.fans_message_list_recyclerview).getTop());
        assertFalse(fans.findViewById(R.id.default_footer_title).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void messageSettingsKept() {
        userTab(host);
        host.tap("user_message");
        Activity settings = host.tap("message_setting");
        // every notice is on from the start; turning all off turns each kind off
        assertTrue(((CompoundButton) settings.findViewById(R.id.push_exam_switch)).isChecked());
        // Turning the all switch off turns off the exam switch as well.
        host.tap("push_all_switch");
        assertFalse(((CompoundButton) settings.findViewById(R.id.push_exam_switch)).isChecked());
        // Closing and reopening the settings screen checks that the switches were stored, not just
        // flipped on screen.
        host.back();
        settings = host.tap("message_setting");
        assertFalse(((CompoundButton) settings.findViewById(R.id.push_all_switch)).isChecked());
        assertFalse(((CompoundButton) settings.findViewById(R.id.push_study_switch)).isChecked());
        // all on again, then one kind off: it stays off when the screen opens again
        host.tap("push_all_switch");
        // With all on again, only the activity notices are turned off; the course notices must
        // stay on.
        host.tap("push_activity_switch");
        host.back();
        settings = host.tap("message_setting");
        assertTrue(((CompoundButton) settings.findViewById(R.id.push_all_switch)).isChecked());
        assertFalse(((CompoundButton) settings.findViewById(R.id.push_activity_switch)).isChecked());
        assertTrue(((CompoundButton) settings.findViewById(R.id.push_course_switch)).isChecked());
        // turned on again, it stays on
        host.tap("push_activity_switch");
        host.back();
        settings = host.tap("message_setting");
        assertTrue(((CompoundButton) settings.findViewById(R.id.push_activity_switch)).isChecked());
    }

    @Test
    public void anotherUsersHomePageFromTheFollowList() {
        userTab(host);
        Activity follows = host.tap("user_follow");
        // Row 0 of the follow list opens that user's home page, which shows as followed.
        Activity page = tapRow(host, follows, R.id.home_page_news_recycle, 0);
        assertEquals(HomePageActivity.class, page.getClass());
        assertEquals("交通安全编辑部", text(page, R.id.home_page_top_user_name));
        assertEquals("已关注", text(page, R.id.home_page_top_follow));
        // Tapping the follow button unfollows: it reads +关注 again, and no follows row with linkId
        // 20001 is left on the back end.
        host.tap("home_page_top_follow");
        assertEquals("+关注", text(page, R.id.home_page_top_follow));
        assertEquals(null, host.backend().find("follows", "linkId", "20001"));
    }

    @Test
    public void trafficBooksOpenTheirPage() {
        userTab(host);
        Activity books = host.tap("user_book");
        assertEquals(LoadWebViewActivity.class, books.getClass());
        // The books page is loaded from the stub back end's own URL, not from apiUrl.
        assertEquals(host.backend().url() + "/pages/user/books", loaded(books.findViewById(R.id.load_web_view_webview)));
    }

    /** The page the X5 web view (its system view inside) was told to load. */
    static String loaded(View x5) {
        return Shadows.shadowOf((WebView) ((ViewGroup) x5).getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void passwordSetWhenBothFieldsMatch() {
        userTab(host);
        host.tap("user_setting");
        Activity set = host.tap("user_setting_set_password");
        // the fields and 完成 take the form's width
        View form = (View) set.findViewById(R.id.set_password_button).getParent();
        // The button's width equals the form's width less its left and right padding, so it fills
        // the form.
        assertEquals(form.getWidth() - form.getPaddingLeft() - form.getPaddingRight(), set.findViewById(R.id.set_password_button).getWidth());
        ((EditText) set.findViewById(R.id.set_password_edit_layout_edittext)).setText("safe-pass-1");
        ((EditText) set.findViewById(R.id.set_password_confirm_layout_edittext)).setText("safe-pass-2");
        // Two different passwords are refused with a toast, and the account keeps its seeded
        // password abc12345.
        host.tap("set_password_button");
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("abc12345", host.backend().find("accounts", "userId", "10001").get("password").getAsString());
        ((EditText) set.findViewById(R.id.set_password_confirm_layout_edittext)).setText("safe-pass-1");
        // Matching fields save the new password on the back end and return to the settings screen.
        assertEquals(SettingActivity.class, host.tap("set_password_button").getClass());
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("safe-pass-1", host.backend().find("accounts", "userId", "10001").get("password").getAsString());
    }

    @Test
    public void passwordAndFeedbackRequestsEndWithTheViewsLastCall() {
        List<String> heard = new ArrayList<>();
        FollowStatusView view = new FollowStatusView() {
            @Override
            public void onFollowLoaded(FollowBean followBean) {
                heard.add("loaded " + followBean.getResultCode());
            }

            @Override
            public void onRequestFailed(String s) {
                heard.add("failed");
            }

            // showErrorMessage is recorded as "ended": the expected list has it after each
            // success, so the test treats it as each request's last call.
            @Override
            public void showErrorMessage() {
                heard.add("ended");
            }
        };
        Map<String, String> password = new HashMap<>();
        password.put("phoneNo", "13800000001");
        password.put("password", "safe-pass-1");
        new FollowPresenter(view).loadData(SharedPrefs.apiUrl + "/uc/user/password", password);
        // Settling after each request keeps the callbacks of the two requests apart, so heard
        // fills in two ordered pairs.
        host.settle();
        Map<String, String> feedback = new HashMap<>();
        feedback.put("userId", "10001");
        feedback.put("content", "路况信息很及时");
        new FollowStatusRequest(view).load(SharedPrefs.apiUrl + "/v1/cms/feedBack/saveFeedBack", feedback);
        host.settle();
        assertEquals(Arrays.asList("loaded 1000", "ended", "loaded 1000", "ended"), heard);
    }

    @Test
    public void versionNotesAndUpgradeCheck() {
        userTab(host);
        host.tap("user_setting");
        Activity notes = host.tap("user_setting_editioncode");
        // The notes page's URL starts with apiUrl plus the version detail path; the version value
        // after it is left unchecked.
        assertTrue(loaded(notes.findViewById(R.id.version_webview)).startsWith(SharedPrefs.apiUrl + "/upgrade/version/detailJd?version="));
        host.tap("update");
        // With only the seeded version, versionCode 1, the check toasts 此版本为最新版本.
        assertEquals("此版本为最新版本", ShadowToast.getTextOfLatestToast());

        // A copy of version 1 with versionCode 2 and its own upgrade text makes a newer version
        // available.
        JsonObject newer = host.backend().find("appVersions", "versionCode", 1).deepCopy();
        newer.addProperty("versionCode", 2);
        newer.addProperty("upgradeContent", "修复已知问题");
        host.backend().table("appVersions").add(newer);
        host.tap("update");
        List<Dialog> dialogs = AppHost.dialogsOf(notes);
        // The upgrade dialog, the last one over the notes screen, shows the new version's text.
        assertEquals("修复已知问题", ((TextView) dialogs.get(dialogs.size() - 1).findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void loggingOutLeavesAGuest() {
        userTab(host);
        host.tap("user_setting");
        Activity home = host.tap("outlogin");
        assertEquals(MainActivity.class, home.getClass());
        // Logging out stores islogin 0, so the next wallet tap leads to the login screen.
        assertEquals(0, SharedPrefs.getInstance().getIntOrMinusOne("islogin"));
        assertEquals(PasswordActivity.class, host.tap("user_wallet_all").getClass());
    }

    @Test
    public void theLogoutRequestEndsWithTheViewsLastCall() {
        List<String> heard = new ArrayList<>();
        new VerificationCodePresenter(new VerificationCodeView2() {
            @Override
            public void onVerificationCodeLoaded(VerificationCodeBean bean) {
                heard.add("loaded " + bean.getResultCode());
            }

            @Override
            public void onRequestFailed(String s) {
                heard.add("failed");
            }

            @Override
            public void showErrorMessage() {
                heard.add("ended");
            }
        }).loadData(SharedPrefs.apiUrl + "/uc/user/logout", new HashMap<String, String>());
        host.settle();
        assertEquals(Arrays.asList("loaded 1000", "ended"), heard);
    }

    @Test
    public void accountCancelledWithItsCode() {
        userTab(host);
        host.tap("user_setting");
        host.tap("user_setting_set_account");
        host.tap("account_logoff");
        Activity cancel = host.tap("account_apply");
        View form = (View) cancel.findViewById(R.id.logout_account_button).getParent();
        // The cancel button fills its form's width less its padding, as on the password screen.
        assertEquals(form.getWidth() - form.getPaddingLeft() - form.getPaddingRight(), cancel.findViewById(R.id.logout_account_button).getWidth());
        ((EditText) cancel.findViewById(R.id.logout_account_smscode_edit)).setText(codeSent(host, "logout_account_smscode_button", "13800000001", "5"));
        host.tap("logout_account_button");
        // Cancelling writes prohibitCodes "100001" on the user's row and logs the app out locally.
        assertEquals("100001", host.backend().find("users", "userId", "10001").get("prohibitCodes").getAsString());
        assertEquals(0, SharedPrefs.getInstance().getIntOrMinusOne("islogin"));
        // The left button of the screen that follows returns to the home screen.
        assertEquals(MainActivity.class, host.tap("btn_left").getClass());
    }

    @Test
    public void aRefusedCancellingCodeIsSaidToHaveFailed() {
        // A copy of user 10001 becomes user 10077 with an empty phone, and the app is logged in as
        // that user.
        JsonObject user = host.backend().find("users", "userId", "10001").deepCopy();
        user.addProperty("userId", "10077");
        user.addProperty("phone", "");
        user.addProperty("nickName", "陈七");
        host.backend().table("users").add(user);
        Screens.loggedIn("10077", "");
        userTab(host);
        host.tap("user_setting");
        host.tap("user_setting_set_account");
        host.tap("account_logoff");
        host.tap("account_apply");
        // With no phone to send to, the code request fails, and the screen says so with a toast.
        host.tap("logout_account_smscode_button");
        assertEquals("发送失败，请重新获取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpenTheirPages() {
        userTab(host);
        host.tap("user_setting");
        Activity privacy = host.tap("user_setting_privacy");
        assertEquals(SharedPrefs.apiUrl + "/v1/cms/resource/view/privacyProtocol.html",
                Shadows.shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        host.back();
        Activity about = host.tap("user_setting_about_us");
        assertEquals(SharedPrefs.apiUrl + "/uc/aboutUsJd", loaded(about.findViewById(R.id.load_web_view_webview)));
    }

    @Test
    public void notYetAStudentIsSentToTheStudySystem() {
        Activity home = userTab(host);
        host.tap("user_modify");
        // Editing the profile as someone who is not yet a student asks to go to the study system;
        // the right button agrees, and the home screen switches to tab 2, the study tab.
        host.tap("btn_right");
        assertTrue(((TabLayout) home.findViewById(R.id.main_bottom_tablayout)).getTabAt(2).isSelected());
    }
}
