/*
 * Exercises the company picker opened from the information screen: its list, a town chosen on a
 * separate town screen, a search, and a pick. Each screen hands its choice back as an activity
 * result with code 1000, and the town's areaNo travels on into the company result. The town helper
 * adds rows to the back end's studyAreas table before the screens load, so the town list can
 * include them. The second test checks that the empty state leaves the town and cancel controls
 * uncovered.
 */
package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.activity.SelectTownActivity;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.AppHost;

/** Choosing the student's company: the companies, narrowed to a town and a search, one chosen; a town without any. */
@RunWith(RobolectricTestRunner.class)
public class StudyCompanyTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** A new town of 北京市 in the back end. */
    private static void town(String areaNo, String areaName, String letter) {
        JsonObject area = new JsonObject();
        area.addProperty("cityId", "110100");
        area.addProperty("areaNo", areaNo);
        area.addProperty("areaName", areaName);
        area.addProperty("letter", letter);
        // The row goes into the live table, so it has to be added before the town screen is opened
        // for it to be listed.
        AppHost.backend().table("studyAreas").add(area);
    }

    @Test
    public void aCompanyOfTheChosenTownIsReturned() {
        StudyUser.logIn();
        // The information screen, as the study tab opens it for continuing education, opens it.
        StudyUser.information(host);
        Activity companies = host.tap("information_company");
        List<String> shown = StudyUser.texts(companies, R.id.select_company_recyclerview);
        assertTrue(shown.contains("北京安达客运有限公司"));
        assertTrue(shown.contains("北京顺通物流有限公司"));

        // Filed under A, this town must head the list, ahead of the towns already there.
        town("110199", "安平区", "A");
        Activity towns = host.tap("select_company_current_city");
        assertTrue(towns instanceof SelectTownActivity);
        // The towns come by letter, A to Z.
        shown = StudyUser.texts(towns, R.id.select_town_recyclerview);
        // The slice runs from the A header to the H header and has to match exactly, so the added
        // town sits under its own letter and before C and D.
        assertEquals(shown.toString(), List.of("A", "安平区", "C", "朝阳区", "D", "东城区", "H"), shown.subList(shown.indexOf("A"), shown.indexOf("H") + 1));
        StudyUser.tapText(towns, "海淀区");
        // follow returns the activity reached once the town screen finishes, which must be the
        // same company screen.
        assertEquals(companies, host.follow());
        // The reload's loading dialog goes once it ends.
        assertTrue(AppHost.dialogsOf(companies).isEmpty());
        assertEquals(1000, shadowOf(towns).getResultCode());
        Intent town = shadowOf(towns).getResultIntent();
        // Picking 海淀区 returns areaNo 110108.
        assertEquals("110108", town.getStringExtra("areaNo"));
        assertEquals("海淀区", ((TextView) companies.findViewById(R.id.select_company_current_city)).getText().toString());
        // The reload after the town starts again from the first page: only the town's companies;
        // a search narrows them further, in the chosen town.
        shown = StudyUser.texts(companies, R.id.select_company_recyclerview);
        // After the town is chosen, the first company is gone and the second stays.
        assertFalse(shown.contains("北京安达客运有限公司"));
        assertTrue(shown.contains("北京顺通物流有限公司"));
        EditText search = companies.findViewById(R.id.select_company_search);
        search.setText("北京");
        // The search is fired through the keyboard's search action, and follow lets its reload
        // finish.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.follow();
        shown = StudyUser.texts(companies, R.id.select_company_recyclerview);
        // The first company stays hidden, so the search keeps the town filter.
        assertFalse(shown.contains("北京安达客运有限公司"));
        assertTrue(shown.contains("北京顺通物流有限公司"));

        StudyUser.tapText(companies, "北京顺通物流有限公司");
        host.follow();
        assertEquals(1000, shadowOf(companies).getResultCode());
        assertEquals("c2", shadowOf(companies).getResultIntent().getStringExtra("companyId"));
        // The company result carries both the company id, c2, and the town's areaNo.
        assertEquals("110108", shadowOf(companies).getResultIntent().getStringExtra("areaNo"));
    }

    @Test
    public void aTownWithoutCompaniesLeavesTheTownAndCancelInReach() {
        StudyUser.logIn();
        town("110188", "北郊区", "B");
        StudyUser.information(host);
        Activity companies = host.tap("information_company");
        // The town screen is opened and the added town, which has no companies, is picked there.
        StudyUser.tapText(host.tap("select_company_current_city"), "北郊区");
        host.follow();
        View empty = companies.findViewById(R.id.select_company_multi);
        assertTrue(StudyUser.texts(empty).toString(), StudyUser.texts(empty).contains("暂无数据"));
        Rect cover = new Rect();
        assertTrue(empty.getGlobalVisibleRect(cover));
        for (int id : new int[] {R.id.select_company_current_city, R.id.select_company_cancel}) {
            Rect control = new Rect();
            assertTrue(companies.findViewById(id).getGlobalVisibleRect(control));
            // The empty view's visible area must overlap neither control, so both stay reachable.
            assertFalse(Rect.intersects(cover, control));
        }
    }
}
