package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.wxapi.WXEntryTest;

import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import stubserver.AppHost;

/**
 * Paying for study time: by WeChat (which needs the WeChat app) or by a study key, which the back
 * end checks against the student's system before it pays for a year.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyPayTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** The purchase screen, as the study home opens it for a system that charges per task. */
    private static Activity purchase() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.registered();
        StudyUser.studyHome(host);
        return host.tap("primeval_study_pay_button");
    }

    private static void key(String number, String subsystemId) {
        JsonObject key = new JsonObject();
        key.addProperty("keyNumber", number);
        key.addProperty("subsystemId", subsystemId);
        key.addProperty("used", false);
        AppHost.backend().table("studyCardKeys").add(key);
    }

    private static void enterKey(String number) {
        host.tap("secret_pay");
        EditText input = null;
        for (android.app.Dialog dialog : AppHost.dialogsOf(host.top())) {
            if (dialog.isShowing() && dialog.findViewById(R.id.edit_key_edit) != null) {
                input = dialog.findViewById(R.id.edit_key_edit);
            }
        }
        input.setText(number);
        host.tap("edit_key_define");
    }

    private static boolean paid() {
        for (JsonObject order : AppHost.backend().filter("studyOrders", "userId", StudyUser.ID)) {
            if (order.get("payment").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void weChatPayNeedsTheWeChatApp() {
        Activity screen = purchase();
        List<String> shown = StudyUser.texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("北京市道路运输从业人员继续教育"));
        // With an invoice asked for, the invoice comes first.
        host.tap("task_pay_order_yse");
        host.tap("task_pay_order_button");
        assertTrue(String.join("", StudyUser.dialogTexts(screen)).contains("请填写发票信息"));
        StudyUser.tap(host, "关闭");
        host.tap("task_pay_order_no");
        host.tap("task_pay_order_button");
        assertEquals("当前微信版本不支持支付功能", ShadowToast.getTextOfLatestToast());
        assertFalse(paid());
    }

    @Test
    public void aKeyOfAnotherSystemIsRefused() {
        purchase();
        key("ABCD1234", "s2001");
        enterKey("ABCD1234");
        assertTrue(StudyUser.dialogTexts(host.top()).toString(), String.join("", StudyUser.dialogTexts(host.top())).contains("不一致"));
        assertFalse(paid());
    }

    @Test
    public void aKeyOfTheSystemPaysForAYear() {
        Activity screen = purchase();
        key("ABCD1234", "s1001");
        enterKey("ABCD1234");
        assertEquals("ABCD1234", ((TextView) screen.findViewById(R.id.secret_text)).getText().toString());
        host.tap("task_pay_order_button");
        Activity top = host.top();
        assertTrue(paid());
        assertTrue(AppHost.backend().find("studyCardKeys", "keyNumber", "ABCD1234").get("used").getAsBoolean());
        assertEquals("KeyResultActivity", top.getClass().getSimpleName());
        assertEquals(1, top.getIntent().getIntExtra("isSuccess", 0));
        // The order's detail says it was paid by the key.
        StudyUser.home(host, 4);
        host.tap("user_payment");
        StudyUser.layOut(host.top());
        Activity detail = StudyUser.tap(host, "0.00元");
        assertTrue(StudyUser.texts(detail.getWindow().getDecorView()).contains("密钥兑换"));
    }

    @Test
    public void aPaidOrderIsListedWithItsDetail() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.order("9801", "course", "s1001", "30.00", true);
        StudyUser.home(host, 4);
        Activity records = host.tap("user_payment");
        assertEquals("PaymentRecordActivity", records.getClass().getSimpleName());
        StudyUser.layOut(records);
        Activity detail = StudyUser.tap(host, "30.00元");
        assertEquals("OrderDetailActivity", detail.getClass().getSimpleName());
        List<String> shown = StudyUser.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("支付成功"));
        StudyUser.layOut(detail);
        View status = detail.findViewById(R.id.order_detail_status_img);
        assertEquals(status.getWidth(), status.getHeight());
        assertTrue(shown.contains("JT9801"));
        assertFalse(shown.contains("去支付"));
        // Each value has its caption; a paid order's period shows in place of its end.
        assertTrue(shown.contains("订单编号") && shown.contains("购买时长"));
        assertFalse(StudyUser.find(detail.getWindow().getDecorView(), "到期时间").isShown());
    }

    @Test
    public void continuingEducationAsksWhenStudyStarts() throws ReflectiveOperationException {
        StudyUser.logIn();
        StudyUser.studies("s2001", "20", "", "3");
        StudyUser.registered();
        JsonObject twoYears = AppHost.backend().find("studyCostModes", "subsystemId", "s2001").deepCopy();
        twoYears.addProperty("buyAmount", "24");
        twoYears.addProperty("buyAmountString", "两年");
        twoYears.addProperty("months", 24);
        AppHost.backend().table("studyCostModes").add(0, twoYears);
        // A paid period that ends in forty days: the renewal starts the day after it.
        StudyUser.order("o2001", "course", "s2001", "100.00", true).addProperty("endTime", LocalDate.now().plusDays(40).toString());
        String end = LocalDate.now().plusDays(41).plusYears(2).minusDays(1).toString();
        StudyUser.home(host, 2);
        StudyUser.tap(host, "安全培训");
        Activity home = StudyUser.tap(host, "主要负责人");
        assertEquals("PrimevalStudyActivity", home.getClass().getSimpleName());
        // The system charges by continuing periods: the renewal screen, which needs a start date.
        Activity pay = host.tap("primeval_study_pay_button");
        assertEquals("ContinuingPayOrderActivity", pay.getClass().getSimpleName());
        List<String> shown = StudyUser.texts(pay.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("北京市企业安全生产培训"));
        assertTrue(shown.contains("张三"));
        host.tap("no");
        host.tap("pay_button");
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        // The start date opens the date picker at the first day offered; the periods from that day are offered.
        host.tap("start_time");
        StudyUser.tap(host, "确认");
        shown = StudyUser.texts(pay.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("两年") && shown.contains(end));
        // The end day and the amounts are captioned.
        assertTrue(shown.toString(), shown.containsAll(List.of("到期时间", "原价", "优惠", "实付金额")));
        // Asking for an invoice opens its form, whose answer shows on the invoice row.
        host.tap("yes");
        Activity form = host.tap("invoice");
        assertEquals("WriteInvoiceActivity", form.getClass().getSimpleName());
        host.tap("write_invoice_personal");
        ((EditText) form.findViewById(R.id.write_invoice_company_name_edit)).setText("李四");
        ((EditText) form.findViewById(R.id.write_invoice_cardid_edit)).setText("120101198805061236");
        ((EditText) form.findViewById(R.id.write_invoice_phonenum_edit)).setText("13911112222");
        ((EditText) form.findViewById(R.id.write_invoice_postbox_edit)).setText("lisi@example.com");
        assertEquals(pay, host.tap("write_invoice_define"));
        assertEquals("个人（普通电子发票）", ((TextView) pay.findViewById(R.id.invoice_text)).getText().toString());
        // With WeChat on the phone the order is placed for the period and to the day offered; it waits for WeChat.
        WXEntryTest.weChatInstalled();
        host.tapOut("pay_button");
        JsonObject order = AppHost.backend().find("studyOrders", "buyAmount", "24个月");
        assertEquals(end, order.get("endTime").getAsString());
        assertEquals(2, order.get("payment").getAsInt());
    }
}
