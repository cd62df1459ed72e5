/*
 * Drives the car log screens against the stub backend held by host: listing logs, writing start
 * inspections, driving records and end inspections, editing a log, searching plates and paging.
 * Each test seeds or edits backend tables, launches a screen, acts on its views through the
 * helpers at the end, then reads the screen and the backend tables or last call to check the
 * outcome. The helpers settle the main looper after each action. choose, row and the dialog
 * helpers assume their target is already on screen: they take the first exact match, the last
 * dialog shown or the holder at a position, and throw when there is none.
 */
package cn.com.jt11.trafficnews.plugins.carlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.carlog.activity.AddCarLogActivity;
import cn.com.jt11.trafficnews.plugins.carlog.activity.AddDrivingRecordCarLogActivity;
import cn.com.jt11.trafficnews.plugins.carlog.activity.AddEndCarLogActivity;
import cn.com.jt11.trafficnews.plugins.carlog.activity.AddProcessCarLogActivity;
import cn.com.jt11.trafficnews.plugins.carlog.activity.CarLogActivity;
import cn.com.jt11.trafficnews.plugins.carlog.activity.CarLogDetailActivity;
import cn.com.jt11.trafficnews.plugins.carlog.activity.CarLogDetailDrivingRecordActivity;
import cn.com.jt11.trafficnews.plugins.carlog.activity.CarLogDetalStartInspectionActivity;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.news.NewsScreens;
import cn.com.jt11.trafficnews.plugins.safety.SupervisedCheckTest;
import stubserver.AppHost;

