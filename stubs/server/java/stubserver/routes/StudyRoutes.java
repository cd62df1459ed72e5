/*
 * Registers the study endpoints on tables seeded from the study data, and every handler reads and
 * writes those tables on each call, so a system joined or a record saved through one route shows
 * up in the answers of the other routes.
 */
package stubserver.routes;

import static stubserver.StubBackend.API;
import static stubserver.StubBackend.COURSE;
import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.Call;
import stubserver.Routes;
import stubserver.StubBackend;

/**
 * The study part's endpoints for choosing what to study and for the student's own information:
 * education types, study systems (subsystems) by city, categories (industries), student statuses,
 * trial systems, companies and their departments, towns, the student's record, the checks of it,
 * the ID photo, the business licence and the uploaded files. Seed data: stubs/server/seed/study.json.
 *
 * State kept per user: studyUsers (the current system: subsystemId, educationType, industryType,
 * identityType, isExperience), studyMembers (every system the user joined), studyStudents (the real-name
 * record; status 2 = none yet, 4 = sent and waiting to be confirmed, 1 = confirmed) and studyFaces
 * (the comparison photo). The other study routes (StudyCourseRoutes, StudyOrderRoutes) read them.
 */
public class StudyRoutes implements Routes {

    @Override
    public void register(StubBackend backend) {
        backend.seed("study");

        // The study tab's home: banners and the public classes shown there.
        backend.route(COURSE + "/courseIndex", call -> {
            JsonObject data = new JsonObject();
            data.add("bannerList", array(backend.table("studyBanners")));
            JsonArray excellent = new JsonArray();
            JsonArray open = new JsonArray();
            for (JsonObject course : backend.table("studyPublicCourses")) {
                JsonObject lecturer = backend.find("studyLecturers", "id", str(course, "lecturerId"));
                if (course.get("excellent").getAsBoolean()) {
                    JsonObject item = new JsonObject();
                    item.add("courseId", course.get("id"));
                    item.add("title", course.get("name"));
                    item.add("imgUrl", course.get("logo"));
                    item.add("lecturerId", course.get("lecturerId"));
                    item.add("lecturerName", lecturer.get("name"));
                    item.add("lecturerHeadImgUrl", lecturer.get("headImgUrl"));
                    excellent.add(item);
                }
                JsonObject item = new JsonObject();
                item.add("courseId", course.get("id"));
                item.add("name", course.get("name"));
                item.add("logo", course.get("logo"));
                item.add("lecturer", lecturer.get("name"));
                item.add("introduction", course.get("introduction"));
                open.add(item);
            }
            data.add("excellentCourseList", excellent);
            data.add("openCourseList", open);
            data.add("onlineCourseList", new JsonArray());
            JsonObject current = backend.find("studyUsers", "userId", call.userId());
            data.addProperty("educationType", current == null ? "" : str(current, "educationType"));
            data.addProperty("missingType", String.valueOf(missingType(backend, call.userId())));
            return ok(data);
        });

        // Education types: queryType 1 the trial systems, 2 the study tab's grid, 3 the system chooser.
        // A type the user already studies carries that system; otherwise its subsystemId is empty and
        // the app lets the user pick a city's system first.
        backend.route(COURSE + "/api/education/findList", call -> {
            String userId = call.userId();
            String queryType = call.str("queryType", "2");
            JsonArray educations = new JsonArray();
            for (JsonObject education : backend.table("studyEducations")) {
                JsonObject item = education.deepCopy();
                item.remove("trial");
                JsonObject system;
                if ("1".equals(queryType)) {
                    system = backend.find("studySubsystems", "subsystemId", str(education, "trial"));
                    item.addProperty("dictName", str(system, "subsystemName"));
                } else {
                    JsonObject member = member(backend, userId, str(education, "dictValue"));
                    system = member == null ? null : backend.find("studySubsystems", "subsystemId", str(member, "subsystemId"));
                }
                item.addProperty("subsystemId", system == null ? "" : str(system, "subsystemId"));
                item.addProperty("isEnter", system == null ? 1 : system.get("isEnter").getAsInt());
                item.addProperty("contactPerson", system == null ? "" : str(system, "contactPerson"));
                item.addProperty("phone", system == null ? "" : str(system, "phone"));
                item.addProperty("isOpenAddEn", system == null ? 0 : system.get("isOpenAddEn").getAsInt());
                item.addProperty("isCancelPersonal", 0);
                item.addProperty("missingType", 0);
                educations.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("educations", educations);
            data.addProperty("userStatus", userStatus(backend, userId));
            data.addProperty("isFace", backend.find("studyFaces", "userId", userId) == null ? 0 : 1);
            return ok(data);
        });

        // The cities that have a system of an education type, by province (the city's system in it).
        backend.route(COURSE + "/areaDict/findAreaListInfo", call -> {
            String educationType = call.str("educationType", "");
            Map<String, JsonArray> provinces = new LinkedHashMap<>();
            for (JsonObject system : backend.table("studySubsystems")) {
                if (!educationType.isEmpty() && !educationType.equals(str(system, "educationType"))) {
                    continue;
                }
                provinces.computeIfAbsent(str(system, "provinceName"), k -> new JsonArray()).add(city(system));
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> province : provinces.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("areaName", province.getKey());
                item.add("cities", province.getValue());
                data.add(item);
            }
            return ok(data);
        });

        // Cities (and their systems) whose name contains the search text.
        backend.route(COURSE + "/api/subsystem/findCitySubsystemList", call -> {
            String text = call.str("searchParam", "");
            JsonArray data = new JsonArray();
            for (JsonObject system : backend.table("studySubsystems")) {
                if (str(system, "cityName").contains(text) || str(system, "subsystemName").contains(text)) {
                    data.add(city(system));
                }
            }
            return ok(data);
        });

        // Every system, grouped by its province's first letter (kept with it), A to Z, the current one marked;
        // dictValues narrows them to education types. The switcher (queryType 1) gets two groups
        // before the letters: the current system, then the free trial systems (isExperience 1).
        backend.route(COURSE + "/api/subsystem/findList", call -> {
            String types = call.str("dictValues", "");
            JsonObject current = backend.find("studyUsers", "userId", call.userId());
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            Map<String, JsonArray> letters = new TreeMap<>();
            boolean switcher = "1".equals(call.str("queryType", ""));
            if (switcher) {
                groups.put("当前系统", new JsonArray());
                groups.put("试学", new JsonArray());
            }
            for (JsonObject system : backend.table("studySubsystems")) {
                if (!types.isEmpty() && !("," + types + ",").contains("," + str(system, "educationType") + ",")) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String field : new String[]{"subsystemId", "subsystemName", "educationType", "provinceId", "provinceName",
                        "cityId", "cityName", "contactPerson", "phone", "isEnter", "isCancelPersonal", "isEnterpriseNoEntry"}) {
                    item.add(field, system.get(field));
                }
                item.addProperty("isOpenAddEn", str(system, "isOpenAddEn"));
                JsonObject member = memberOf(backend, call.userId(), str(system, "subsystemId"));
                item.addProperty("industryType", member == null ? "" : str(member, "industryType"));
                item.addProperty("identityType", member == null ? "" : str(member, "identityType"));
                item.addProperty("isSwitch", member == null ? 0 : 1);
                item.addProperty("isExperience", 0);
                item.addProperty("status", current != null && str(current, "subsystemId").equals(str(system, "subsystemId")) ? 1 : 0);
                if (switcher && item.get("status").getAsInt() == 1) {
                    groups.get("当前系统").add(item.deepCopy());
                }
                if (switcher && backend.find("studyEducations", "trial", str(system, "subsystemId")) != null) {
                    JsonObject trial = item.deepCopy();
                    trial.addProperty("isExperience", 1);
                    groups.get("试学").add(trial);
                }
                letters.computeIfAbsent(str(system, "letter"), k -> new JsonArray()).add(item);
            }
            groups.putAll(letters);
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("letter", group.getKey());
                item.add("letterList", group.getValue());
                data.add(item);
            }
            return ok(data);
        });

