package stubserver.routes;

import static stubserver.StubBackend.API;
import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;
import static stubserver.routes.SafetyRoutes.employee;
import static stubserver.routes.SafetyRoutes.list;
import static stubserver.routes.SafetyRoutes.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Routes;
import stubserver.StubBackend;

/**
 * The safety part's car log endpoints: a log's start inspection, driving records, process
 * inspection and end inspection, the logs still to write and the records, a log's detail, and the
 * cars, departments and employees to pick. Seed data: stubs/server/seed/carlog.json. A log is
 * finished once its end inspection was submitted.
 */
public class CarLogRoutes implements Routes {

    private static final String LOG = API + "/safe/driveCheckStartLog";
    private static final String COMMON = API + "/safe/commonBusiness";
    private static final String[] START_FIELDS = {"driverUserId", "driverUserName", "driverDepartmentName",
            "driverCertificateNumber", "escortUserId", "escortUserName", "escortDepartmentName", "escortCertificateNumber",
            "licensePlateNumber", "trailerPlateNumber", "approvedPeople", "realCapacity", "approvedQuality", "realWeight",
            "tractionQuality", "dangerousCargoType", "dangerousCargoName", "ordinaryImg", "startLocation", "startTime",
            "leaveMileage", "endLocation", "weatherStatus", "badWeather", "faultExplain", "randomCheckUrl",
            "randomDangerType", "mileageUrl", "carHeadUrl", "signUrl", "escortSignUrl", "checkResult", "isSite",
            "industryType"};
    private static final String[] END_FIELDS = {"closedMileage", "arrivalTime", "randomCheckUrl", "randomDangerType",
            "mileageUrl", "checkResult", "isSite"};

