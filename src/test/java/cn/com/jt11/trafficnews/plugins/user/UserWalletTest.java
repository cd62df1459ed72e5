/*
 * Exercises the wallet against the stub back end with user 10001 signed in, whose balance the
 * assertions show starting at 30. The first two tests go through the screens. With a WeChat
 * binding, a withdrawal lowers the balance and shows in the records and details; without one, the
 * binding dialog appears and the balance is untouched. The last two call the presenters directly
 * with hand-built parameters and record each view callback in order, showing that a successful
 * request reports its result and then ends with showErrorMessage.
 */
package cn.com.jt11.trafficnews.plugins.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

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
import org.robolectric.annotation.Config;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.data.presenter.withdrawalsrecord.WithdrawalsRecordPresenter;
import cn.com.jt11.trafficnews.module.user.mvp.view.withdrawalsrecord.WithdrawalsRecordView;
import cn.com.jt11.trafficnews.plugins.user.activity.CashWithdrawalDetailsActivity;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.withdrawalsrecord.WithdrawalsRecordBean;
import cn.com.jt11.trafficnews.putforward.PutForwardPresenter;
import cn.com.jt11.trafficnews.views.putforward.PutForwardView;
import stubserver.AppHost;

/** The wallet: withdrawing money to the bound WeChat account, the withdrawals' records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class UserWalletTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        AppHost.signIn("10001");
    }

    /**
     * Inserts the binding straight into the back end's userWechatBindings table rather than
     * through a bind screen, so a later withdrawal finds an account for user 10001.
     */
    private static void wechatBound() {
        JsonObject binding = new JsonObject();
        binding.addProperty("userId", "10001");
        binding.addProperty("wxOpenId", "wx-openid-10001");
        binding.addProperty("wxUserName", "交道用户");
        binding.addProperty("wxHeadImg", "");
        host.backend().table("userWechatBindings").add(binding);
    }

    @Test
    public void withdrawalToWechatShowsInTheRecords() {
        wechatBound();
        UserCentreTest.userTab(host);
        host.tap("user_wallet_all");
        Activity screen = host.tap("user_wallet_withdraw");
        // the amount, under its label
        assertEquals("30", ((TextView) screen.findViewById(R.id.put_forward_rmb_text)).getText().toString());
        ArrayList<View> label = new ArrayList<>();
        // findViewsWithText matches on displayed text, so exactly one view may show this label.
        screen.getWindow().getDecorView().findViewsWithText(label, "可提现金额(元)", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, label.size());
        host.tap("put_forward_rmb_income");
        host.tap("income_dialog_wx");
        host.tap("income_user_dialog_define");
        // The balance drops from 30 to 20, so the withdrawal is worth 10, which matches the ¥10 on
        // the details screen later.
        assertEquals(20, host.backend().find("userWallets", "userId", "10001").get("money").getAsInt());
        // The withdrawal is looked up by its order number in the field the stub stores as ordeNo.
        JsonObject withdrawal = host.backend().find("userWithdrawals", "ordeNo", "TX9002");
        assertEquals("0", withdrawal.get("auditStatus").getAsString());

        host.back(); // closes 提现成功
        // The second back leaves the withdrawal screen for the wallet, where the records entry is
        // tapped.
        host.back();
        Activity records = host.tap("user_wallet_withdrawals_record");
        RecyclerView list = records.findViewById(R.id.withdrawals_record_recycle);
        // a month heading and the withdrawal, then the seeded month's heading and withdrawal
        assertEquals(4, list.getAdapter().getItemCount());

        // Position 0 is the new month's heading, so position 1 is the withdrawal just made.
        RecyclerView.ViewHolder row = UserCentreTest.row(records, R.id.withdrawals_record_recycle, 1);
        row.itemView.findViewById(R.id.withdrawals_record_recycle_item_detail).performClick();
        // The click went through a row view rather than host.tap, so follow picks up the screen it
        // started.
        Activity details = host.follow();
        assertEquals(CashWithdrawalDetailsActivity.class, details.getClass());
        assertEquals("¥10", ((TextView) details.findViewById(R.id.activity_cash_withdrawal_details_money)).getText().toString());
        assertEquals("微信", ((TextView) details.findViewById(R.id.activity_cash_withdrawal_details_manner)).getText().toString());
    }

    @Test
    public void withdrawalNeedsABoundAccount() {
        UserCentreTest.userTab(host);
        host.tap("user_wallet_all");
        Activity screen = host.tap("user_wallet_withdraw");
        host.tap("put_forward_rmb_income");
        host.tap("income_dialog_wx");
        // The newest dialog on the screen must hold the binding button, meaning the app asks for a
        // binding instead of withdrawing.
        assertTrue(AppHost.dialogsOf(screen).get(AppHost.dialogsOf(screen).size() - 1).findViewById(R.id.income_binding_dialog_binding) != null);
        // Nothing is taken without a bound account, so the balance stays at 30.
        assertEquals(30, host.backend().find("userWallets", "userId", "10001").get("money").getAsInt());
    }

    @Test
    public void aWithdrawalEndsWithTheViewsLastCall() {
        wechatBound();
        // Puts the same token on the wallet row that the request below carries, so the two agree.
        host.backend().find("userWallets", "userId", "10001").addProperty("token", "page-token");
        List<String> heard = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "10001");
        params.put("orderAmountCode", "W10");
        params.put("withdrawType", "1");
        params.put("orderIp", "123456");
        params.put("token", "page-token");
        // Each callback appends a tag to heard, so the assertion checks both which callbacks ran
        // and their order.
        new PutForwardPresenter(new PutForwardView() {
            @Override
            public void onPutForwardLoaded(PutForwardBean bean) {
                heard.add("withdrawn " + bean.getResultCode());
            }

            @Override
            public void showErrorMessage() {
                heard.add("ended");
            }

            @Override
            public void showFailureMessage(String code, String message) {
                heard.add("failed " + code);
            }
        }).loadData(SharedPrefs.apiUrl + "/jtb/myWallet/getDrawing", params);
        // settle runs pending work so the presenter's callbacks have fired before heard is
        // checked.
        host.settle();
        // Success comes as result code 1000 and is followed by showErrorMessage, which here marks
        // the end of the request rather than a failure.
        assertEquals(Arrays.asList("withdrawn 1000", "ended"), heard);
    }

    @Test
    public void theWithdrawalRecordsRequestEndsWithTheViewsLastCall() {
        List<String> heard = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "10001");
        params.put("currentPage", "1");
        params.put("pageSize", "15");
        // Asks for the first page of 15 records; the same callback-order check as the withdrawal
        // test applies.
        new WithdrawalsRecordPresenter(new WithdrawalsRecordView() {
            @Override
            public void showWithdrawalsRecord(WithdrawalsRecordBean bean) {
                heard.add("listed " + bean.getResultCode());
            }

            @Override
            public void showError(String msg) {
                heard.add("failed");
            }

            @Override
            public void showErrorMessage() {
                heard.add("ended");
            }
        }).requestWithdrawalsRecord(SharedPrefs.apiUrl + "/jtb/myWallet/findMyDrawingListPage", params);
        host.settle();
        assertEquals(Arrays.asList("listed 1000", "ended"), heard);
    }
}