        // The categories (industries) of an education type.
        backend.route(COURSE + "/api/education/findIndustryList", call -> {
            JsonObject data = new JsonObject();
            JsonArray industries = new JsonArray();
            for (JsonObject industry : backend.filter("studyIndustries", "educationType", call.str("dictValue", ""))) {
                JsonObject item = industry.deepCopy();
                item.remove("educationType");
                item.addProperty("identityCode", "");
                item.addProperty("identityName", "");
                industries.add(item);
            }
            data.add("industryList", industries);
            return ok(data);
        });

        // The student statuses of an education type.
        backend.route(COURSE + "/api/education/findIdentityByParam", call -> {
            JsonObject data = new JsonObject();
            JsonArray identities = new JsonArray();
            for (JsonObject identity : backend.filter("studyIdentities", "educationType", call.str("educationType", ""))) {
                JsonObject item = identity.deepCopy();
                item.remove("educationType");
                identities.add(item);
            }
            data.add("identityList", identities);
            return ok(data);
        });

        // Joins (or switches to) a system with the category and student status chosen: it becomes the
        // user's current system.
        backend.route(API + "/uc/user/completeExtInfo", call -> {
            String userId = call.userId();
            JsonObject system = backend.find("studySubsystems", "subsystemId", call.str("subsystemId", ""));
            if (userId.isEmpty() || system == null) {
                return fail("1001", "请选择学习系统");
            }
            if (system.get("isEnter").getAsInt() != 1) {
                return fail("1001", "您没有当前系统学习权限");
            }
            JsonObject member = memberOf(backend, userId, str(system, "subsystemId"));
            if (member == null) {
                member = new JsonObject();
                member.addProperty("userId", userId);
                member.add("subsystemId", system.get("subsystemId"));
                member.add("educationType", system.get("educationType"));
                backend.table("studyMembers").add(member);
            }
            member.addProperty("industryType", call.str("industryType", member.has("industryType") ? str(member, "industryType") : ""));
            member.addProperty("identityType", call.str("identityType", member.has("identityType") ? str(member, "identityType") : ""));
            setCurrent(backend, userId, member, 0);
            return ok(submitted(backend, userId));
        });