    @Override
    public void register(StubBackend backend) {
        backend.seed("carlog");

        // ---- what to pick: cars, departments, employees (a search narrows each by its text) ----
        backend.route(COMMON + "/listForCarNumberPage", call ->
                ok(page(matching(backend.table("safetyCars"), "licensePlateNumber", call), call)));
        backend.route(COMMON + "/listForDepartmentPage", call ->
                ok(page(matching(backend.table("safetyDepartments"), "name", call), call)));
        backend.route(COMMON + "/listForEmployeePage", call ->
                ok(page(matching(backend.table("safetyEmployees"), "realName", call), call)));

        // The driver's facts and their car (an employee picked as driver).
        backend.route(COMMON + "/getEmployeeDetails", call -> {
            JsonObject employee = backend.find("safetyEmployees", "id", call.str("userId", ""));
            if (employee == null) {
                employee = employee(backend, call);
            }
            return employee == null ? fail("1001", "员工不存在") : ok(SafetyRoutes.driver(backend, employee));
        });

        backend.route(COMMON + "/getEnterpriseType", call -> {
            JsonObject employee = employee(backend, call);
            return employee == null ? fail("1001", "非企业员工，暂无权限") : ok(SafetyRoutes.driver(backend, employee));
        });

        // The check items of an inspection, none judged yet (isQualified 2).
        backend.route(LOG + "/findDriveDangerTypeList", call -> {
            JsonArray items = new JsonArray();
            for (JsonObject type : backend.table("carDangerTypes")) {
                JsonObject item = new JsonObject();
                item.add("dangerType", type.get("dangerType"));
                item.add("dangerTypeName", type.get("dangerTypeName"));
                item.add("priority", type.get("priority"));
                item.addProperty("isQualified", 2);
                item.add("driveCheckSafeImgList", new JsonArray());
                JsonArray subs = new JsonArray();
                for (JsonElement sub : type.getAsJsonArray("subs")) {
                    JsonObject copy = sub.getAsJsonObject().deepCopy();
                    copy.addProperty("isQualified", 1);
                    subs.add(copy);
                }
                item.add("driveCheckSafeSubLogVOList", subs);
                items.add(item);
            }
            return ok(items);
        });

        // ---- the logs ----
        backend.route(LOG + "/listForDriveCheckStartLogPage", call -> {
            boolean finished = "2".equals(call.str("queryType", "1"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : backend.filter("carLogs", "userId", call.userId())) {
                if (finished(log) == finished) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"id", "licensePlateNumber", "industryType", "startLocation", "endLocation"}) {
                        row.add(field, log.get(field));
                    }
                    row.add("startTimeStr", log.get("startTime"));
                    rows.add(row);
                }
            }
            return ok(page(rows, call));
        });

        // The start inspection: a new log, or the unfinished log's start again.
        backend.route(LOG + "/addDriveCheckStartLog", call -> {
            if (employee(backend, call) == null) {
                return fail("1001", "非企业员工，暂无权限");
            }
            for (String field : new String[]{"licensePlateNumber", "startLocation", "startTime", "endLocation", "carHeadUrl", "signUrl", "checkResult"}) {
                if (call.str(field, "").isEmpty()) {
                    return fail("1001", "请填写完整的出车前检查");
                }
            }
            JsonObject log = backend.find("carLogs", "id", call.str("id", ""));
            if (log == null) {
                log = new JsonObject();
                log.addProperty("id", backend.nextId("carLogs", "id"));
                log.addProperty("userId", call.userId());
                log.add("records", new JsonArray());
                log.add("center", JsonNull.INSTANCE);
                log.add("end", JsonNull.INSTANCE);
                backend.table("carLogs").add(0, log);
            } else if (finished(log)) {
                return fail("1001", "日志已完成");
            }
            for (String field : START_FIELDS) {
                log.addProperty(field, call.str(field, ""));
            }
            JsonObject car = backend.find("safetyCars", "licensePlateNumber", call.str("licensePlateNumber"));
            log.addProperty("carType", car == null ? "" : car.get("carType").getAsString());
            log.addProperty("template", car == null ? "" : car.get("template").getAsString());
            for (String field : new String[]{"tractionQuality", "trailerPlateNumber"}) {
                if (car != null && call.str(field, "").isEmpty()) {
                    log.add(field, car.get(field));
                }
            }
            log.add("rectifyImgList", list(call.params.get("rectifyImgList")));
            log.add("driveCheckSafeLogVOList", list(call.params.get("driveCheckSafeLogVOList")));
            return ok(log.deepCopy());
        });

        // The start inspection as written, to edit it.
        backend.route(LOG + "/getStartLogDetails", call -> {
            JsonObject log = log(backend, call, "id");
            if (log == null) {
                return fail("1001", "日志不存在");
            }
            JsonObject data = start(backend, log);
            data.add("driveCheckSafeLogVOList", log.get("driveCheckSafeLogVOList"));
            JsonArray rectify = new JsonArray();
            for (JsonElement url : log.getAsJsonArray("rectifyImgList")) {
                JsonObject image = new JsonObject();
                image.add("imgUrl", url);
                rectify.add(image);
            }
            data.add("imgRectifyList", rectify);
            return ok(data);
        });

        backend.route(LOG + "/findDriveCarRecordList", call -> {
            JsonObject log = log(backend, call, "id");
            return log == null ? fail("1001", "日志不存在") : ok(log.get("records"));
        });

        backend.route(LOG + "/addDriveCarRecord", call -> {
            JsonObject log = log(backend, call, "carLogId");
            if (log == null || finished(log)) {
                return fail("1001", "日志不存在或已完成");
            }
            JsonArray records = new JsonArray();
            for (JsonElement sent : list(call.params.get("driveCarRecordVOList"))) {
                JsonObject record = sent.getAsJsonObject();
                if (!record.has("startLocation") || record.get("startLocation").getAsString().isEmpty()) {
                    return fail("1001", "请填写完整的行车记录");
                }
                JsonObject copy = record.deepCopy();
                copy.add("startTimeStr", record.has("startTime") ? record.get("startTime") : record.get("startTimeStr"));
                records.add(copy);
            }
            log.add("records", records);
            return ok(null);
        });

        backend.route(API + "/safe/driveCheckCenterLog/getCenterCarCheckLog", call -> {
            JsonObject log = log(backend, call, "id");
            if (log == null) {
                return fail("1001", "日志不存在");
            }
            JsonObject center = log.get("center").isJsonNull() ? null : log.getAsJsonObject("center");
            JsonObject data = new JsonObject();
            data.addProperty("id", center == null ? "" : center.get("id").getAsString());
            data.addProperty("problemDesc", center == null ? "" : center.get("problemDesc").getAsString());
            data.add("driveCheckCenterLogExtVOList", center == null ? new JsonArray() : center.get("routes"));
            JsonArray options = new JsonArray();
            for (JsonObject option : backend.table("carCenterOptions")) {
                JsonObject copy = option.deepCopy();
                copy.addProperty("isStatus", center == null ? "" : status(center, option));
                options.add(copy);
            }
            data.add("driveCenterOptionsVOList", options);
            return ok(data);
        });

        backend.route(API + "/safe/driveCheckCenterLog/addCenterCarCheckLog", call -> {
            JsonObject log = log(backend, call, "carLogId");
            if (log == null || finished(log)) {
                return fail("1001", "日志不存在或已完成");
            }
            JsonObject center = new JsonObject();
            center.addProperty("id", "lc" + log.get("id").getAsString());
            center.addProperty("problemDesc", call.str("problemDesc", ""));
            center.add("routes", list(call.params.get("driveCheckCenterLogExtVOList")));
            center.add("options", list(call.params.get("driveCenterOptionsVOList")));
            log.add("center", center);
            return ok(null);
        });

        backend.route(API + "/safe/driveCheckEndLog/getEndLogDetails", call -> {
            JsonObject log = log(backend, call, "id");
            if (log == null) {
                return fail("1001", "日志不存在");
            }
            // An end inspection not yet written: no data, so the form keeps the items it loaded.
            if (log.get("end").isJsonNull()) {
                return ok(null);
            }
            JsonObject end = log.getAsJsonObject("end");
            JsonObject data = new JsonObject();
            data.addProperty("id", end.has("id") ? end.get("id").getAsString() : "");
            data.add("carType", log.get("carType"));
            data.add("template", log.get("template"));
            data.add("industryType", log.get("industryType"));
            data.addProperty("closedMileage", text(end, "closedMileage"));
            data.addProperty("arrivalTimeStr", text(end, "arrivalTime"));
            data.addProperty("endRandomCheckUrl", text(end, "randomCheckUrl"));
            data.addProperty("endRandomDangerType", text(end, "randomDangerType"));
            data.addProperty("endMileageUrl", text(end, "mileageUrl"));
            data.addProperty("endCheckResult", text(end, "checkResult"));
            data.addProperty("endCheckJudge", dictName(backend, "checkResult", text(end, "checkResult")));
            data.addProperty("isEndSite", text(end, "isSite"));
            data.add("endSiteImgList", end.has("rectifyImgList") ? end.get("rectifyImgList") : new JsonArray());
            data.add("driveCheckSafeLogVOList", end.has("driveCheckSafeLogVOList") ? end.get("driveCheckSafeLogVOList") : new JsonArray());
            return ok(data);
        });

        // The end inspection: saved (isAdd 1) or submitted (isAdd 0), which finishes the log.
        backend.route(API + "/safe/driveCheckEndLog/addDriveCheckEndLog", call -> {
            JsonObject log = log(backend, call, "carLogId");
            if (log == null || finished(log)) {
                return fail("1001", "日志不存在或已完成");
            }
            boolean submit = "0".equals(call.str("isAdd", "0"));
            if (submit && (call.str("closedMileage", "").isEmpty() || call.str("arrivalTime", "").isEmpty()
                    || call.str("checkResult", "").isEmpty())) {
                return fail("1001", "请填写完整的收车后检查");
            }
            JsonObject end = new JsonObject();
            end.addProperty("id", "le" + log.get("id").getAsString());
            for (String field : END_FIELDS) {
                end.addProperty(field, call.str(field, ""));
            }
            end.add("rectifyImgList", list(call.params.get("rectifyImgList")));
            end.add("driveCheckSafeLogVOList", list(call.params.get("driveCheckSafeLogVOList")));
            end.addProperty("submitted", submit);
            log.add("end", end);
            return ok(null);
        });

        // ---- a log in detail ----
        backend.route(LOG + "/getDriveCheckLogDetails", call -> {
            JsonObject log = log(backend, call, "id");
            return log == null ? fail("1001", "日志不存在") : ok(detail(backend, log));
        });

        // One inspection's items: the unqualified ones and their photos.
        backend.route(LOG + "/getDriveCheckContent", call -> {
            JsonObject log = log(backend, call, "id");
            if (log == null) {
                return fail("1001", "日志不存在");
            }
            JsonArray checks = "2".equals(call.str("checkQuery", "1")) && !log.get("end").isJsonNull()
                    ? log.getAsJsonObject("end").getAsJsonArray("driveCheckSafeLogVOList") : log.getAsJsonArray("driveCheckSafeLogVOList");
            JsonObject data = new JsonObject();
            data.add("id", log.get("id"));
            JsonArray subs = new JsonArray();
            JsonArray images = new JsonArray();
            for (JsonElement element : checks) {
                JsonObject check = element.getAsJsonObject();
                if (!check.get("dangerType").getAsString().equals(call.str("dangerType", ""))) {
                    continue;
                }
                for (JsonElement sub : check.has("driveCheckSafeSubLogVOList") ? check.getAsJsonArray("driveCheckSafeSubLogVOList") : new JsonArray()) {
                    if (sub.getAsJsonObject().get("isQualified").getAsInt() == 0) {
                        subs.add(sub);
                    }
                }
                for (JsonElement url : check.has("driveCheckSafeImgList") ? check.getAsJsonArray("driveCheckSafeImgList") : new JsonArray()) {
                    JsonObject image = new JsonObject();
                    image.add("imgUrl", url);
                    images.add(image);
                }
            }
            data.add("driveCheckSafeSubLogVOList", subs);
            data.add("driveCheckStartSafeImgVOList", images);
            return ok(data);
        });

        backend.route(LOG + "/deleteDriveLog", call -> {
            JsonObject log = log(backend, call, "id");
            if (log == null) {
                return fail("1001", "日志不存在");
            }
            backend.table("carLogs").remove(log);
            return ok(null);
        });
    }

    private static boolean finished(JsonObject log) {
        return !log.get("end").isJsonNull() && log.getAsJsonObject("end").get("submitted").getAsBoolean();
    }

    /** The user's own log named by the parameter. */
    private static JsonObject log(StubBackend backend, Call call, String param) {
        JsonObject log = backend.find("carLogs", "id", call.str(param, ""));
        return log != null && log.get("userId").getAsString().equals(call.userId()) ? log : null;
    }

    private static List<JsonObject> matching(List<JsonObject> rows, String field, Call call) {
        String text = call.str(field, "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get(field).getAsString().contains(text)) {
                found.add(row);
            }
        }
        return found;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static String dictName(StubBackend backend, String type, String value) {
        for (JsonObject option : backend.filter("safetyDicts", "dictType", type)) {
            if (option.get("dictValue").getAsString().equals(value)) {
                return option.get("dictName").getAsString();
            }
        }
        return "";
    }

    private static String status(JsonObject center, JsonObject option) {
        for (JsonElement sent : center.getAsJsonArray("options")) {
            JsonObject chosen = sent.getAsJsonObject();
            if (chosen.get("optionsValue").getAsString().equals(option.get("optionsValue").getAsString())) {
                return text(chosen, "isStatus");
            }
        }
        return "";
    }

    /** The start inspection under the names the detail and edit screens read. */
    private static JsonObject start(StubBackend backend, JsonObject log) {
        JsonObject data = new JsonObject();
        for (String field : START_FIELDS) {
            data.add(field, log.get(field));
        }
        for (String field : new String[]{"id", "carType", "template"}) {
            data.add(field, log.get(field));
        }
        data.add("startTimeStr", log.get("startTime"));
        data.add("faultExplains", log.get("faultExplain"));
        data.add("startRandomCheckUrl", log.get("randomCheckUrl"));
        data.add("startRandomDangerType", log.get("randomDangerType"));
        data.addProperty("startRandomDangerName", dangerName(backend, text(log, "randomDangerType")));
        data.add("startMileageUrl", log.get("mileageUrl"));
        data.add("startSignUrl", log.get("signUrl"));
        data.add("startCheckResult", log.get("checkResult"));
        data.addProperty("startCheckJudge", dictName(backend, "checkResult", text(log, "checkResult")));
        data.add("isStartSite", log.get("isSite"));
        data.addProperty("isStartSiteStr", "1".equals(text(log, "isSite")) ? "能" : "否");
        String weather = text(log, "weatherStatus");
        data.addProperty("weatherName", "1".equals(weather) ? "晴" : "2".equals(weather) ? "阴" : "");
        data.addProperty("badWeatherName", dictName(backend, "weatherType", text(log, "badWeather")));
        data.add("startSiteImgList", log.get("rectifyImgList"));
        return data;
    }

    private static String dangerName(StubBackend backend, String type) {
        for (JsonObject danger : backend.table("carDangerTypes")) {
            for (JsonElement sub : danger.getAsJsonArray("subs")) {
                if (sub.getAsJsonObject().get("dangerType").getAsString().equals(type)) {
                    return sub.getAsJsonObject().get("dangerTypeName").getAsString();
                }
            }
            if (danger.get("dangerType").getAsString().equals(type)) {
                return danger.get("dangerTypeName").getAsString();
            }
        }
        return "";
    }

    private static JsonObject detail(StubBackend backend, JsonObject log) {
        JsonObject data = start(backend, log);
        data.add("driveCarRecordVOList", log.get("records"));
        JsonObject center = log.get("center").isJsonNull() ? null : log.getAsJsonObject("center");
        data.add("driveCheckCenterLogExtVOList", center == null ? new JsonArray() : center.get("routes"));
        data.add("driveCenterOptionsVOList", center == null ? new JsonArray() : center.get("options"));
        data.addProperty("problemDescs", center == null ? "" : text(center, "problemDesc"));
        JsonObject end = log.get("end").isJsonNull() ? new JsonObject() : log.getAsJsonObject("end");
        data.addProperty("closedMileage", text(end, "closedMileage"));
        data.addProperty("arrivalTimeStr", text(end, "arrivalTime"));
        data.addProperty("endRandomCheckUrl", text(end, "randomCheckUrl"));
        data.addProperty("endRandomDangerType", text(end, "randomDangerType"));
        data.addProperty("endRandomDangerName", dangerName(backend, text(end, "randomDangerType")));
        data.addProperty("endMileageUrl", text(end, "mileageUrl"));
        data.addProperty("endCheckJudge", dictName(backend, "checkResult", text(end, "checkResult")));
        data.addProperty("isEndSiteStr", "1".equals(text(end, "isSite")) ? "能" : "否");
        data.add("endSiteImgList", end.has("rectifyImgList") ? end.get("rectifyImgList") : new JsonArray());
        JsonArray checks = new JsonArray();
        for (JsonElement element : log.getAsJsonArray("driveCheckSafeLogVOList")) {
            JsonObject check = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("dangerType", check.get("dangerType"));
            row.add("dangerTypeName", check.get("dangerTypeName"));
            row.add("isStartQualified", check.get("isQualified"));
            row.addProperty("isEndQualified", endQualified(end, check.get("dangerType").getAsString()));
            checks.add(row);
        }
        data.add("driveCheckSafeDetailsVOList", checks);
        return data;
    }

    private static int endQualified(JsonObject end, String dangerType) {
        for (JsonElement element : end.has("driveCheckSafeLogVOList") ? end.getAsJsonArray("driveCheckSafeLogVOList") : new JsonArray()) {
            JsonObject check = element.getAsJsonObject();
            if (check.get("dangerType").getAsString().equals(dangerType)) {
                return check.get("isQualified").getAsInt();
            }
        }
        return 2;
    }
}