/** Car logs: the start inspection, the driving records and the end inspection of a log. */
@RunWith(RobolectricTestRunner.class)
public class CarLogTest {
    /**
     * Static, so one instance serves as class rule and per-test rule; the static helpers below use
     * it as well.
     */
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        // Puts the app in the signed-in state the safety tests use, before any screen here is
        // launched.
        SupervisedCheckTest.signedIn();
        // FileProvider keeps the folders of the first app that asked; each test's app has its own
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void logsToWriteAndRecordsOpenTheirLog() {
        Activity logs = host.launch(CarLogActivity.class);
        RecyclerView toWrite = logs.findViewById(R.id.car_log_write_recyclerview);
        // Two logs are still being written in the seeded data; row 1 is the one checked below.
        assertEquals(2, toWrite.getAdapter().getItemCount());
        View log = row(toWrite, 1);
        assertEquals("京A12345", text(log, R.id.car_log_write_recycle_item_number_plate));
        Rect time = new Rect(), places = new Rect();
        // Both views must be visible on screen, and their rectangles must not overlap, so the time
        // never covers the departure.
        assertTrue(log.findViewById(R.id.car_log_write_recycle_item_time).getGlobalVisibleRect(time));
        assertTrue(log.findViewById(R.id.car_log_write_recycle_item_departure).getGlobalVisibleRect(places));
        assertTrue(!Rect.intersects(time, places));
        ArrayList<View> actions = new ArrayList<>();
        // Matches pile up in one list across the three words, so a count of 3 means each action
        // was found once.
        for (String action : new String[]{"行车中检查", "收车后检查", "添加行车记录"}) {
            log.findViewsWithText(actions, action, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(3, actions.size());
        // The in-progress action opens the process inspection form for this log.
        row(toWrite, 1).findViewById(R.id.car_log_write_recycle_item_driving).performClick();
        assertTrue(host.follow() instanceof AddProcessCarLogActivity);
        host.back();

        ((TabLayout) logs.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Lets the tab change and its list load before the list is read.
        host.settle();
        RecyclerView done = logs.findViewById(R.id.car_log_record_recyclerview);
        // One log is finished in the seeded data.
        assertEquals(1, done.getAdapter().getItemCount());
        row(done, 0).performClick();
        Activity detail = host.follow();
        assertTrue(detail instanceof CarLogDetailActivity);
        assertTrue(shown(detail, "天津"));
        // each value has its caption
        assertEquals("目的地", caption(detail, R.id.car_log_detail_destination));
        assertEquals("天气", caption(detail, R.id.car_log_detail_weather));
        // tap returns the screen the tapped view leads to.
        Activity records = host.tap("car_log_detail_driving_record_more");
        assertTrue(records instanceof CarLogDetailDrivingRecordActivity);
        assertTrue(shown(records, "廊坊"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void startInspectionWrittenOpensANewLog() throws IOException {
        // A fourth check type with no parts, added before launch, so the form lists four items.
        JsonObject extinguisher = new JsonObject();
        extinguisher.addProperty("dangerType", "4");
        extinguisher.addProperty("dangerTypeName", "随车灭火器");
        extinguisher.addProperty("priority", "4");
        extinguisher.add("subs", new JsonArray());
        host.backend().table("carDangerTypes").add(extinguisher);
        Activity form = host.launch(AddCarLogActivity.class);
        assertEquals("京A12345", text(form, R.id.add_car_log_number_plate));
        assertEquals("张建国", text(form, R.id.add_car_log_pilot));
        ((EditText) form.findViewById(R.id.add_car_log_actual_people_number)).setText("2");
        ((EditText) form.findViewById(R.id.add_car_log_departure)).setText("北京");
        ((EditText) form.findViewById(R.id.add_car_log_departure_mileage)).setText("12300");
        ((EditText) form.findViewById(R.id.add_car_log_destination)).setText("石家庄");

        // every check item is laid out in the form, none hidden inside its list
        RecyclerView items = form.findViewById(R.id.add_car_log_check_recyclerview);
        assertEquals(4, items.getChildCount());
        for (int i = 0; i < items.getChildCount(); i++) {
            // Each row's pass choice is tapped directly, since all four are laid out.
            choose(items.getChildAt(i), "合格");
        }
        // With every item passed the random check section shows with its photo tile; it stays gone
        // in the tests below, where an item failed or the leading item has no parts.
        assertEquals(View.VISIBLE, form.findViewById(R.id.add_car_log_check_random_layout).getVisibility());
        assertTrue(((ImageView) form.findViewById(R.id.add_car_log_check_random_photo)).getDrawable() != null);
        // the odometer and front photo tiles show where to tap, captioned
        assertTrue(shown(form, "里程表照片") && shown(form, "车头照片") && shown(form, "示例"));
        assertTrue(((ImageView) form.findViewById(R.id.add_car_log_odometer_photo)).getDrawable() != null);
        assertTrue(((ImageView) form.findViewById(R.id.add_car_log_front_photo)).getDrawable() != null);
        // Each photo goes through the camera intent and a file written as the camera would write
        // it.
        photo(form, R.id.add_car_log_check_random_photo);
        photo(form, R.id.add_car_log_front_photo);
        // a photo taken shows its delete mark
        assertTrue(form.findViewById(R.id.add_car_log_front_photo_delete).isShown()
                && ((ImageView) form.findViewById(R.id.add_car_log_front_photo_delete)).getDrawable() != null);

        host.tap("add_car_log_conclusion_layout");
        // The conclusion menu is the most recently shown dialog; its first row is the passing
        // conclusion.
        Dialog options = AppHost.dialogsOf(form).get(AppHost.dialogsOf(form).size() - 1);
        row(options.findViewById(R.id.bottom_menu_dialog_recyclerview), 0).performClick();
        assertEquals("合格，准予出车", text(form, R.id.add_car_log_conclusion));

        sign(form, "add_car_log_signature_layout");
        host.tap("add_car_log_submit");
        // Submitting finishes the form once every required part is filled.
        assertTrue(form.isFinishing());
        // The new log is expected at index 0 of the backend's table.
        JsonObject log = host.backend().table("carLogs").get(0);
        assertEquals("石家庄", log.get("endLocation").getAsString());
        assertEquals("100011", log.get("checkResult").getAsString());
        assertEquals(4, log.getAsJsonArray("driveCheckSafeLogVOList").size());
        // The front photo was uploaded, so its stored URL points under the backend's files path.
        assertTrue(log.get("carHeadUrl").getAsString().contains("/files/"));
        // A new log has no end inspection yet.
        assertTrue(log.get("end").isJsonNull());
        // no weather was chosen
        Activity detail = host.launch(new Intent(RuntimeEnvironment.getApplication(), CarLogDetailActivity.class)
                .putExtra("carLogId", log.get("id").getAsString()));
        assertEquals("", text(detail, R.id.car_log_detail_weather));
        // a passenger car's detail has no weight or dangerous goods rows
        assertTrue(shown(detail, "核定载客") && !shown(detail, "核定重量") && !shown(detail, "危货名称"));
    }

    @Test
    public void aPhotoAllowedInTwoStepsFillsTheTileTapped() throws IOException {
        // Both permissions start denied, so tapping the tile goes through the app's own note
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity form = host.launch(AddCarLogActivity.class);
        form.findViewById(R.id.add_car_log_front_photo).performClick();
        confirmAsk(form);
        // the user allows the camera first, then storage when asked again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Delivers the system's answer by hand: camera granted, storage still denied, so the form
        // has to ask a second time.
        form.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Storage is granted before the second note is confirmed, so this time the camera opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        confirmAsk(form);
        shoot(form);
        // The photo fills the tile tapped at the start, shown by its delete mark.
        assertTrue(form.findViewById(R.id.add_car_log_front_photo_delete).isShown());
    }

    @Test
    public void unqualifiedItemNeedsItsFaultAndPhotoBeforeTheLogIsSent() {
        Activity form = host.launch(AddCarLogActivity.class);
        // a passenger car's form asks for no escort, weight or dangerous goods
        assertTrue(form.findViewById(R.id.add_car_log_actual_people_number).isShown());
        // None of these fields is shown for a passenger car.
        for (int id : new int[]{R.id.add_car_log_escort, R.id.add_car_log_actual_weight, R.id.add_car_log_angerous_goods_name,
                R.id.add_car_log_angerous_goods_type, R.id.add_car_log_angerous_goods_traction_quality}) {
            assertTrue(!form.findViewById(id).isShown());
        }
        ((EditText) form.findViewById(R.id.add_car_log_actual_people_number)).setText("2");
        ((EditText) form.findViewById(R.id.add_car_log_departure)).setText("北京");
        ((EditText) form.findViewById(R.id.add_car_log_departure_mileage)).setText("12300");
        ((EditText) form.findViewById(R.id.add_car_log_destination)).setText("石家庄");
        // Submitting with no item chosen stops at the first item, the tires, with a toast.
        host.tap("add_car_log_submit");
        assertEquals("请检查轮胎是否合格", ShadowToast.getTextOfLatestToast());
        RecyclerView items = form.findViewById(R.id.add_car_log_check_recyclerview);
        // a failed item shows its parts until it is set back to 合格
        choose(row(items, 0), "不合格");
        // Row 0 is the tire item named in the toast; failing it shows its part list.
        assertTrue(row(items, 0).findViewById(R.id.car_log_check_details_recycle_item_detail_recyclerview).isShown());
        choose(row(items, 0), "合格");
        assertTrue(!row(items, 0).findViewById(R.id.car_log_check_details_recycle_item_detail_recyclerview).isShown());
        assertTrue(!row(items, 0).findViewById(R.id.car_log_check_details_recycle_item_photo_recyclerview).isShown());
        // Failed again, so the submit below meets a failed item with no part chosen.
        choose(row(items, 0), "不合格");
        for (int i = 1; i < items.getAdapter().getItemCount(); i++) {
            choose(row(items, i), "合格");
        }
        // the weather is chosen by its word too; the on-the-spot fix shows only after a failed conclusion
        choose(form.findViewById(R.id.add_car_log_cloudy), "阴");
        // Not shown yet: no conclusion has been picked.
        assertTrue(!shown(form, "不能当场整改"));
        host.tap("add_car_log_conclusion_layout");
        Dialog options = AppHost.dialogsOf(form).get(AppHost.dialogsOf(form).size() - 1);
        // Row 1 of the conclusion menu is the failing conclusion, after which the fix choice
        // appears.
        row(options.findViewById(R.id.bottom_menu_dialog_recyclerview), 1).performClick();
        choose(form.findViewById(R.id.add_car_log_cannot), "不能当场整改");
        host.tap("add_car_log_submit");
        // Blocked again: the tires failed but none of their failing parts was chosen.
        assertEquals("请选择轮胎中不合格的选项", ShadowToast.getTextOfLatestToast());
        // The random check section stays hidden while an item has failed.
        assertEquals(View.GONE, form.findViewById(R.id.add_car_log_check_random_layout).getVisibility());
        // The start log request never reached the backend.
        assertEquals(null, host.backend().lastCall("/api/safe/driveCheckStartLog/addDriveCheckStartLog"));
    }

    @Test
    public void allItemsQualifiedWhenTheDrawnItemHasNoPartsKeepsTheForm() {
        // 灯光, which has no parts, comes first
        List<JsonObject> types = host.backend().table("carDangerTypes");
        // Moves the first type to the end, so the one after it now leads the list.
        types.add(types.remove(0));
        Activity form = host.launch(AddCarLogActivity.class);
        RecyclerView items = form.findViewById(R.id.add_car_log_check_recyclerview);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            choose(row(items, i), "合格");
        }
        // With that item leading, passing everything leaves the random check hidden.
        assertEquals(View.GONE, form.findViewById(R.id.add_car_log_check_random_layout).getVisibility());
    }

    @Test
    public void processInspectionWithItsRouteIsKept() {
        // l2 is a log still being written in the seeded data.
        Activity process = host.launch(new Intent(RuntimeEnvironment.getApplication(), AddProcessCarLogActivity.class)
                .putExtra("carLogId", "l2"));
        RecyclerView options = process.findViewById(R.id.add_process_car_log_inspection_recyclerview);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            choose(row(options, i), "是");
        }
        type(row(process.findViewById(R.id.add_process_car_log_route_recyclerview), 0)
                .findViewById(R.id.car_log_process_recycle_item_location), "京港澳高速服务区");
        host.tap("add_process_car_log_submit");
        // The backend keeps the in-progress inspection under center in the log.
        JsonObject center = host.backend().find("carLogs", "id", "l2").getAsJsonObject("center");
        assertEquals("京港澳高速服务区", center.getAsJsonArray("routes").get(0).getAsJsonObject().get("checkLocation").getAsString());
        // Choosing 是 on option 1 is stored as isStatus "1".
        assertEquals("1", center.getAsJsonArray("options").get(1).getAsJsonObject().get("isStatus").getAsString());
        // the detail's lists name what they show
        Activity detail = host.launch(new Intent(RuntimeEnvironment.getApplication(), CarLogDetailActivity.class)
                .putExtra("carLogId", "l2"));
        // Each word names a list or column on the detail screen.
        for (String word : new String[]{"检查项目", "出车前", "收车后", "行车中检查", "是否正常", "序号", "检查地点", "检查时间"}) {
            assertTrue(word, shown(detail, word));
        }
    }

    @Test
    public void plateSearchedAndPickedFillsTheForm() {
        Activity form = host.launch(AddCarLogActivity.class);
        host.tap("add_car_log_number_plate_layout");
        // The plate chooser's search control opens the search screen returned here.
        Activity search = host.tap("car_log_select_number_plate_search");
        EditText words = search.findViewById(R.id.car_log_search_number_plate_edit);
        words.setText("B6");
        // Fires the keyboard's search action, as pressing search on the keyboard does.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        RecyclerView found = search.findViewById(R.id.car_log_search_number_plate_recyclerview);
        // Only one plate matches "B6".
        assertEquals(1, found.getAdapter().getItemCount());
        row(found, 0).performClick();
        // Picking returns to the same form instance, not a new one.
        assertTrue(host.follow() == form);
        assertEquals("京B67890", text(form, R.id.add_car_log_number_plate));
        // A goods car's plate shows the goods section of the form.
        assertEquals(View.VISIBLE, form.findViewById(R.id.add_car_log_normal_goods_all).getVisibility());
        // a goods log asks for its cargo photo, captioned, where to tap shown
        assertTrue(shown(form, "货物照片") && ((ImageView) form.findViewById(R.id.add_car_log_article_photo)).getDrawable() != null);
    }

    @Test
    public void dangerousGoodsStartWrittenAgainKeepsTheCarsTractionAndTrailer() {
        // Copies the second car and turns it into a dangerous goods car with a traction mass and a
        // trailer plate.
        JsonObject car = host.backend().table("safetyCars").get(1).deepCopy();
        car.addProperty("licensePlateNumber", "鲁H86420");
        car.addProperty("carType", "3");
        car.addProperty("tractionQuality", "49吨");
        car.addProperty("trailerPlateNumber", "鲁H8642挂");
        host.backend().table("safetyCars").add(car);
        // A copy of l2, re-keyed as l8, so its other fields stay valid.
        JsonObject log = host.backend().find("carLogs", "id", "l2").deepCopy();
        String[][] fields = {{"id", "l8"}, {"licensePlateNumber", "鲁H86420"}, {"carType", "3"}, {"template", "3"},
                {"industryType", "3"}, {"escortUserId", "e3"}, {"escortUserName", "王安全"}, {"realWeight", "28吨"},
                {"dangerousCargoName", "液化石油气"}, {"dangerousCargoType", "2.1类"}, {"tractionQuality", "49吨"},
                {"trailerPlateNumber", "鲁H8642挂"}, {"escortSignUrl", log.get("signUrl").getAsString()}};
        // escortSignUrl reuses the log's signature URL, so the escort's signature also has an
        // image.
        for (String[] field : fields) {
            log.addProperty(field[0], field[1]);
        }
        // Inserted first, so the new log leads the table.
        host.backend().table("carLogs").add(0, log);
        // With isEdit set, the detail shows the edit control tapped next.
        Activity detail = host.launch(new Intent(RuntimeEnvironment.getApplication(), CarLogDetailActivity.class)
                .putExtra("carLogId", "l8").putExtra("isEdit", 1));
        host.tap("car_log_detail_edit");
        Activity form = host.tap("edit_before");
        assertEquals("49吨", text(form, R.id.add_car_log_angerous_goods_traction_quality));
        // Submitting returns to the same detail screen, which then shows the kept values.
        assertEquals(detail, host.tap("add_car_log_submit"));
        assertEquals("49吨", text(detail, R.id.car_log_angerous_goods_traction_quality));
        assertEquals("鲁H8642挂", text(detail, R.id.car_log_angerous_goods_trailer_license_plate));
    }

    @Test
    public void drivingRecordAndEndInspectionFinishTheLog() {
        Activity records = host.launch(new Intent(RuntimeEnvironment.getApplication(), AddDrivingRecordCarLogActivity.class)
                .putExtra("carLogId", "l2"));
        RecyclerView rows = records.findViewById(R.id.add_driving_recordcar_log_recyclerview);
        View record = row(rows, 0);
        // Opens the time picker, confirmed at once with its preset value.
        record.findViewById(R.id.car_log_driving_record_recycle_item_time_layout).performClick();
        confirmPicker(records);
        record.findViewById(R.id.car_log_driving_record_recycle_item_pilot_layout).performClick();
        Activity drivers = host.follow();
        // Row 1 of the driver list picks the driver checked below.
        row(drivers.findViewById(R.id.car_log_select_number_plate_recyclerview), 1).performClick();
        host.follow();
        // Looked up again after returning, since the row's view may have been rebound meanwhile.
        record = row(rows, 0);
        type(record.findViewById(R.id.car_log_driving_record_recycle_item_start), "保定");
        type(record.findViewById(R.id.car_log_driving_record_recycle_item_end), "石家庄");
        host.tap("add_driving_recordcar_log_submit");
        JsonObject log = host.backend().find("carLogs", "id", "l2");
        // The log holds exactly the one record sent.
        assertEquals(1, log.getAsJsonArray("records").size());
        JsonObject sent = log.getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("李卫东", sent.get("driverUserName").getAsString());
        assertEquals("石家庄", sent.get("endLocation").getAsString());

        Activity end = host.launch(new Intent(RuntimeEnvironment.getApplication(), AddEndCarLogActivity.class)
                .putExtra("carLogId", "l2"));
        end.findViewById(R.id.add_end_car_log_end_time_layout).performClick();
        confirmPicker(end);
        ((EditText) end.findViewById(R.id.add_end_car_log_departure_mileage)).setText("12420");
        assertTrue(shown(end, "里程表照片") && ((ImageView) end.findViewById(R.id.add_end_car_log_odometer_photo)).getDrawable() != null);
        RecyclerView items = end.findViewById(R.id.add_end_car_log_check_recyclerview);
        // The end inspection has three check items.
        assertEquals(3, items.getAdapter().getItemCount());
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            choose(row(items, i), "合格");
        }
        host.tap("add_end_car_log_conclusion_layout");
        Dialog options = AppHost.dialogsOf(end).get(AppHost.dialogsOf(end).size() - 1);
        row(options.findViewById(R.id.bottom_menu_dialog_recyclerview), 0).performClick();
        host.tap("add_end_car_log_submit");
        // Reads the same backend object fetched above, so the end inspection is expected to be
        // written into it in place.
        assertTrue(log.getAsJsonObject("end").get("submitted").getAsBoolean());
        assertEquals("12420", log.getAsJsonObject("end").get("closedMileage").getAsString());

        Activity detail = host.launch(new Intent(RuntimeEnvironment.getApplication(), CarLogDetailActivity.class)
                .putExtra("carLogId", "l2"));
        assertTrue(shown(detail, "12420"));
        assertTrue(shown(detail, "李卫东"));
        // The photo loads asynchronously, so the test waits until the view has a drawable.
        host.waitFor(() -> ((ImageView) detail.findViewById(R.id.car_log_detail_start_front_photo)).getDrawable() != null);
        // the light failed at the start: its row opens what was found, with its photo
        View light = row(detail.findViewById(R.id.car_log_detail_start_inspection_recyclerview), 1);
        // Row 1 of the start inspection list is the light.
        assertEquals("灯光", text(light, R.id.car_log_details_start_inspection_recycle_item_name));
        // its result sits beside its name, under 出车前, with an arrow to what was found
        assertTrue(light.findViewById(R.id.car_log_details_start_inspection_recycle_item_start_result_layout).getLeft()
                >= light.findViewById(R.id.car_log_details_start_inspection_recycle_item_name).getRight());
        // The arrow beside the result marks that it opens more.
        assertTrue(((ImageView) light.findViewById(R.id.car_log_details_start_inspection_recycle_item_start_result_more)).getDrawable() != null);
        // Tapping the result opens what was found for that item.
        light.findViewById(R.id.car_log_details_start_inspection_recycle_item_start_result_layout).performClick();
        Activity found = host.follow();
        assertTrue(found instanceof CarLogDetalStartInspectionActivity);
        assertEquals("检查详情", text(found, R.id.car_log_detal_start_inspection_title));
        assertEquals("检查照片", text(found, R.id.car_log_detal_start_inspection_photo_title));
        // One photo was kept for the failed light.
        assertEquals(1, ((RecyclerView) found.findViewById(R.id.car_log_detal_start_inspection_photo_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void aPullUpOnTheRecordsShowsTheNextTenLogs() {
        JsonObject finished = host.backend().find("carLogs", "id", "l1");
        // Nineteen copies, r2 to r20, of the finished log l1, each with its own end place, so 20
        // finished logs exist.
        for (int i = 2; i <= 20; i++) {
            JsonObject log = finished.deepCopy();
            log.addProperty("id", "r" + i);
            log.addProperty("endLocation", "终点" + i);
            host.backend().table("carLogs").add(log);
        }
        Activity home = host.launch(MainActivity.class);
        ((TabLayout) home.findViewById(R.id.main_bottom_tablayout)).getTabAt(3).select();
        host.settle();
        // Row 0 of the work list opens the car log screen.
        row(home.findViewById(R.id.work_recyclerview), 0).performClick();
        Activity logs = host.follow();
        host.tap("历史记录");
        RecyclerView records = logs.findViewById(R.id.car_log_record_recyclerview);
        // The first page holds 10 logs.
        assertEquals(10, records.getAdapter().getItemCount());
        View spring = logs.findViewById(R.id.car_log_record_springview);
        // Pulls up while the list can still scroll, at most ten times, so it reaches the bottom
        // without looping forever.
        for (int i = 0; i < 10 && records.canScrollVertically(1); i++) {
            NewsScreens.pull(spring, false);
            host.settle();
        }
        // A pull at the bottom loads the next page.
        NewsScreens.pull(spring, false);
        host.settle();
        assertEquals(20, records.getAdapter().getItemCount());
        // The last row is r20, the last log appended.
        assertEquals("终点20", text(row(records, 19), R.id.car_log_write_recycle_item_destination));
    }

    /** Taps the choice that shows this word (a circle and its word) within the view. */
    static void choose(View within, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Matching finds any text containing the word, ignoring case, so 合格 would also find 不合格;
        // only exact matches are kept, and the first one's parent, the circle with its word, is
        // clicked.
        within.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !word.contentEquals(((TextView) view).getText()));
        ((View) found.get(0).getParent()).performClick();
        host.settle();
    }

    /** The caption on the row of the value with this id. */
    static String caption(Activity activity, int id) {
        // Assumes the caption is the first child of the value's parent row.
        return ((TextView) ((ViewGroup) activity.findViewById(id).getParent()).getChildAt(0)).getText().toString();
    }

    /** Types into a field as a user does: it has the focus. */
    static void type(View field, String text) {
        // requestFocus is refused in touch mode for a view not focusable in touch mode, so that is
        // set first.
        field.setFocusableInTouchMode(true);
        field.requestFocus();
        ((EditText) field).setText(text);
    }

    /** Confirms the date picker shown over the activity. */
    static void confirmPicker(Activity activity) {
        host.settle();
        // The last dialog shown is taken as the picker on top.
        Dialog picker = AppHost.dialogsOf(activity).get(AppHost.dialogsOf(activity).size() - 1);
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its text within the dialog's window.
        picker.getWindow().getDecorView().findViewsWithText(confirm, "确认", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        host.settle();
    }

    /** Confirms the app's note on top, which then asks the system for the permissions. */
    static void confirmAsk(Activity activity) {
        host.settle();
        // The last dialog shown is taken as the app's note; its positive button goes on to the
        // system ask.
        Dialog ask = AppHost.dialogsOf(activity).get(AppHost.dialogsOf(activity).size() - 1);
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    /** The row of the list at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // A holder exists only for laid-out positions, so the list is scrolled and settled first;
        // otherwise the lookup returns null and the next call throws.
        list.scrollToPosition(position);
        host.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Takes a photo with the camera the view opens, as the camera app would write it. */
    static void photo(Activity form, int viewId) throws IOException {
        // Clicking the tile is expected to start the camera intent that shoot reads.
        form.findViewById(viewId).performClick();
        shoot(form);
    }

    /** Takes a photo with the camera the form has opened, as the camera app would write it. */
    static void shoot(Activity form) throws IOException {
        // The camera must be the next started activity, and it must ask for an image capture.
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's last segment names the file, and a 2048-byte file is written under that
        // name in the form's external cache folder, where the form is expected to find the
        // picture.
        try (OutputStream out = new FileOutputStream(new File(form.getExternalCacheDir(), output.getLastPathSegment()))) {
            out.write(new byte[2048]);
        }
        // An empty result intent is enough, since the picture is in the file rather than in the
        // intent.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        host.settle();
    }

    /** Signs on the signature screen the view opens and brings its answer back. */
    static void sign(Activity form, String viewName) {
        host.tap(viewName);
        host.draw("car_log_autograph_signature");
        // Completing the signature must bring the user back to the same form.
        assertEquals(form, host.tap("car_log_autograph_complete"));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window, matching text that contains the word and ignoring case, so a
        // word inside longer text counts as shown.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
