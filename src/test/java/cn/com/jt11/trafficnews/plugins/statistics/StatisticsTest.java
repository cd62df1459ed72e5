package cn.com.jt11.trafficnews.plugins.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.statistics.activity.AccidentStatisticsMemberPayOrderActivity;
import stubserver.AppHost;

/** Accident statistics: the member pay order, which stays unpaid without a payment app. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        SharedPrefs.getInstance().putString("userId", "10001");
        SharedPrefs.getInstance().putString("userToken", "token-10001");
        SharedPrefs.getInstance().putInt("islogin", 1);
    }

    @Test
    public void memberPayOrderShowsItsPriceAndStaysUnpaid() {
        Activity order = host.launch(AccidentStatisticsMemberPayOrderActivity.class);
        assertEquals("事故统计会员（一年）", text(order, R.id.accident_statistics_member_pay_order_thing));
        assertEquals("98元", text(order, R.id.accident_statistics_member_pay_order_money));
        assertEquals(LocalDate.now().plusYears(1).toString(), text(order, R.id.accident_statistics_member_pay_order_time));

        host.tap("accident_statistics_member_pay_order_no");
        host.tap("accident_statistics_member_pay_order_button");
        assertEquals("当前微信版本不支持支付功能", ShadowToast.getTextOfLatestToast());
        for (JsonObject memberOrder : host.backend().table("memberOrders")) {
            assertTrue(!memberOrder.get("paid").getAsBoolean());
        }
        assertTrue(host.top() == order);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