        // Tries a system as a tourist: nothing of it is kept for the user's record.
        backend.route(API + "/uc/user/tourist", call -> {
            String userId = call.userId();
            JsonObject system = backend.find("studySubsystems", "subsystemId", call.str("subsystemId", ""));
            if (userId.isEmpty() || system == null) {
                return fail("1001", "请选择试学系统");
            }
            JsonObject trial = new JsonObject();
            trial.addProperty("userId", userId);
            trial.add("subsystemId", system.get("subsystemId"));
            trial.add("educationType", system.get("educationType"));
            trial.addProperty("industryType", "");
            trial.addProperty("identityType", "");
            setCurrent(backend, userId, trial, 1);
            return ok(submitted(backend, userId));
        });

        // Switches to another system (the app's own envelope, body fields): one the user joined, a
        // free trial (isExperience 1, kept for nothing else), or one joined now with the category and
        // student status sent.
        backend.route(API + "/uc/user/switchedSystems", call -> {
            JsonObject system = backend.find("studySubsystems", "subsystemId", call.str("subsystemId", ""));
            if (call.userId().isEmpty() || system == null) {
                return fail("1001", "请选择学习系统");
            }
            int experience = call.integer("isExperience", 0);
            JsonObject member = experience == 1 ? null : memberOf(backend, call.userId(), str(system, "subsystemId"));
            if (member == null) {
                if (experience != 1 && system.get("isEnter").getAsInt() != 1) {
                    return fail("1001", "您没有当前系统学习权限");
                }
                member = new JsonObject();
                member.addProperty("userId", call.userId());
                member.add("subsystemId", system.get("subsystemId"));
                member.add("educationType", system.get("educationType"));
                member.addProperty("industryType", call.str("industryType", ""));
                member.addProperty("identityType", call.str("identityType", ""));
                if (experience != 1) {
                    backend.table("studyMembers").add(member);
                }
            }
            setCurrent(backend, call.userId(), member, experience);
            return ok(submitted(backend, call.userId()));
        });

