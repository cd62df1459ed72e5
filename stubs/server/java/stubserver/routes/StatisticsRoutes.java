package stubserver.routes;

import static stubserver.StubBackend.API;
import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.Call;
import stubserver.Routes;
import stubserver.StubBackend;

/**
 * The safety part's accident statistics endpoints. Seed data: stubs/server/seed/statistics.json:
 * monthly accident figures of each city (accidentStats), which every answer sums as it is asked,
 * accident news and the filter terms. The member pay order names what a year of membership costs;
 * paying it is the user part's WeChat stand-in (unpaid unless a test's own call pays).
 */
public class StatisticsRoutes implements Routes {

    private static final String PUBLISH = API + "/v1/cms/statisticPublish";
    private static final String STATISTIC = API + "/v1/cms/accidentStatistic";

    @Override
    public void register(StubBackend backend) {
        backend.seed("statistics");

        backend.route(PUBLISH + "/accidentStatisticIndex", call -> {
            List<JsonObject> rows = backend.table("accidentStats");
            JsonObject index = new JsonObject();
            index.addProperty("accidentUpdateTime", "更新于" + lastMonth(rows));
            index.addProperty("accidentDateStr", firstMonth(rows) + "至" + lastMonth(rows));
            index.addProperty("exampleDesc", String.valueOf(sum(rows, "accidentCount")));
            index.addProperty("deathCount", String.valueOf(sum(rows, "deathCount")));
            index.addProperty("woundCount", String.valueOf(sum(rows, "injuredCount")));
            JsonArray provinces = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> group : group(rows, "province").entrySet()) {
                JsonObject province = new JsonObject();
                province.addProperty("name", group.getValue().get(0).get("provinceName").getAsString());
                province.addProperty("accidentCount", sum(group.getValue(), "accidentCount"));
                province.addProperty("deathCount", sum(group.getValue(), "deathCount"));
                provinces.add(province);
            }
            index.add("accidentProvinceCityVoList", provinces);
            JsonObject data = new JsonObject();
            data.add("accidentIndexVo", index);
            return ok(data);
        });

        // The filter terms: accident types, grades, times of day and places.
        backend.route(PUBLISH + "/accidentClassTerm", call -> {
            JsonObject data = new JsonObject();
            data.add("accidentTypeList", terms(backend, "type"));
            data.add("accidentGradeList", terms(backend, "grade"));
            data.add("timeSlotList", terms(backend, "time"));
            data.add("locationTypeList", terms(backend, "location"));
            return ok(data);
        });

        // Figures by province (classType 1), by city (classType 2), or the cities of one province
        // (dictValue), filtered by type and grade, sorted (sortCategory 1 累计, 2 死亡, 3 受伤; none: 累计) and paged.
        backend.route(PUBLISH + "/accidentClassQuery", call -> {
            List<JsonObject> rows = filtered(backend, call);
            boolean byCity = "2".equals(call.str("classType", "1")) || !call.str("dictValue", "").isEmpty();
            List<JsonObject> regions = new ArrayList<>();
            for (List<JsonObject> group : group(rows, byCity ? "city" : "province").values()) {
                regions.add(region(group, byCity));
            }
            String[] sortFields = {"accidentCount", "deathCount", "injuredCount"};
            int category = Math.max(0, Math.min(2, call.integer("sortCategory", 1) - 1));
            Comparator<JsonObject> order = Comparator.comparingInt(region -> region.get(sortFields[category]).getAsInt());
            regions.sort(call.integer("sortType", 0) == 1 ? order : order.reversed());
            JsonObject data = StubBackend.page(regions, call, "accidentProvinceCityVoList");
            data.addProperty("accidentUpdateTime", lastMonth(rows));
            data.addProperty("dataUrl", backend.url() + "/files/accident-statistics.xlsx");
            int paid = 0;
            for (JsonObject member : backend.filter("studyOrders", "kind", "member")) {
                if (member.get("userId").getAsString().equals(call.userId()) && member.get("payment").getAsInt() == 1) {
                    paid = 1;
                }
            }
            data.addProperty("payStatus", paid);
            return ok(data);
        });

