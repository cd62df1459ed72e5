/*
 * Tests the accident statistics screens under Robolectric through the shared AppHost rule and the
 * backend's accidentStats table. Most tests host the statistics fragment in the small Tab
 * activity. They then read its province list, sort columns, apply the grade, classification and
 * time filters, and follow rows into city lists, news lists and accident reports. Several tests
 * first copy the table's first row to add provinces such as 福建, so that counts and chart months
 * can be predicted. The chart tests build a BarAndLineChartView directly, feed it synthetic months
 * m0, m1 and so on, and send it hand-made touch events. They then check what it draws by capturing
 * the texts passed to a Canvas. The last tests cover the accident report filter by province and
 * the member pay order screen.
 */
package cn.com.jt11.trafficnews.plugins.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.activity.AccidentReportActivity;
import cn.com.jt11.trafficnews.plugins.statistics.activity.AccidentStatisticsMemberPayOrderActivity;
import cn.com.jt11.trafficnews.plugins.statistics.activity.CityAndDistrictListActivity;
import cn.com.jt11.trafficnews.plugins.statistics.activity.StatisticsNewsListActivity;
import cn.com.jt11.trafficnews.plugins.statistics.view.BarAndLineChartView;
import stubserver.AppHost;

/**
 * Accident statistics: the statistics tab leads to the city and district lists, their accident news
 * and the accident reports; the member pay order stays unpaid without a payment app.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * The same AppHost serves as class rule and as per-test rule.
     */
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        AppHost.signIn("10001");
    }

    /**
     * Holds the statistics tab above the bottom tabs as the home screen's pager would: no screen of
     * this version puts it on the home screen (which builds it but shows five other tabs).
     */
    public static class Tab extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate so that the views built below take it.
            setTheme(R.style.SafetyNoActionBar);
            super.onCreate(savedInstanceState);
            LinearLayout home = new LinearLayout(this);
            home.setOrientation(LinearLayout.VERTICAL);
            FrameLayout page = new FrameLayout(this);
            page.setId(R.id.container_pager);
            // The layout params mean match-parent width, zero height and weight 1, so the page
            // fills all the height left above the tabs.
            home.addView(page, new LinearLayout.LayoutParams(-1, 0, 1));
            TabLayout tabs = new TabLayout(this);
            // The tab layout gets the home screen's id so the fragment finds it where it expects
            // it.
            tabs.setId(R.id.main_bottom_tablayout);
            home.addView(tabs);
            setContentView(home);
            StatisticsFragment tab = new StatisticsFragment();
            // commitNow attaches the fragment at once, so it is in place when it is marked visible
            // on the next line.
            getSupportFragmentManager().beginTransaction().add(R.id.container_pager, tab).commitNow();
            tab.setUserVisibleHint(true);
        }
    }

    @Test
    public void tabLeadsToCitiesTheirNewsAndTheReports() {
        Activity tab = host.launch(Tab.class);
        RecyclerView provinces = tab.findViewById(R.id.statistics_classification_recyclerview);
        // Six rows: one title row plus five provinces.
        assertEquals(1 + 5, provinces.getAdapter().getItemCount());
        View beijing = row(provinces, 1);
        assertEquals("北京", text(beijing, R.id.classification_recycle_item_province_text));
        // The counts come from the backend's seeded statistics; 北京 shows 42 and its first district
        // 21.
        assertEquals("42", text(beijing, R.id.classification_recycle_item_accumulative_text));
        beijing.findViewById(R.id.classification_recycle_item_province_text).performClick();
        Activity cities = host.follow();
        assertTrue(cities instanceof CityAndDistrictListActivity);
        RecyclerView cityRows = cities.findViewById(R.id.city_and_district_recyclerview);
        // Three rows: one title row plus the two districts of 北京.
        assertEquals(1 + 2, cityRows.getAdapter().getItemCount());
        View first = row(cityRows, 1);
        assertEquals("东城区", text(first, R.id.classification_recycle_item_province_text));
        assertEquals("21", text(first, R.id.classification_recycle_item_accumulative_text));
        // news of the grade chosen (较大事故), with deaths only
        host.tap("statistics_classification_grade");
        PopupWindow grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Grade row 1 is the grade named in the comment above.
        choose(grades, 1);
        // Tapping the deaths figure opens news limited to that district, that grade and accidents
        // with deaths. The assertions below check that three other news items are left out.
        row(cityRows, 1).findViewById(R.id.classification_recycle_item_die_text).performClick();
        Activity news = host.follow();
        assertTrue(news instanceof StatisticsNewsListActivity);
        assertTrue(shown(news, "北京东城区发生一起交通事故"));
        assertTrue(!shown(news, "天津和平区发生一起交通事故"));
        assertTrue(!shown(news, "北京东城区发生一起追尾事故"));
        assertTrue(!shown(news, "北京东城区发生一起刮擦事故"));
        host.back();
        // Two backs return from the news list and the city list to the tab.
        host.back();

        RecyclerView reports = tab.findViewById(R.id.statistics_recyclerview);
        // Three latest news rows plus one last row, which opens every report; the report screen
        // lists seven.
        assertEquals(3 + 1, reports.getAdapter().getItemCount());
        row(reports, reports.getAdapter().getItemCount() - 1).performClick();
        Activity all = host.follow();
        assertTrue(all instanceof AccidentReportActivity);
        RecyclerView allRows = all.findViewById(R.id.accident_report_recyclerview);
        assertEquals(7, allRows.getAdapter().getItemCount());
    }

    @Test
    public void latestNewsRowsShowTheirTitles() {
        Activity tab = host.launch(Tab.class);
        RecyclerView reports = tab.findViewById(R.id.statistics_recyclerview);
        // Rows 0 and 1 show the first two news titles in the order the backend returns them.
        assertEquals("河北石家庄发生一起交通事故", text(row(reports, 0), R.id.statistics_new_recycle_item_title));
        assertEquals("广东广州发生一起交通事故", text(row(reports, 1), R.id.statistics_new_recycle_item_title));
    }

    @Test
    public void aFlingScrollsTheChartByItsOwnDistance() {
        // Only this chart is made scrollable through the chartScrollable attribute; the other
        // chart tests build it without attributes.
        BarAndLineChartView chart = chart(Robolectric.buildAttributeSet().addAttribute(R.attr.chartScrollable, "true").build());
        // a short swipe to the left: 60 px in 30 ms
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The timestamps run 0, 10, 20, 30 and 30 ms, and x runs 600, 580, 560, 540 and 540.
            // The release repeats the last move, so the fling's speed comes from 60 px over 30 ms.
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * Math.min(i, 3), action, 600 - 20 * Math.min(i, 3), 300, 0));
        }
        // Two seconds of main-looper time let the fling run out before the chart is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> shown = drawn(chart, "m\\d+");
        // it moves on past the first labels, but stops short of the last
        assertTrue(!shown.contains("m0") && !shown.contains("m39"));
    }

    @Test
    public void aDragPressedWhereThePreviousOneStoppedScrollsTheChart() {
        BarAndLineChartView chart = chart(Robolectric.buildAttributeSet().build());
        // Touches go through the parent, so its own touch handling decides how they reach the
        // chart.
        View parent = (View) chart.getParent();
        // a drag from 600 to 540 px, then one from 540 to 240 px, both through the parent
        long now = SystemClock.uptimeMillis();
        List<String> shown = null;
        // The labels drawn are captured before each drag. After the loop, `shown` holds the labels
        // from just before the second drag, which runs from 540 px to 240 px.
        for (int drag = 0; drag < 2; drag++) {
            shown = drawn(chart, "m\\d+");
            // The first drag steps 20 px three times (600 to 540); the second starts at 540 and
            // steps 100 px (540 to 240).
            drag(parent, now, 600 - 60 * drag, drag == 0 ? 20 : 100);
            // The second drag is pressed a second later, so the two drags are separate gestures.
            now += 1000;
        }
        // The second drag, pressed where the first one stopped, must change what is drawn.
        assertTrue(!drawn(chart, "m\\d+").equals(shown));
    }

    /** A laid-out chart given fewer months, dragged as far left as it goes, stops at its last month. */
    @Test
    public void monthsGivenAfterLayoutScrollNoFurtherThanTheLast() {
        BarAndLineChartView chart = chart(Robolectric.buildAttributeSet().build());
        // The chart was laid out with 40 months; giving it 20 afterwards must shrink how far it
        // can scroll.
        months(chart, 20);
        // a drag from 900 px to 1800 px left of it
        drag(chart, SystemClock.uptimeMillis(), 900, 900);
        // m19 is the last of the 20 months, so the chart stopped at its end instead of scrolling
        // into the removed months.
        assertTrue(drawn(chart, "m\\d+").contains("m19"));
    }

    @Test
    public void aGradeWithoutAccidentsEmptiesTheCityList() {
        // 福建's accidents are all 较大事故
        fujian(0);
        Activity tab = host.launch(Tab.class);
        province(tab, "福建").findViewById(R.id.classification_recycle_item_province_text).performClick();
        Activity cities = host.follow();
        RecyclerView cityRows = cities.findViewById(R.id.city_and_district_recyclerview);
        assertEquals("福州市", text(row(cityRows, 1), R.id.classification_recycle_item_province_text));
        host.tap("statistics_classification_grade");
        PopupWindow grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Grade row 0 is a grade that 福建 has no accidents of.
        choose(grades, 0);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // the title row alone
        assertEquals(1, cityRows.getChildCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theChartsGradeOpensOnTheScreenAndFiltersTheChart() {
        // 福建's accidents of this month (较大事故) and of two months back (一般事故)
        fujian(0, 2);
        List<JsonObject> stats = host.backend().table("accidentStats");
        // The last row added, two months back, gets grade g1, so it differs in grade from the row
        // of this month.
        stats.get(stats.size() - 1).addProperty("grade", "g1");
        Activity tab = host.launch(Tab.class);
        province(tab, "福建").findViewById(R.id.classification_recycle_item_province_text).performClick();
        Activity cities = host.follow();
        host.tap("bar_and_line_chart_grade");
        PopupWindow grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // its content opens within the phone's screen
        int[] at = new int[2];
        grades.getContentView().getLocationOnScreen(at);
        // The popup's bottom, its top on screen plus its height, must not pass the display's
        // height in pixels.
        assertTrue(at[1] + grades.getContentView().getHeight() <= cities.getResources().getDisplayMetrics().heightPixels);
        choose(grades, 1);
        // the chart holds the month of 较大事故 only
        assertEquals(Arrays.asList(LocalDate.now().toString().substring(0, 7)), drawn(cities.findViewById(R.id.bar_and_line_chart_view), "\\d{4}-\\d{2}"));
    }

    @Test
    public void classificationChosenCountsOnlyItsAccidents() {
        Activity tab = host.launch(Tab.class);
        // the filter's box is tapped by its word
        show(tab, R.id.statistics_classification_all);
        host.tap("分类");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.recyclerview);
        // Four rows: one leading row plus three classifications. Row 3 is the last of them.
        assertEquals(1 + 3, types.getAdapter().getItemCount());
        View rollover = row(types, 3);
        assertEquals("翻车事故", text(rollover, R.id.classification));
        rollover.findViewById(R.id.classification).performClick();
        // The choice takes effect only when the popup's confirm button is pressed.
        popup.getContentView().findViewById(R.id.define).performClick();
        host.settle();
        // 北京's count falls from 42 to its accidents of the chosen class alone.
        assertEquals("17", accidents(tab, "北京"));
    }

    @Test
    public void eachColumnSortsByItself() {
        // Each added province has 1 in one column and 30 in the other two: 山西 in accidents, 内蒙古 in
        // deaths, 辽宁 in injuries. Each column's sort therefore puts a different province first.
        String[][] provinces = {{"14", "山西", "1", "30", "30"}, {"15", "内蒙古", "30", "1", "30"}, {"21", "辽宁", "30", "30", "1"}};
        for (String[] figures : provinces) {
            // Each row copies the table's first row so that every other field stays valid, then
            // overrides the province and its three counts.
            JsonObject row = host.backend().table("accidentStats").get(0).deepCopy();
            row.addProperty("province", figures[0]);
            row.addProperty("provinceName", figures[1]);
            row.addProperty("accidentCount", Integer.parseInt(figures[2]));
            row.addProperty("deathCount", Integer.parseInt(figures[3]));
            row.addProperty("injuredCount", Integer.parseInt(figures[4]));
            host.backend().table("accidentStats").add(row);
        }
        Activity tab = host.launch(Tab.class);
        RecyclerView list = tab.findViewById(R.id.statistics_classification_recyclerview);
        int[] arrows = {R.id.classification_recycle_item_title_accumulative_up, R.id.classification_recycle_item_title_die_up,
                R.id.classification_recycle_item_title_hurt_up};
        for (int i = 0; i < arrows.length; i++) {
            // the first touch sorts its column up: the least first
            row(list, 0).findViewById(arrows[i]).performClick();
            host.settle();
            // Row 1 is the first province below the title row; after an upward sort it holds the
            // province whose value is 1.
            assertEquals(provinces[i][1], text(row(list, 1), R.id.classification_recycle_item_province_text));
        }
    }

    @Test
    public void aSortedListEndsWithTheServersLastRow() {
        // 山西 has the most accidents: first from the server before the sort, last after it
        JsonObject shanxi = host.backend().table("accidentStats").get(0).deepCopy();
        shanxi.addProperty("province", "14");
        shanxi.addProperty("provinceName", "山西");
        shanxi.addProperty("accidentCount", 100);
        host.backend().table("accidentStats").add(shanxi);
        Activity tab = host.launch(Tab.class);
        RecyclerView list = tab.findViewById(R.id.statistics_classification_recyclerview);
        // Before sorting, the list keeps the server's order; the added row shows at row 1, just
        // below the title.
        assertEquals("山西", text(row(list, 1), R.id.classification_recycle_item_province_text));
        row(list, 0).findViewById(R.id.classification_recycle_item_title_accumulative_up).performClick();
        host.settle();
        // After the ascending sort, the last adapter position holds the largest count.
        assertEquals("山西", text(row(list, list.getAdapter().getItemCount() - 1), R.id.classification_recycle_item_province_text));
    }

    /** The accidents that the statistics tab counts for the province. */
    static String accidents(Activity tab, String name) {
        return text(province(tab, name), R.id.classification_recycle_item_accumulative_text);
    }

    /** The province's row on the statistics tab. */
    static View province(Activity tab, String name) {
        RecyclerView provinces = tab.findViewById(R.id.statistics_classification_recyclerview);
        // The search starts at 1 to skip the title row. Each row is scrolled into view before its
        // name is read.
        for (int i = 1; i < provinces.getAdapter().getItemCount(); i++) {
            View province = row(provinces, i);
            if (name.equals(text(province, R.id.classification_recycle_item_province_text))) {
                return province;
            }
        }
        // Fails the test when no row carries the name.
        throw new AssertionError(name + " is not listed");
    }

    /** 福建's accidents of these months back, 5 and one more for each month back. */
    static void fujian(int... monthsBack) {
        for (int months : monthsBack) {
            // Each call adds one row per argument, copied from the table's first row. The rows sit
            // under province 35 and city 3501 (福州市) in the month that many months back.
            JsonObject figures = host.backend().table("accidentStats").get(0).deepCopy();
            figures.addProperty("province", "35");
            figures.addProperty("provinceName", "福建");
            figures.addProperty("city", "3501");
            figures.addProperty("cityName", "福州市");
            // LocalDate minus the months, cut to seven characters, gives that month as yyyy-MM.
            // For example, 2 gives the month before last.
            figures.addProperty("yearMonth", LocalDate.now().minusMonths(months).toString().substring(0, 7));
            // The count is 5 plus the months back: 0 gives 5, 2 gives 7, 13 gives 18.
            figures.addProperty("accidentCount", 5 + months);
            host.backend().table("accidentStats").add(figures);
        }
    }

    @Test
    public void aProvincesChartShowsEachOfItsLastTwelveMonthsOnce() {
        // Months 13 and 14 back fall outside the last twelve, so only this month and two months
        // back may be drawn.
        fujian(0, 2, 13, 14);
        Activity tab = host.launch(Tab.class);
        // The detail button opens the row's chart inside the province row itself, so the row is
        // looked up again after settling.
        province(tab, "福建").findViewById(R.id.classification_recycle_item_detail).performClick();
        host.settle();
        View chart = province(tab, "福建").findViewById(R.id.classification_recycle_item_detail_chartview);
        // The expected labels are month numbers followed by 月, oldest first, each once.
        assertEquals(Arrays.asList(LocalDate.now().minusMonths(2).getMonthValue() + "月", LocalDate.now().getMonthValue() + "月"), drawn(chart, ".*月"));
    }

    @Test
    public void timeFiltersNameTheirRangesAndDates() {
        // 福建's accidents of this month, two and three months and half a year ago.
        fujian(0, 2, 3, 6);
        Activity tab = host.launch(Tab.class);
        // The counts sum 5, 7, 8 and 11, which is 31 for 福建 with no time filter.
        assertEquals("31", accidents(tab, "福建"));
        host.tap("statistics_classification_time");
        View times = times();
        // A chosen start date stands out from its button.
        TextView start = times.findViewById(R.id.star_time);
        start.performClick();
        // Its year, month and day wheels stand side by side.
        View year = times.findViewById(R.id.wheelview1), day = times.findViewById(R.id.wheelview3);
        // The day wheel must lie right of the year wheel and start at the same top.
        assertTrue(day.getLeft() > year.getRight() && day.getTop() == year.getTop());
        int button = ((GradientDrawable) start.getBackground()).getColor().getDefaultColor();
        // The start button's text and its fill colour must differ in luminance by more than 0.5,
        // so that the text stands out.
        assertTrue(Math.abs(Color.luminance(start.getCurrentTextColor()) - Color.luminance(button)) > 0.5f);
        ArrayList<View> threeMonths = new ArrayList<>();
        times.findViewsWithText(threeMonths, "近三个月", View.FIND_VIEWS_WITH_TEXT);
        threeMonths.get(0).performClick();
        times.findViewById(R.id.define).performClick();
        host.settle();
        // The request for three months carries bigTime 2.
        assertEquals("2", host.backend().lastCall("/api/v1/cms/statisticPublish/accidentClassQuery").str("bigTime"));
        // three calendar months: this one and the two before
        assertEquals("12", accidents(tab, "福建"));
        // The chart's time filter, touched where it shows, names its dates too.
        show(tab, R.id.bar_and_line_chart_time);
        // The chart's time filter is pressed through a drag of zero distance on it.
        host.drag("bar_and_line_chart_time", 0);
        // Each time filter, on the tab, on the chart and on the report screen, must open with
        // start and end hints.
        times();

        host.launch(AccidentReportActivity.class);
        host.tap("accident_report_time_filter");
        times();
    }

    /** Chooses the grade in this row of the grade filter just opened, and confirms it. */
    static void choose(PopupWindow grades, int row) {
        // Tapping a grade's name only selects it; pressing the confirm button applies it, and
        // settling lets the reload finish.
        row(grades.getContentView().findViewById(R.id.rating_recyclerview), row).findViewById(R.id.name).performClick();
        grades.getContentView().findViewById(R.id.define).performClick();
        host.settle();
    }

    /** A chart of 40 months, each with one accident, laid out 1000 by 400 px in a parent. */
    static BarAndLineChartView chart(AttributeSet attributes) {
        BarAndLineChartView chart = new BarAndLineChartView(RuntimeEnvironment.getApplication(), attributes);
        // Forty months give the chart more bars than fit in 1000 px, which is what makes the
        // scroll tests possible.
        months(chart, 40);
        // An empty listener is set so that taps on bars have a listener to call.
        chart.setOnItemClickListener(new BarAndLineChartView.OnBarSelectListener() {
            @Override
            public void onSelect(float xAxis, float yAxis, String labels, int count, int personNum, double money1, double money2) {
            }

            @Override
            public void onClear() {
            }
        });
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(chart);
        // The parent is measured and laid out exactly 1000 by 400 px. Without that, the chart has
        // zero size and drawn cannot make a bitmap for it.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 400);
        return chart;
    }

    /** Gives the chart this many months from m0 on, each with one accident. */
    static void months(BarAndLineChartView chart, int count) {
        List<String> labels = new ArrayList<>();
        Map<String, Double> rates = new HashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        for (int i = 0; i < count; i++) {
            labels.add("m" + i);
            rates.put("m" + i, 1.0);
            counts.put("m" + i, 1);
        }
        // The same maps serve as both rate series and both count series, and the two axis lists
        // run from 0 to 10.
        chart.setData(rates, rates, counts, counts, labels, Arrays.asList(0, 10), Arrays.asList(0.0, 10.0));
    }

    /** A press at x, three moves of step px to the left 10 ms apart, and a release where the last move ended. */
    static void drag(View view, long now, int x, int step) {
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Time steps 10 ms per event, while x stops moving after the third move. For x 600 and
            // step 20 the points are 600, 580, 560, 540 and 540, and the release lands where the
            // last move ended.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, action, x - step * Math.min(i, 3), 300, 0));
        }
    }

    /** The texts a chart draws that match this pattern, in the order drawn. */
    static List<String> drawn(View chart, String pattern) {
        List<String> texts = new ArrayList<>();
        // The bitmap needs the chart's laid-out width and height; with a zero size,
        // Bitmap.createBitmap throws.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Both drawText overloads are caught, so texts are captured whichever one the
                // chart calls.
                keep(text);
            }

            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                keep(text);
            }

            private void keep(String text) {
                // String.matches needs the whole text to match the pattern, so a label with extra
                // characters is skipped.
                if (text.matches(pattern)) {
                    texts.add(text);
                }
            }
        });
        return texts;
    }

    /** The box scrolled to where it shows. */
    static void show(Activity tab, int id) {
        View box = tab.findViewById(id);
        // With immediate set to true, the box is asked to scroll onto the screen at once, without
        // animation.
        box.requestRectangleOnScreen(new Rect(0, 0, box.getWidth(), box.getHeight()), true);
    }

    /** The time filter just opened, which names its start and end dates. */
    static View times() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup must be showing, not just created.
        assertTrue(popup.isShowing());
        View times = popup.getContentView();
        // The two date fields are told apart by their hints.
        assertEquals("开始时间", ((TextView) times.findViewById(R.id.star_time)).getHint().toString());
        assertEquals("结束时间", ((TextView) times.findViewById(R.id.end_time)).getHint().toString());
        return times;
    }

    @Test
    public void reportsOfAProvinceChosenOnly() {
        Activity reports = host.launch(AccidentReportActivity.class);
        RecyclerView provinces = reports.findViewById(R.id.accident_report_province_recyclerview);
        for (int i = 0; i < provinces.getAdapter().getItemCount(); i++) {
            View province = row(provinces, i);
            // Only the 天津 row is clicked. The loop still visits every row, scrolling each into
            // view.
            if ("天津".equals(text(province, R.id.accident_report_filter_recycle_item_name))) {
                province.findViewById(R.id.accident_report_filter_recycle_item_name).performClick();
            }
        }
        host.settle();
        RecyclerView rows = reports.findViewById(R.id.accident_report_recyclerview);
        // Just one report belongs to 天津, and its image opens the news with id an2.
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.accident_report_recycle_item_img).performClick();
        Activity report = host.follow();
        assertEquals("an2", report.getIntent().getStringExtra("newsId"));
    }

    @Test
    public void memberPayOrderShowsItsPriceAndStaysUnpaid() {
        Activity order = host.launch(AccidentStatisticsMemberPayOrderActivity.class);
        assertEquals("事故统计会员（一年）", text(order, R.id.accident_statistics_member_pay_order_thing));
        assertEquals("98元", text(order, R.id.accident_statistics_member_pay_order_money));
        // The membership's end date is one year from today, printed in LocalDate's ISO form.
        assertEquals(LocalDate.now().plusYears(1).toString(), text(order, R.id.accident_statistics_member_pay_order_time));

        host.tap("是");
        // Choosing 是 shows the invoice section; 否 then turns it off before paying.
        assertEquals(View.VISIBLE, order.findViewById(R.id.accident_statistics_member_pay_order_invoice).getVisibility());
        host.tap("否");
        host.tap("立即支付");
        // The payment app's check fails in the test environment, so the screen shows a toast
        // instead of paying.
        assertEquals("当前微信版本不支持支付功能", ShadowToast.getTextOfLatestToast());
        // WeChat can't pay here: no member order is made, so the membership stays unpaid.
        assertEquals(null, host.backend().lastCall("/api/v1/cms/sync/wechat/appToPay"));
        // The order screen stays on top, and no payment screen opens.
        assertTrue(host.top() == order);
    }

    /** The row of the list at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling and settling make sure a view holder exists for the position; without them
        // findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        host.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // A view counts as shown when its text contains the given text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