        // Changes the category of the current system.
        backend.route(API + "/uc/user/switchedIndustry", call -> {
            JsonObject current = backend.find("studyUsers", "userId", call.userId());
            if (current == null) {
                return fail("1001", "请先选择学习系统");
            }
            String industry = call.str("industryType", "");
            if (backend.find("studyIndustries", "dictValue", industry) == null) {
                return fail("1001", "类别不存在");
            }
            current.addProperty("industryType", industry);
            JsonObject member = memberOf(backend, call.userId(), str(current, "subsystemId"));
            if (member != null) {
                member.addProperty("industryType", industry);
            }
            return ok(new JsonObject());
        });

        // The systems the user joined, for the switcher (student platform "1").
        backend.route(COURSE + "/api/student/findListInfoByParam/v2", call -> {
            JsonObject data = new JsonObject();
            JsonArray industries = new JsonArray();
            for (JsonObject industry : backend.filter("studyIndustries", "educationType", call.str("dictValue", ""))) {
                JsonObject item = industry.deepCopy();
                item.remove("educationType");
                item.addProperty("identityCode", "");
                item.addProperty("identityName", "");
                industries.add(item);
            }
            data.add("industryList", industries);
            JsonArray identities = new JsonArray();
            for (JsonObject identity : backend.filter("studyIdentities", "educationType", call.str("dictValue", ""))) {
                JsonObject item = identity.deepCopy();
                item.remove("educationType");
                identities.add(item);
            }
            data.add("identityList", identities);
            return ok(data);
        });