        // Month by month: counts and their change on the month before; the regions that changed most.
        for (String path : new String[]{PUBLISH + "/findAccidentStatisticChainRatio", STATISTIC + "/findAccidentStatisticChainRatio"}) {
            backend.route(path, call -> {
                List<JsonObject> rows = filtered(backend, call);
                JsonObject chain = new JsonObject();
                JsonArray months = new JsonArray();
                Map<String, List<JsonObject>> byMonth = new TreeMap<>(group(rows, "yearMonth"));
                int lastAccidents = 0, lastDeaths = 0;
                for (Map.Entry<String, List<JsonObject>> month : byMonth.entrySet()) {
                    int accidents = sum(month.getValue(), "accidentCount"), deaths = sum(month.getValue(), "deathCount");
                    JsonObject row = new JsonObject();
                    row.addProperty("yearMonthStr", month.getKey());
                    row.addProperty("accidentCount", accidents);
                    row.addProperty("deathCount", deaths);
                    row.addProperty("accidentCountRate", rate(lastAccidents, accidents));
                    row.addProperty("deathCountRate", rate(lastDeaths, deaths));
                    months.add(row);
                    lastAccidents = accidents;
                    lastDeaths = deaths;
                }
                chain.add("accidentChainRatioVOList", months);
                chain.add("accidentChainRateProvinceVOList", rates(rows, "province", "accidentCount", "Account"));
                chain.add("accidentChainRateCityVOList", rates(rows, "city", "accidentCount", "Account"));
                chain.add("deathChainRateProvinceVOList", rates(rows, "province", "deathCount", "Dead"));
                chain.add("deathChainRateCityVOList", rates(rows, "city", "deathCount", "Dead"));
                JsonObject data = new JsonObject();
                data.add("accidentChainIndexVO", chain);
                return ok(data);
            });
        }

        // The totals of one province (or city): all, deaths, injuries, and of the two grades.
        backend.route(PUBLISH + "/findAccidentCount", call -> {
            String region = call.str("province", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : backend.table("accidentStats")) {
                if (row.get("province").getAsString().equals(region) || row.get("city").getAsString().equals(region)) {
                    rows.add(row);
                }
            }
            if (rows.isEmpty()) {
                return fail("1001", "暂无该地区数据");
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("accidentCount", String.valueOf(sum(rows, "accidentCount")));
            totals.addProperty("deathCount", String.valueOf(sum(rows, "deathCount")));
            totals.addProperty("injuredCount", String.valueOf(sum(rows, "injuredCount")));
            totals.addProperty("accidentCount1", String.valueOf(sum(only(rows, "grade", "g2"), "accidentCount")));
            totals.addProperty("accidentCount2", String.valueOf(sum(only(rows, "grade", "g1"), "accidentCount")));
            JsonObject data = new JsonObject();
            data.add("accidentProvinceCityVo", totals);
            return ok(data);
        });

        // The news of accidents in a region, filtered by type, grade, time of day, period (from,
        // to, or the last 1, 3 or 12 calendar months: bigTime 1, 2, 3) and deaths or injuries
        // (deadWound 1, 2), newest first.
        backend.route(PUBLISH + "/findByAccidentNews", call -> {
            List<JsonObject> rows = new ArrayList<>();
            String region = call.str("province", call.str("city", call.str("county", "")));
            String start = start(call), end = call.str("endTime", "");
            int deadWound = call.integer("deadWound", 0);
            for (JsonObject item : news(backend, call.str("code", ""))) {
                String day = item.get("publishTime").getAsString().substring(0, 10);
                if ((region.isEmpty() || item.get("province").getAsString().equals(region) || item.get("city").getAsString().equals(region))
                        && matches(item, "grade", call.str("accidentGrade", "")) && matches(item, "timeSlot", call.str("timeSlot", ""))
                        && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)
                        && (deadWound != 1 || item.get("deathCount").getAsInt() > 0) && (deadWound != 2 || item.get("injuredCount").getAsInt() > 0)) {
                    JsonObject row = new JsonObject();
                    row.add("id", item.get("id"));
                    row.add("title", item.get("title"));
                    row.add("publishTime", item.get("publishTime"));
                    row.addProperty("coverNum", 1);
                    row.addProperty("contentType", "1");
                    row.addProperty("commentNum", 0);
                    JsonArray covers = new JsonArray();
                    covers.add(item.get("showUrl"));
                    row.add("thumbnailUrls", covers);
                    row.add("tagList", new JsonArray());
                    rows.add(row);
                }
            }
            return ok(StubBackend.page(rows, call, "newsList"));
        });

