package stubserver.routes;

import static stubserver.StubBackend.API;
import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.Call;
import stubserver.Routes;
import stubserver.StubBackend;

/**
 * The safety part's endpoints for the safety management tab, hidden danger reports, supervised
 * checks and safety meetings. Seed data: stubs/server/seed/safety.json. Only a company employee
 * (table safetyEmployees) gets in; each one sees their own reports, checks and meetings.
 */
public class SafetyRoutes implements Routes {

    private static final String SAFE = API + "/safe";

    @Override
    public void register(StubBackend backend) {
        backend.seed("safety");

        // The tab: daily work and safety icons, and the reminders of the user's meetings.
        backend.route(SAFE + "/commonBusiness/driveIndex", call -> {
            JsonObject data = new JsonObject();
            data.add("iconWorkList", array(backend.filter("safetyIcons", "list", "work")));
            data.add("iconSafeList", array(backend.filter("safetyIcons", "list", "safe")));
            JsonArray messages = new JsonArray();
            for (JsonObject meeting : myMeetings(backend, call)) {
                if (meeting.get("status").getAsInt() == 1) {
                    messages.add(reminder(meeting));
                }
            }
            data.add("messageList", messages);
            return ok(data);
        });

        // Whether the user may open the safety entries: only an employee, with their car.
        backend.route(SAFE + "/commonBusiness/isEnterCarManage", call -> {
            JsonObject employee = employee(backend, call);
            return employee == null ? fail("1001", "非企业员工，暂无权限") : ok(driver(backend, employee));
        });

        // Dictionary options of one type (hidden danger grades here; the car log adds its own rows).
        backend.route(SAFE + "/commonBusiness/listForDict", call -> {
            JsonArray options = new JsonArray();
            for (JsonObject row : backend.filter("safetyDicts", "dictType", call.str("dictType", ""))) {
                JsonObject option = new JsonObject();
                option.add("dictName", row.get("dictName"));
                option.add("dictValue", row.get("dictValue"));
                options.add(option);
            }
            return ok(options);
        });

        // ---- hidden danger reports ----
        backend.route(SAFE + "/hiddenSubmit/addHiddenSubmit", call -> {
            JsonObject employee = employee(backend, call);
            if (employee == null) {
                return fail("1001", "非企业员工，暂无权限");
            }
            for (String field : new String[]{"name", "dangerDescription", "grade", "fileUrl"}) {
                if (call.str(field, "").isEmpty()) {
                    return fail("1001", "请填写完整的隐患信息");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", backend.nextId("hiddenSubmits", "id"));
            row.addProperty("userId", call.userId());
            row.addProperty("name", call.str("name"));
            row.addProperty("dangerDescription", call.str("dangerDescription"));
            row.addProperty("grade", call.integer("grade", 1));
            row.addProperty("remark", call.str("remark", ""));
            row.addProperty("fileUrl", call.str("fileUrl"));
            row.addProperty("foundDate", now("yyyy-MM-dd"));
            row.addProperty("foundTime", now("yyyy-MM-dd HH:mm"));
            row.addProperty("status", 1);
            row.addProperty("reason", "");
            row.addProperty("sourceName", "隐患上报");
            row.add("rectifyImgVOList", new JsonArray());
            row.add("rectificationFileForAppVOList", new JsonArray());
            backend.table("hiddenSubmits").add(0, row);
            return ok(row);
        });

        backend.route(SAFE + "/hiddenSubmit/listForHiddenSubmitPage", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : backend.filter("hiddenSubmits", "userId", call.userId())) {
                rows.add(hiddenSubmit(backend, row));
            }
            return ok(page(rows, call));
        });

        backend.route(SAFE + "/hiddenSubmit/getHiddenSubmitDetails", call -> {
            JsonObject row = backend.find("hiddenSubmits", "id", call.str("id", ""));
            return row == null ? fail("1001", "隐患不存在") : ok(hiddenSubmit(backend, row));
        });

        // ---- supervised checks ----
        backend.route(SAFE + "/supervisionCheck/listForOpSuperviseCheckList", call -> {
            JsonArray items = new JsonArray();
            for (JsonObject option : backend.table("superviseCheckItems")) {
                JsonObject item = new JsonObject();
                item.add("opCheckId", option.get("id"));
                item.add("content", option.get("content"));
                item.addProperty("isTrue", 2);
                item.addProperty("picUrl", "");
                items.add(item);
            }
            return ok(items);
        });

        backend.route(SAFE + "/supervisionCheck/addOrUpdate", call -> {
            JsonObject department = backend.find("safetyDepartments", "id", call.str("departmentId", ""));
            JsonObject manager = backend.find("safetyEmployees", "id", call.str("manageId", ""));
            if (department == null || manager == null || call.str("signUrl", "").isEmpty()) {
                return fail("1001", "请填写完整的检查信息");
            }
            JsonObject row = backend.find("supervisionChecks", "id", call.str("id", ""));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", backend.nextId("supervisionChecks", "id"));
                row.addProperty("userId", call.userId());
                row.addProperty("createTimeStr", now("yyyy-MM-dd"));
                backend.table("supervisionChecks").add(0, row);
            }
            row.add("departmentId", department.get("id"));
            row.add("departmentName", department.get("name"));
            row.add("manageId", manager.get("id"));
            row.add("manageUserName", manager.get("realName"));
            for (String field : new String[]{"baseInfoContent", "findProblem", "handleOpinion", "signUrl",
                    "rectificationResult", "reviewSignUrl", "reviewDate"}) {
                row.addProperty(field, call.str(field, ""));
            }
            row.add("persons", list(call.params.get("hSupervisionCheckPersonVOList")));
            row.add("contents", list(call.params.get("hSupervisionCheckContentVOList")));
            return ok(row);
        });