        // Every system the user joined: its status, end of use and categories.
        backend.route(COURSE + "/api/student/getStudentSystemInfo", call -> {
            JsonArray systems = new JsonArray();
            for (JsonObject member : backend.filter("studyMembers", "userId", call.userId())) {
                JsonObject system = backend.find("studySubsystems", "subsystemId", str(member, "subsystemId"));
                JsonObject identity = backend.find("studyIdentities", "dictValue", str(member, "identityType"));
                JsonObject industry = backend.find("studyIndustries", "dictValue", str(member, "industryType"));
                JsonObject item = new JsonObject();
                item.add("subsystemName", system.get("subsystemName"));
                item.addProperty("identityTypeName", identity == null ? "" : str(identity, "dictName"));
                JsonObject paid = StudyOrderRoutes.paidUntil(backend, call.userId(), str(member, "subsystemId"));
                item.addProperty("endDate", paid == null ? "未开通" : str(paid, "endTime"));
                JsonArray map = new JsonArray();
                if (industry != null) {
                    JsonObject name = new JsonObject();
                    name.add("industryName", industry.get("dictName"));
                    map.add(name);
                }
                item.add("industryMap", map);
                systems.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("systemInfos", systems);
            return ok(data);
        });

        // The counties of a system's city (for registering the qualification certificate).
        backend.route(COURSE + "/api/subsystem/findCountyBySubsystemId", call -> {
            JsonObject system = backend.find("studySubsystems", "subsystemId", call.str("subsystemId", ""));
            if (system == null) {
                return fail("1001", "系统不存在");
            }
            JsonObject data = new JsonObject();
            data.add("province", system.get("provinceName"));
            data.add("city", system.get("cityName"));
            JsonArray areas = new JsonArray();
            for (JsonObject area : backend.filter("studyAreas", "cityId", str(system, "cityId"))) {
                JsonObject item = new JsonObject();
                item.add("areaNo", area.get("areaNo"));
                item.add("areaName", area.get("areaName"));
                areas.add(item);
            }
            data.add("areaVOS", areas);
            return ok(data);
        });

        // Registers the qualification certificate number and county for the current system.
        backend.route(COURSE + "/api/student/updateCertificateNumber", call -> {
            String number = call.str("certificateNumber", "");
            if (number.isEmpty()) {
                return fail("1001", "请填写从业资质证编号");
            }
            JsonObject student = student(backend, call.userId());
            student.addProperty("certificateNumber", number);
            student.addProperty("county", call.str("areaNo", str(student, "county")));
            return ok(new JsonObject());
        });

        // The towns of a city, by first letter, A to Z.
        backend.route(API + "/mdc/area/findAreaList", call -> {
            String cityId = call.str("areaNo", call.str("cityId", ""));
            Map<String, JsonArray> letters = new TreeMap<>();
            for (JsonObject area : backend.table("studyAreas")) {
                if (cityId.isEmpty() || cityId.equals(str(area, "cityId"))) {
                    JsonObject item = new JsonObject();
                    item.add("areaNo", area.get("areaNo"));
                    item.add("areaName", area.get("areaName"));
                    letters.computeIfAbsent(str(area, "letter"), k -> new JsonArray()).add(item);
                }
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> group : letters.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("letter", group.getKey());
                item.add("letterlist", group.getValue());
                data.add(item);
            }
            return ok(data);
        });

        // Companies of a system (and town), by name; one page.
        backend.route(COURSE + "/api/enterprise/findListPageByParam", call -> {
            String subsystemId = call.str("subsystemId", "");
            String areaNo = call.str("areaNo", "");
            String text = call.str("param", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject company : backend.table("studyCompanies")) {
                if ((subsystemId.isEmpty() || subsystemId.equals(str(company, "subsystemId")))
                        && (areaNo.isEmpty() || areaNo.equals(str(company, "areaNo")))
                        && str(company, "name").contains(text)) {
                    rows.add(company);
                }
            }
            JsonObject page = StubBackend.page(rows, call, "list");
            page.addProperty("total", rows.size());
            return ok(page);
        });

        // Adds the company of an uploaded business licence; the student then belongs to it.
        backend.route(COURSE + "/api/enterprise/addByApp", call -> {
            String name = call.str("name", "");
            String code = call.str("socialCreditCode", "");
            if (name.isEmpty() || code.isEmpty()) {
                return fail("1001", "请上传营业执照");
            }
            JsonObject company = backend.find("studyCompanies", "socialCreditCode", code);
            if (company == null) {
                company = new JsonObject();
                company.addProperty("id", "c" + (backend.table("studyCompanies").size() + 1));
                company.addProperty("name", name);
                company.addProperty("socialCreditCode", code);
                company.addProperty("artificialPerson", call.str("artificialPerson", ""));
                company.addProperty("address", call.str("address", ""));
                company.addProperty("businessLicense", call.str("businessLicense", ""));
                JsonObject current = backend.find("studyUsers", "userId", call.userId());
                company.addProperty("subsystemId", current == null ? "" : str(current, "subsystemId"));
                company.addProperty("areaNo", "");
                company.addProperty("type", 1);
                company.addProperty("existDepartment", 0);
                company.add("departmentVOList", new JsonArray());
                backend.table("studyCompanies").add(company);
            }
            JsonObject data = new JsonObject();
            data.add("enterpriseId", company.get("id"));
            data.add("name", company.get("name"));
            return ok(data);
        });

        // The departments of a company.
        backend.route(COURSE + "/api/department/findListByParam", call -> {
            JsonObject company = backend.find("studyCompanies", "id", call.str("enterpriseId", ""));
            JsonObject data = new JsonObject();
            data.add("departmentList", company == null ? new JsonArray() : company.get("departmentVOList"));
            return ok(data);
        });

        // The values of a dictionary (education levels, education types).
        backend.route(API + "/mdc/api/dict/findList", call -> {
            JsonArray data = new JsonArray();
            for (JsonObject entry : backend.filter("studyDicts", "dictType", call.str("dictType", ""))) {
                JsonObject item = entry.deepCopy();
                item.addProperty("description", "");
                item.addProperty("status", 1);
                data.add(item);
            }
            return ok(data);
        });

        // The student's real-name record (queryType 2: the stored one). Sent with updateType it saves
        // the fields first, as the information check does.
        backend.route(COURSE + "/api/student/getStudentInfo", call -> {
            JsonObject student = student(backend, call.userId());
            if (call.str("updateType") != null) {
                save(backend, student, call);
            }
            return ok(studentInfo(backend, student));
        });

        // Saves the student's record from the information page of the user centre.
        backend.route(COURSE + "/api/student/updateStudentInfo", call -> {
            String refused = save(backend, student(backend, call.userId()), call);
            if (refused != null) {
                return fail("1001", refused);
            }
            JsonObject data = new JsonObject();
            data.addProperty("isRecognition", backend.find("studyFaces", "userId", call.userId()) == null ? 0 : 1);
            data.addProperty("source", platform(backend, call.userId()));
            return ok(data);
        });

        // The check of the record: the student confirms the information (it is kept as theirs).
        backend.route(API + "/uc/user/authenticateOrCheck", call -> {
            JsonObject student = student(backend, call.userId());
            String refused = save(backend, student, call);
            if (refused != null) {
                return fail("1001", refused);
            }
            student.addProperty("status", 1);
            JsonObject data = new JsonObject();
            data.addProperty("isRecognition", backend.find("studyFaces", "userId", call.userId()) == null ? 0 : 1);
            data.addProperty("source", platform(backend, call.userId()));
            return ok(data);
        });

        // Whether the student may enter a system, and whom to call when not.
        backend.route(COURSE + "/api/student/getStudentSubsystemConfiguration", call -> {
            JsonObject system = backend.find("studySubsystems", "subsystemId", call.str("subsystemId", ""));
            if (system == null) {
                return fail("1001", "系统不存在");
            }
            JsonObject data = new JsonObject();
            data.add("isEnter", system.get("isEnter"));
            data.add("contactPerson", system.get("contactPerson"));
            data.add("phone", system.get("phone"));
            return ok(data);
        });

        // What the student still has to choose: 0 nothing, 1 the category, 3 the student status, 2 both.
        backend.route(COURSE + "/api/student/getMissingInfo", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("missingType", String.valueOf(missingType(backend, call.userId())));
            JsonObject current = backend.find("studyUsers", "userId", call.userId());
            data.addProperty("educationType", current == null ? "" : str(current, "educationType"));
            data.add("bannerList", new JsonArray());
            data.add("excellentCourseList", new JsonArray());
            data.add("onlineCourseList", new JsonArray());
            data.add("openCourseList", new JsonArray());
            return ok(data);
        });