        // The latest accident news for the tab's banner, and the period they cover.
        backend.route(STATISTIC + "/accidentNewReportList", call -> {
            List<JsonObject> items = news(backend, "");
            JsonArray latest = new JsonArray();
            for (JsonObject item : items.subList(0, Math.min(3, items.size()))) {
                JsonObject row = new JsonObject();
                row.add("id", item.get("id"));
                row.add("showUrl", item.get("showUrl"));
                row.add("title", item.get("title"));
                latest.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("accidentNewsVo", latest);
            data.addProperty("startTime", firstMonth(backend.table("accidentStats")) + "-01");
            data.addProperty("endTime", lastMonth(backend.table("accidentStats")) + "-28");
            return ok(data);
        });

        // The past months' reports: each month with its number of accidents.
        backend.route(PUBLISH + "/accidentPastReportList", call -> {
            JsonArray months = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> month : new TreeMap<>(group(backend.table("accidentStats"), "yearMonth")).descendingMap().entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("yearMonthStr", month.getKey());
                row.addProperty("accidentCount", sum(month.getValue(), "accidentCount"));
                row.addProperty("startTime", month.getKey() + "-01");
                row.addProperty("endTime", month.getKey() + "-28");
                months.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("pageList", months);
            return ok(data);
        });

        // The accident reports, by type, province and period.
        backend.route(STATISTIC + "/accidentReportList", call -> {
            String province = call.str("dictValue", ""), start = call.str("startTime", ""), end = call.str("endTime", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject item : news(backend, call.str("code", ""))) {
                String month = item.get("yearMonth").getAsString();
                if ((province.isEmpty() || item.get("province").getAsString().equals(province))
                        && (start.isEmpty() || month.compareTo(start.substring(0, Math.min(7, start.length()))) >= 0)
                        && (end.isEmpty() || month.compareTo(end.substring(0, Math.min(7, end.length()))) <= 0)) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"id", "title", "showUrl", "shareUrl"}) {
                        row.add(field, item.get(field));
                    }
                    row.add("yearMonthStr", item.get("yearMonth"));
                    rows.add(row);
                }
            }
            return ok(StubBackend.page(rows, call, "pageList"));
        });

        backend.route(STATISTIC + "/accidentClassAndProvinceJd", call -> {
            JsonObject data = new JsonObject();
            data.add("provinceList", SafetyRoutes.array(backend.table("accidentProvinces")));
            data.add("accidentTypeList", terms(backend, "type"));
            return ok(data);
        });

        // What a year of membership costs, and when it would end.
        backend.route(API + "/v1/cms/sync/wechat/findPreOrder", call -> {
            if (backend.find("users", "userId", call.userId()) == null) {
                return fail("1001", "请先登录");
            }
            JsonObject order = backend.table("accidentMembership").get(0).deepCopy();
            order.addProperty("endTime", LocalDate.now().plusYears(1).toString());
            JsonObject data = new JsonObject();
            data.add("preOrderVO", order);
            return ok(data);
        });
    }

    private static JsonArray terms(StubBackend backend, String kind) {
        JsonArray terms = new JsonArray();
        for (JsonObject term : backend.filter("accidentTerms", "kind", kind)) {
            JsonObject copy = term.deepCopy();
            copy.remove("kind");
            copy.addProperty("isSelect", 0);
            copy.addProperty("enabled", 1);
            terms.add(copy);
        }
        return terms;
    }

    /** The first day of the period asked: from (startTime), or that of the last 1, 3 or 12 calendar months, this one included (bigTime 1, 2, 3). */
    private static String start(Call call) {
        int bigTime = call.integer("bigTime", 0);
        return bigTime >= 1 && bigTime <= 3 ? LocalDate.now().withDayOfMonth(1).minusMonths(new int[]{0, 2, 11}[bigTime - 1]).toString()
                : call.str("startTime", "");
    }

    /**
     * The figures the filters keep: an accident type (code), a grade, a province (dictValue), and the
     * months inside the period (as the news).
     */
    private static List<JsonObject> filtered(StubBackend backend, Call call) {
        List<JsonObject> rows = new ArrayList<>();
        String start = start(call), end = call.str("endTime", "");
        for (JsonObject row : backend.table("accidentStats")) {
            String month = row.get("yearMonth").getAsString();
            if (matches(row, "typeCode", call.str("code", "")) && matches(row, "grade", call.str("accidentGrade", ""))
                    && matches(row, "province", call.str("dictValue", ""))
                    && (start.isEmpty() || month.compareTo(start.substring(0, 7)) >= 0)
                    && (end.isEmpty() || month.compareTo(end.substring(0, 7)) <= 0)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** An empty filter keeps every row; else one of its comma-separated values must match. */
    private static boolean matches(JsonObject row, String field, String filter) {
        if (filter.isEmpty() || "null".equals(filter)) {
            return true;
        }
        for (String value : filter.split(",")) {
            if (row.get(field).getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> news(StubBackend backend, String code) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : backend.table("accidentNews")) {
            if (matches(item, "typeCode", code)) {
                rows.add(item);
            }
        }
        rows.sort(Comparator.comparing((JsonObject item) -> item.get("publishTime").getAsString()).reversed());
        return rows;
    }

    private static JsonObject region(List<JsonObject> group, boolean byCity) {
        JsonObject first = group.get(0);
        JsonObject region = new JsonObject();
        region.add("name", first.get(byCity ? "cityName" : "provinceName"));
        region.add("dictValue", first.get(byCity ? "city" : "province"));
        region.addProperty("areaType", byCity ? 2 : 1);
        region.addProperty("isExpansion", 0);
        for (String field : new String[]{"accidentCount", "deathCount", "injuredCount"}) {
            region.addProperty(field, sum(group, field));
        }
        // The 12 months up to the latest (the chart keys its points by the month's number).
        JsonArray months = new JsonArray();
        TreeMap<String, List<JsonObject>> byMonth = new TreeMap<>(group(group, "yearMonth"));
        String from = YearMonth.parse(byMonth.lastKey()).minusMonths(11).toString();
        for (Map.Entry<String, List<JsonObject>> month : byMonth.tailMap(from).entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("month", Integer.parseInt(month.getKey().substring(5)));
            for (String field : new String[]{"accidentCount", "deathCount", "injuredCount"}) {
                row.addProperty(field, sum(month.getValue(), field));
            }
            months.add(row);
        }
        region.add("accidentMonthVoList", months);
        return region;
    }

    /** Each region's change between the last two months, biggest rise first. */
    private static JsonArray rates(List<JsonObject> rows, String by, String field, String suffix) {
        List<String> months = new ArrayList<>(new TreeMap<>(group(rows, "yearMonth")).keySet());
        String current = months.isEmpty() ? "" : months.get(months.size() - 1);
        String last = months.size() < 2 ? "" : months.get(months.size() - 2);
        List<JsonObject> regions = new ArrayList<>();
        for (List<JsonObject> group : group(rows, by).values()) {
            int now = sum(only(group, "yearMonth", current), field), before = sum(only(group, "yearMonth", last), field);
            JsonObject region = new JsonObject();
            region.add("name", group.get(0).get(by.equals("city") ? "cityName" : "provinceName"));
            region.addProperty(field + "Rate", rate(before, now));
            region.addProperty("current" + suffix + "Month", String.valueOf(now));
            region.addProperty("last" + suffix + "Month", String.valueOf(before));
            regions.add(region);
        }
        regions.sort(Comparator.comparingDouble((JsonObject region) -> region.get(field + "Rate").getAsDouble()).reversed());
        JsonArray out = new JsonArray();
        regions.forEach(out::add);
        return out;
    }

    private static double rate(int before, int now) {
        return before == 0 ? 0 : Math.round((now - before) * 10000.0 / before) / 100.0;
    }

    private static Map<String, List<JsonObject>> group(List<JsonObject> rows, String field) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            groups.computeIfAbsent(row.get(field).getAsString(), key -> new ArrayList<>()).add(row);
        }
        return groups;
    }

    private static List<JsonObject> only(List<JsonObject> rows, String field, String value) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get(field).getAsString().equals(value)) {
                kept.add(row);
            }
        }
        return kept;
    }

    private static int sum(List<JsonObject> rows, String field) {
        int total = 0;
        for (JsonObject row : rows) {
            total += row.get(field).getAsInt();
        }
        return total;
    }

    private static String firstMonth(List<JsonObject> rows) {
        return new TreeMap<>(group(rows, "yearMonth")).firstKey();
    }

    private static String lastMonth(List<JsonObject> rows) {
        return rows.isEmpty() ? "" : new TreeMap<>(group(rows, "yearMonth")).lastKey();
    }
}