        backend.route(SAFE + "/supervisionCheck/listForSupervisionCheckRecord", call ->
                ok(page(backend.filter("supervisionChecks", "userId", call.userId()), call)));

        backend.route(SAFE + "/supervisionCheck/getDetails", call -> {
            JsonObject row = backend.find("supervisionChecks", "id", call.str("id", ""));
            if (row == null) {
                return fail("1001", "检查记录不存在");
            }
            JsonObject detail = row.deepCopy();
            detail.add("hsupervisionCheckPersonVOList", detail.remove("persons"));
            detail.add("hsupervisionCheckContentVOList", detail.remove("contents"));
            return ok(detail);
        });

        backend.route(SAFE + "/supervisionCheck/deleteById", call -> {
            JsonObject row = backend.find("supervisionChecks", "id", call.str("id", ""));
            if (row == null || !row.get("userId").getAsString().equals(call.userId())) {
                return fail("1001", "检查记录不存在");
            }
            backend.table("supervisionChecks").remove(row);
            return ok(null);
        });

        // ---- meetings ----
        backend.route(SAFE + "/meeting/listForMeetingPage", call -> ok(page(myMeetings(backend, call), call)));

        // Safety messages: a reminder of each of the user's meetings.
        backend.route(SAFE + "/meeting/listForMeetingUserRecordPage", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject meeting : myMeetings(backend, call)) {
                rows.add(reminder(meeting));
            }
            return ok(page(rows, call));
        });

        backend.route(SAFE + "/meeting/getMeetingDetails", call -> {
            JsonObject meeting = meetingOf(backend, call, call.str("id", ""));
            if (meeting == null) {
                return fail("1001", "会议不存在");
            }
            meeting.add("meetingFileVOList", meeting.remove("files"));
            meeting.add("meetingPhotoFileList", meeting.remove("photos"));
            return ok(meeting);
        });

        // The user signs a meeting (the meeting's meetingId and place): it shows as signed.
        backend.route(SAFE + "/meeting/updateSign", call -> {
            JsonObject meeting = backend.find("meetings", "meetingId", call.str("meetingId", ""));
            JsonObject member = meeting == null ? null : member(backend, meeting.get("id").getAsString(), call.userId());
            if (member == null || call.str("signUrl", "").isEmpty()) {
                return fail("1001", "签字失败");
            }
            member.addProperty("isSign", 1);
            member.addProperty("signUrl", call.str("signUrl"));
            return ok(null);
        });

        // A participant's photo on entering the meeting (the meeting's meetingId and place).
        backend.route(SAFE + "/meeting/updateFace", call -> {
            JsonObject meeting = backend.find("meetings", "meetingId", call.str("meetingId", ""));
            JsonObject member = meeting == null ? null : member(backend, meeting.get("id").getAsString(), call.userId());
            if (member == null || call.str("picUrl", "").isEmpty()) {
                return fail("1001", "照片上传失败");
            }
            member.addProperty("photoUrl", call.str("picUrl"));
            return ok(null);
        });

        backend.route(SAFE + "/meeting/addPhoto", call -> {
            JsonArray added = new JsonArray();
            for (JsonElement file : list(call.params.get("meetingFileDTOList"))) {
                JsonObject sent = file.getAsJsonObject();
                JsonObject meeting = sent.has("meetingId") ? backend.find("meetings", "meetingId", sent.get("meetingId").getAsString()) : null;
                if (meeting == null) {
                    return fail("1001", "会议不存在");
                }
                JsonObject photo = new JsonObject();
                photo.addProperty("id", "mp" + System.nanoTime());
                String url = sent.get("fileUrl").getAsString();
                String name = url.substring(url.lastIndexOf('/') + 1);
                photo.addProperty("fileUrl", url);
                photo.addProperty("fileName", name);
                photo.addProperty("fileType", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
                photo.addProperty("fileLength", "");
                meeting.getAsJsonArray("photos").add(photo);
                added.add(photo);
            }
            return ok(added);
        });

        backend.route(SAFE + "/meeting/delPhoto", call -> {
            for (JsonObject meeting : backend.table("meetings")) {
                JsonArray photos = meeting.getAsJsonArray("photos");
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i).getAsJsonObject().get("id").getAsString().equals(call.str("id", ""))) {
                        photos.remove(i);
                        return ok(null);
                    }
                }
            }
            return fail("1001", "照片不存在");
        });
    }

    static JsonObject employee(StubBackend backend, Call call) {
        return backend.find("safetyEmployees", "userId", call.userId());
    }

    /** The driver facts of an employee: their name and department, and their car's. */
    static JsonObject driver(StubBackend backend, JsonObject employee) {
        JsonObject data = new JsonObject();
        data.add("id", employee.get("id"));
        data.add("realName", employee.get("realName"));
        data.add("departmentName", employee.get("departmentName"));
        data.add("certificateNumber", employee.get("certificateNumber"));
        data.add("photo", employee.get("photo"));
        JsonObject car = backend.find("safetyCars", "id", employee.get("carId").getAsString());
        if (car != null) {
            for (String field : new String[]{"licensePlateNumber", "trailerPlateNumber", "carType", "template",
                    "approvedPeople", "approvedQuality", "tractionQuality"}) {
                data.add(field, car.get(field));
            }
            data.add("carIndustryVOList", car.get("carIndustryVOList"));
        }
        return data;
    }

    private static JsonObject hiddenSubmit(StubBackend backend, JsonObject row) {
        JsonObject out = row.deepCopy();
        JsonObject grade = null;
        for (JsonObject option : backend.filter("safetyDicts", "dictType", "dangerGrade")) {
            if (option.get("dictValue").getAsString().equals(row.get("grade").getAsString())) {
                grade = option;
            }
        }
        out.addProperty("gradeName", grade == null ? "" : grade.get("dictName").getAsString());
        JsonObject user = backend.find("safetyEmployees", "userId", row.get("userId").getAsString());
        out.addProperty("foundName", user == null ? "" : user.get("realName").getAsString());
        return out;
    }

    private static JsonObject member(StubBackend backend, String meetingId, String userId) {
        for (JsonObject member : backend.filter("meetingMembers", "meetingId", meetingId)) {
            if (member.get("userId").getAsString().equals(userId)) {
                return member;
            }
        }
        return null;
    }

    /** A meeting as the user sees it: their identity, and signed (status 2) once they signed it. */
    private static JsonObject meetingOf(StubBackend backend, Call call, String id) {
        JsonObject meeting = backend.find("meetings", "id", id);
        JsonObject member = meeting == null ? null : member(backend, id, call.userId());
        if (member == null) {
            return null;
        }
        JsonObject out = meeting.deepCopy();
        out.add("studentIdentity", member.get("studentIdentity"));
        out.add("isSign", member.get("isSign"));
        out.addProperty("isPhoto", member.has("photoUrl") ? "1" : "0");
        if (meeting.get("status").getAsInt() == 1 && member.get("isSign").getAsInt() == 1) {
            out.addProperty("status", 2);
        }
        return out;
    }

    private static List<JsonObject> myMeetings(StubBackend backend, Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : backend.filter("meetingMembers", "userId", call.userId())) {
            JsonObject meeting = meetingOf(backend, call, member.get("meetingId").getAsString());
            if (meeting != null) {
                rows.add(meeting);
            }
        }
        return rows;
    }

    private static JsonObject reminder(JsonObject meeting) {
        JsonObject message = new JsonObject();
        message.add("id", meeting.get("id"));
        message.addProperty("title", "会议提醒：" + meeting.get("subject").getAsString());
        message.addProperty("content", meeting.get("mettingTime").getAsString() + " " + meeting.get("place").getAsString());
        message.addProperty("belongDate", meeting.get("mettingTime").getAsString().substring(0, 10));
        message.addProperty("iconUrl", "");
        return message;
    }

    /** One page of rows as the safety lists carry it: {"total","pageNum","pageSize","pages","list"}. */
    static JsonObject page(List<JsonObject> rows, Call call) {
        JsonObject page = StubBackend.page(rows, call, "list");
        int size = page.get("pageSize").getAsInt();
        page.addProperty("total", rows.size());
        page.add("pageNum", page.remove("currentPage"));
        page.addProperty("pages", (rows.size() + size - 1) / size);
        return page;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** A list the app sent (a JSON array, or its text). */
    static JsonArray list(JsonElement sent) {
        if (sent == null || sent.isJsonNull()) {
            return new JsonArray();
        }
        if (sent.isJsonPrimitive()) {
            sent = com.google.gson.JsonParser.parseString(sent.getAsString());
        }
        return sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