        // The trial systems of the first study page.
        backend.route(API + "/mdc/areaDict/findDemoList/v2", call -> {
            JsonArray areas = new JsonArray();
            for (JsonObject education : backend.table("studyEducations")) {
                JsonObject system = backend.find("studySubsystems", "subsystemId", str(education, "trial"));
                JsonObject item = new JsonObject();
                item.add("id", education.get("id"));
                item.add("dictName", education.get("dictName"));
                item.add("dictValue", education.get("dictValue"));
                item.add("subsystemId", system.get("subsystemId"));
                item.add("areaNo", system.get("cityId"));
                item.add("areaName", system.get("cityName"));
                areas.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("areaDict", areas);
            data.addProperty("bgImgUrl", backend.url() + "/img/study/edu-bg.png");
            data.addProperty("businessUrl", "");
            return ok(data);
        });

        // Reads an uploaded business licence. Reading the picture is a recognition engine that the
        // stub does not have: it stands in with a plain reading derived from the picture's bytes (the
        // same picture always reads the same), which the student then confirms.
        backend.route(COURSE + "/api/faceUpload/uploadCompletion", call -> {
            if (call.files.isEmpty()) {
                return fail("1001", "请上传营业执照");
            }
            byte[] picture = call.files.values().iterator().next();
            String digest = String.format("%040x", new java.math.BigInteger(1,
                    java.security.MessageDigest.getInstance("SHA-1").digest(picture))).toUpperCase();
            String id = backend.nextId("files", "fileId");
            JsonObject file = new JsonObject();
            file.addProperty("fileId", id);
            file.addProperty("fileUrl", backend.url() + "/files/licence-" + id);
            backend.table("files").add(file);
            JsonObject data = new JsonObject();
            data.addProperty("socialCreditCode", "9111" + digest.substring(0, 14));
            data.addProperty("name", "营业执照企业" + digest.substring(0, 4));
            data.addProperty("artificialPerson", "法定代表人");
            data.addProperty("address", "北京市");
            data.add("imgUrl", file.get("fileUrl"));
            return ok(data);
        });

        // The ID photo of the student's certificate.
        backend.route(COURSE + "/api/student/update", call -> {
            String photo = call.str("certificatePhoto", "");
            if (photo.isEmpty()) {
                return fail("1001", "请上传证件照");
            }
            student(backend, call.userId()).addProperty("certificatePhoto", photo);
            return ok(new JsonObject());
        });
    }

