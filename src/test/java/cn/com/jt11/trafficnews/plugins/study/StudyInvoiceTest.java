/*
 * Robolectric tests of invoicing study orders. studyOrders() walks from the user tab through
 * payment records and the invoice button to the study-order list. The tests check which seeded
 * orders that list offers, and its layout at a fixed small screen size. They then select an order
 * and fill in the personal invoice form. The test reads the studyInvoices table and the order's
 * invoiceStatus to see what the backend kept, and a bad e-mail must leave nothing stored.
 */
package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.activity.SubmitInvoiceResultActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.WriteInvoiceActivity;

import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppHost;

/** Invoices for paid study orders: choosing the orders, filling in the invoice, the back end keeping it. */
@RunWith(RobolectricTestRunner.class)
public class StudyInvoiceTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /**
     * Counts adapter items, so rows not yet laid out still count.
     */
    private static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.invoice_list_recyclerview)).getAdapter().getItemCount();
    }

    /**
     * Sets the text on the EditText with that id directly; an id that is missing or not an
     * EditText fails with an exception.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The study orders to invoice: the user tab's payment records, the invoice button, study orders. */
    private static Activity studyOrders() {
        // Each tap returns the newly started screen, so the order matters: payment records, then
        // the invoice button, then the study type.
        StudyUser.home(host, 4);
        host.tap("user_payment");
        host.tap("payment_record_invoice");
        return host.tap("select_invoice_type_study");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onlyPaidOrdersWithoutInvoiceAreOffered() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.order("9001", "course", "s1001", "120.00", true);
        StudyUser.order("9002", "course", "s1001", "60.00", false);
        // Four orders are seeded, and only 9001 should be offered: 9002 is unpaid, 9003 already
        // has invoiceStatus 1, and 9004 is a member order.
        StudyUser.order("9003", "course", "s1001", "30.00", true).addProperty("invoiceStatus", "1");
        StudyUser.order("9004", "member", "s1001", "90.00", true);
        Activity list = studyOrders();
        assertEquals(1, rows(list));
        assertTrue(StudyUser.texts(list, R.id.invoice_list_recyclerview).contains("120.00元"));
        // On the start's screen the two select-all controls leave the title 开具发票 clear.
        StudyUser.layOut(list);
        // Each rect receives the view's visible bounds in screen coordinates after the layout
        // pass; the title must overlap neither select-all control.
        Rect title = new Rect();
        Rect all = new Rect();
        Rect page = new Rect();
        StudyUser.find(list.getWindow().getDecorView(), "开具发票").getGlobalVisibleRect(title);
        list.findViewById(R.id.invoice_list_select_all).getGlobalVisibleRect(all);
        list.findViewById(R.id.invoice_list_this_page_select_all).getGlobalVisibleRect(page);
        assertTrue(!Rect.intersects(title, all) && !Rect.intersects(title, page));
        // A row's select image is as small as theirs.
        RecyclerView orders = list.findViewById(R.id.invoice_list_recyclerview);
        // Needs the layout pass above and at least one bound row at child 0; the row's select
        // image must be exactly as wide as the header's select-all image.
        assertEquals(list.findViewById(R.id.invoice_list_select_all_img).getWidth(),
                orders.getChildAt(0).findViewById(R.id.invoice_list_recycle_item_select_img).getWidth());
    }

    @Test
    public void aPersonalInvoiceCoversTheChosenOrder() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        JsonObject order = StudyUser.order("9101", "course", "s1001", "120.00", true);
        Activity list = studyOrders();

        // With nothing selected, next is refused with 请选择订单 and the list stays on top.
        host.tap("invoice_list_next");
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        assertEquals(list, host.top());

        RecyclerView orders = list.findViewById(R.id.invoice_list_recyclerview);
        // Clicking the first row selects its order, and after the host follows, the money total
        // shows that order's 120.00.
        orders.getChildAt(0).performClick();
        host.follow();
        assertEquals("120.00", ((TextView) list.findViewById(R.id.invoice_list_money)).getText().toString());
        Activity form = host.tap("invoice_list_next");
        assertTrue(form instanceof WriteInvoiceActivity);

        host.tap("write_invoice_personal");
        type(form, R.id.write_invoice_company_name_edit, "张三");
        type(form, R.id.write_invoice_cardid_edit, "110101199001011234");
        type(form, R.id.write_invoice_phonenum_edit, "13800000001");
        // An address without a valid e-mail form is rejected on the form with a toast, and no
        // studyInvoices row exists for the user afterwards.
        type(form, R.id.write_invoice_postbox_edit, "bad-mail");
        host.tap("write_invoice_define");
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.backend().filter("studyInvoices", "userId", StudyUser.ID).isEmpty());

        // Only the e-mail is corrected; the other fields keep their text, so this submit goes
        // through and opens the result screen.
        type(form, R.id.write_invoice_postbox_edit, "zhang@example.com");
        Activity result = host.tap("write_invoice_define");
        assertTrue(result instanceof SubmitInvoiceResultActivity);
        assertEquals("提交成功", ((TextView) result.findViewById(R.id.status_title)).getText().toString());
        JsonObject invoice = AppHost.backend().filter("studyInvoices", "userId", StudyUser.ID).get(0);
        assertEquals("张三", invoice.get("invoiceCompe").getAsString());
        // A personal invoice is stored with invoiceHead 1 and the entered name in invoiceCompe.
        assertEquals(1, invoice.get("invoiceHead").getAsInt());
        // This reads the JsonObject returned when the order was seeded, so the test expects the
        // backend to have set invoiceStatus 1 on that same record.
        assertEquals("1", order.get("invoiceStatus").getAsString());
    }
}