    // ---- the user's state, shared with the other study routes ----

    static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row.deepCopy());
        }
        return array;
    }

    /** The user's membership of a system, or null. */
    static JsonObject memberOf(StubBackend backend, String userId, String subsystemId) {
        for (JsonObject member : backend.filter("studyMembers", "userId", userId)) {
            if (str(member, "subsystemId").equals(subsystemId)) {
                return member;
            }
        }
        return null;
    }

    /** The user's membership of a system of an education type, or null. */
    static JsonObject member(StubBackend backend, String userId, String educationType) {
        for (JsonObject member : backend.filter("studyMembers", "userId", userId)) {
            if (str(member, "educationType").equals(educationType)) {
                return member;
            }
        }
        return null;
    }

    /** The user's current system, or null before one is chosen. */
    static JsonObject current(StubBackend backend, String userId) {
        return backend.find("studyUsers", "userId", userId);
    }

    private static void setCurrent(StubBackend backend, String userId, JsonObject member, int experience) {
        JsonObject current = backend.find("studyUsers", "userId", userId);
        if (current == null) {
            current = new JsonObject();
            current.addProperty("userId", userId);
            backend.table("studyUsers").add(current);
        }
        for (String field : new String[]{"subsystemId", "educationType", "industryType", "identityType"}) {
            current.addProperty(field, str(member, field));
        }
        current.addProperty("isExperience", experience);
    }

    /** The student's record, created empty (status 2: nothing entered) on first use. */
    static JsonObject student(StubBackend backend, String userId) {
        JsonObject student = backend.find("studyStudents", "userId", userId);
        if (student == null) {
            student = new JsonObject();
            student.addProperty("userId", userId);
            student.addProperty("status", 2);
            JsonObject user = backend.find("users", "userId", userId);
            student.addProperty("cellphone", str(user, "phone"));
            student.addProperty("type", 1);
            backend.table("studyStudents").add(student);
        }
        return student;
    }

    /** 2 no record yet, 4 sent but not confirmed, 3 no face photo, 1 ready. */
    static int userStatus(StubBackend backend, String userId) {
        JsonObject student = backend.find("studyStudents", "userId", userId);
        if (student == null || student.get("status").getAsInt() == 2) {
            return 2;
        }
        if (student.get("status").getAsInt() == 4) {
            return 4;
        }
        return backend.find("studyFaces", "userId", userId) == null ? 3 : 1;
    }

    /** 0 nothing missing, 1 the category, 3 the student status, 2 both (none of the current system). */
    static int missingType(StubBackend backend, String userId) {
        JsonObject current = current(backend, userId);
        if (current == null) {
            return 0;
        }
        boolean industry = str(current, "industryType").isEmpty();
        boolean identity = str(current, "identityType").isEmpty();
        return industry && identity ? 2 : industry ? 1 : identity ? 3 : 0;
    }

    /** The platform of the user's account ("1" or "2"), as the log-in answered it. */
    static String platform(StubBackend backend, String userId) {
        JsonObject account = backend.find("accounts", "userId", userId);
        return account == null ? "2" : str(account, "source");
    }

    private static JsonObject submitted(StubBackend backend, String userId) {
        JsonObject data = new JsonObject();
        data.addProperty("isRecognition", backend.find("studyFaces", "userId", userId) == null ? 0 : 1);
        data.addProperty("source", Integer.parseInt(platform(backend, userId)));
        return data;
    }

    /** A system as the city lists show it: the city and its one system. */
    private static JsonObject city(JsonObject system) {
        JsonObject city = new JsonObject();
        city.add("id", system.get("cityId"));
        city.add("areaNo", system.get("cityId"));
        city.add("areaName", system.get("cityName"));
        city.add("cityId", system.get("cityId"));
        city.add("cityName", system.get("cityName"));
        city.add("name", system.get("cityName"));
        city.add("province", system.get("provinceName"));
        for (String field : new String[]{"subsystemId", "educationType", "contactPerson", "phone", "isEnter", "isCancelPersonal",
                "isEnterpriseNoEntry"}) {
            city.add(field, system.get(field));
        }
        city.addProperty("isOpenAddEn", str(system, "isOpenAddEn"));
        city.addProperty("isSelect", 0);
        JsonObject sub = new JsonObject();
        for (String field : new String[]{"subsystemId", "subsystemName", "educationType", "cityId", "cityName", "provinceId",
                "provinceName", "contactPerson", "phone", "isEnter", "isCancelPersonal", "isEnterpriseNoEntry", "isOpenAddEn"}) {
            sub.add(field, system.get(field));
        }
        sub.addProperty("identityType", "");
        sub.addProperty("industryType", "");
        sub.addProperty("isExperience", 0);
        sub.addProperty("isSwitch", 0);
        JsonArray subsystems = new JsonArray();
        subsystems.add(sub);
        city.add("subsystems", subsystems);
        city.add("uacAreaDictVOS", new JsonArray());
        return city;
    }

    /** Keeps the fields the app sends for the record; a name and a valid ID number are required. */
    private static String save(StubBackend backend, JsonObject student, Call call) {
        String name = call.str("realName", str(student, "realName"));
        String idCard = call.str("idCard", str(student, "idCard"));
        if (name.isEmpty()) {
            return "请填写姓名";
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return "请填写正确的身份证号";
        }
        for (String field : new String[]{"realName", "idCard", "cellphone", "enterpriseId", "departmentId", "address", "province",
                "city", "county", "certificateNumber", "education", "technicalTitle", "licensePlateNumber", "photo"}) {
            if (call.str(field) != null) {
                student.addProperty(field, call.str(field));
            }
        }
        student.addProperty("type", call.integer("type", student.get("type").getAsInt()));
        student.addProperty("certificateStatus", call.integer("certificateStatus", 0));
        if (student.get("status").getAsInt() == 2) {
            student.addProperty("status", 4);
        }
        return null;
    }

    private static JsonObject studentInfo(StubBackend backend, JsonObject student) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"realName", "idCard", "cellphone", "enterpriseId", "departmentId", "address", "province",
                "county", "certificateNumber", "technicalTitle", "licensePlateNumber", "photo"}) {
            info.addProperty(field, str(student, field));
        }
        info.addProperty("id", str(student, "userId"));
        info.addProperty("cityId", str(student, "city"));
        info.addProperty("city", str(student, "city"));
        info.addProperty("type", student.get("type").getAsInt());
        info.addProperty("certificateStatus", student.has("certificateStatus") ? student.get("certificateStatus").getAsInt() : 0);
        info.addProperty("certificateType", 1);
        info.addProperty("isStudent", student.get("status").getAsInt() == 2 ? 0 : 1);
        JsonObject company = backend.find("studyCompanies", "id", str(student, "enterpriseId"));
        info.addProperty("enterpriseName", str(company, "name"));
        info.addProperty("existDepartment", company == null ? 0 : company.get("existDepartment").getAsInt());
        String departmentName = "";
        if (company != null) {
            for (JsonElement department : company.getAsJsonArray("departmentVOList")) {
                if (str(department.getAsJsonObject(), "id").equals(str(student, "departmentId"))) {
                    departmentName = str(department.getAsJsonObject(), "name");
                }
            }
        }
        info.addProperty("departmentName", departmentName);
        JsonObject county = backend.find("studyAreas", "areaNo", str(student, "county"));
        info.addProperty("areaName", str(county, "areaName"));
        JsonObject education = backend.find("studyDicts", "dictValue", str(student, "education"));
        info.addProperty("education", education == null ? "" : str(education, "dictName"));
        return info;
    }
}
