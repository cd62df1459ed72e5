package stubserver.routes;

import static stubserver.StubBackend.API;
import static stubserver.StubBackend.COURSE;
import static stubserver.StubBackend.fail;
import static stubserver.StubBackend.ok;
import static stubserver.routes.StudyRoutes.current;
import static stubserver.routes.StudyRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import stubserver.Call;
import stubserver.Routes;
import stubserver.StubBackend;

/**
 * The study part's endpoints inside a study system: its home page, the notices, courses (list,
 * menu, picture-text and video textbooks, progress, records, ratings, learning experience,
 * questions and answers, signatures), practice and collected or mistaken questions, exams and the
 * mental test, the face comparison, and the public classes with their teachers and comments.
 *
 * State per user: studyProgress (a section learnt: done, videoProgress, pageProgress, surplusTotal),
 * studyAnswers (practice answers: mistakes count), studyCollections, studyPracticeState (where
 * sequential practice stopped), studyExamRecords (submitted exams with their answers), studyFaces
 * (the comparison photo) and studyFaceChecks, studyScores, studyExperiences, studySigns,
 * studyQuestionsAsked. Sections open in order: one is locked until the one before it is learnt.
 */
public class StudyCourseRoutes implements Routes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void register(StubBackend backend) {
        // The study system's home: names, what is studied, practices, the next exam, face settings.
        backend.route(COURSE + "/appIndex/v2", call -> {
            JsonObject current = current(backend, call.userId());
            if (current == null) {
                return fail("1001", "请先选择学习系统");
            }
            JsonObject system = backend.find("studySubsystems", "subsystemId", str(current, "subsystemId"));
            JsonObject data = new JsonObject();
            data.add("subsystemId", system.get("subsystemId"));
            data.add("subsystemName", system.get("subsystemName"));
            data.add("educationType", system.get("educationType"));
            data.addProperty("industryType", str(current, "industryType"));
            JsonObject industry = backend.find("studyIndustries", "dictValue", str(current, "industryType"));
            data.addProperty("industryName", industry == null ? "" : str(industry, "dictName"));
            JsonObject student = StudyRoutes.student(backend, call.userId());
            data.addProperty("realName", str(student, "realName"));
            data.addProperty("photo", str(student, "photo"));
            data.add("contactPerson", system.get("contactPerson"));
            data.add("phone", system.get("phone"));
            data.add("costMode", system.get("costMode"));
            data.addProperty("isExperience", current.get("isExperience").getAsInt());
            data.addProperty("isFee", StudyOrderRoutes.unpaid(backend, call.userId()) ? 1 : 0);
            data.addProperty("isProhibitPay", 2);
            data.addProperty("isEnabled", 1);
            data.addProperty("isFace", backend.find("studyFaces", "userId", call.userId()) == null ? 0 : 1);
            data.addProperty("isFaceActivity", 1);
            data.add("isPhotograph", system.get("isPhotograph"));
            data.add("isExerciseFace", system.get("isExerciseFace"));
            data.addProperty("interactiveTime", 30);
            boolean registered = !str(student, "certificateNumber").isEmpty() || system.get("isCertificateNumber").getAsInt() == 0;
            data.addProperty("isCertificateNumber", registered ? 1 : 0);
            data.addProperty("isCounty", registered ? 1 : 0);
            data.addProperty("isExam", 1);
            data.add("navigations", navigations(backend));
            data.add("exercises", exercises(backend));
            List<JsonObject> courses = backend.filter("studyCourses", "subsystemId", str(system, "subsystemId"));
            int finished = 0;
            int studying = 0;
            long studied = 0;
            long total = 0;
            for (JsonObject course : courses) {
                int done = doneSections(backend, call.userId(), course);
                int all = sections(course).size();
                finished += done == all ? 1 : 0;
                studying += done > 0 && done < all ? 1 : 0;
                total += courseMillis(course);
                studied += doneMillis(backend, call.userId(), course);
            }
            JsonObject course = new JsonObject();
            course.addProperty("studying", String.valueOf(studying));
            course.addProperty("finishStudy", String.valueOf(finished));
            course.addProperty("waitStudy", String.valueOf(courses.size() - finished - studying));
            course.addProperty("isTask", 1);
            course.addProperty("studyTime", studied);
            course.addProperty("totalTime", total);
            data.add("course", course);
            JsonObject next = null;
            for (JsonObject exam : backend.filter("studyExams", "subsystemId", str(system, "subsystemId"))) {
                if (exam.get("examType").getAsInt() != 5 && next == null) {
                    next = exam;
                }
            }
            if (next != null) {
                JsonObject exam = new JsonObject();
                exam.add("title", next.get("title"));
                exam.addProperty("examTime", str(next, "startTime") + " 至 " + str(next, "endTime"));
                LocalDate end = LocalDate.parse(str(next, "endTime").split(" ")[0]);
                exam.addProperty("remainingDayNum", String.valueOf(Math.max(0, LocalDate.now().until(end).toTotalMonths() * 30 + LocalDate.now().until(end).getDays())));
                data.add("exam", exam);
            }
            List<JsonObject> messages = backend.filter("studyMessages", "subsystemId", str(system, "subsystemId"));
            data.addProperty("isShowNotification", messages.isEmpty() ? 0 : 1);
            if (!messages.isEmpty()) {
                // The last notice, by its kind: a course notice (msgType 1) opens the course notices and
                // marks them read (code 8); one without a kind opens the general notice screen.
                JsonObject last = messages.get(messages.size() - 1);
                JsonObject notification = new JsonObject();
                notification.add("message", last.get("title"));
                notification.add("notificationTime", last.get("sendTimeStr"));
                notification.addProperty("msgType", str(last, "msgType"));
                data.add("notification", notification);
            }
            return ok(data);
        });

        // Whether a feature of the current system (1 practice, 2 exams, 3 study records, 4 paying)
        // must be paid for first.
        backend.route(COURSE + "/appIsFee", call -> {
            JsonObject current = current(backend, call.userId());
            if (current == null) {
                return fail("1001", "请先选择学习系统");
            }
            JsonObject system = backend.find("studySubsystems", "subsystemId", str(current, "subsystemId"));
            JsonObject data = new JsonObject();
            data.addProperty("isFee", StudyOrderRoutes.unpaid(backend, call.userId()) ? 1 : 0);
            data.addProperty("isProhibitPay", 2);
            data.add("costMode", system.get("costMode"));
            data.add("contactPerson", system.get("contactPerson"));
            data.add("phone", system.get("phone"));
            boolean examGoing = false;
            for (JsonObject record : backend.filter("studyExamRecords", "userId", call.userId())) {
                examGoing |= "paused".equals(str(record, "state"));
            }
            data.addProperty("isExam", examGoing ? 0 : 1);
            return ok(data);
        });

        // The notices of the user's systems, newest first, and reading them (the unread counts and
        // marking a kind read are the user part's, with the message centre).
        backend.route(API + "/msg/api/message/fingIndexMsgList", call -> {
            JsonObject data = new JsonObject();
            data.add("userMsgIndexVOList", notices(backend, call.userId()));
            return ok(data);
        });
        backend.route(API + "/msg/api/message/readMessForIndex", call -> {
            for (JsonElement notice : notices(backend, call.userId())) {
                read(backend, call.userId(), str(notice.getAsJsonObject(), "title"));
            }
            return ok(new JsonObject());
        });

        // The systems the user joined (the first study page of the other version).
        backend.route(COURSE + "/systemMineIndex", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("missingType", StudyRoutes.missingType(backend, call.userId()));
            JsonArray systems = new JsonArray();
            for (JsonObject member : backend.filter("studyMembers", "userId", call.userId())) {
                JsonObject system = backend.find("studySubsystems", "subsystemId", str(member, "subsystemId"));
                JsonObject item = new JsonObject();
                for (String field : new String[]{"subsystemId", "subsystemName", "educationType", "cityId", "contactPerson", "phone",
                        "isEnter", "isCancelPersonal", "isEnterpriseNoEntry"}) {
                    item.add(field, system.get(field));
                }
                item.add("province", system.get("provinceName"));
                item.add("city", system.get("cityName"));
                item.add("isCreateEnterprise", system.get("isOpenAddEn"));
                systems.add(item);
            }
            data.addProperty("freeType", systems.size() == 0 ? "1" : "0");
            data.add("subsystemExtList", systems);
            JsonArray free = new JsonArray();
            for (JsonObject education : backend.table("studyEducations")) {
                JsonObject system = backend.find("studySubsystems", "subsystemId", str(education, "trial"));
                JsonObject item = new JsonObject();
                item.add("id", education.get("id"));
                item.add("dictName", education.get("dictName"));
                item.add("dictValue", education.get("dictValue"));
                item.add("subsystemId", system.get("subsystemId"));
                item.add("areaNo", system.get("cityId"));
                item.add("areaName", system.get("cityName"));
                free.add(item);
            }
            data.add("freeSubSystemList", free);
            data.add("userMsgIndexVOList", notices(backend, call.userId()));
            return ok(data);
        });

        // The courses of the current system with the user's progress; fee 1 while it is not paid for.
        backend.route(COURSE + "/api/courseInfo/list/v2", call -> {
            JsonObject current = current(backend, call.userId());
            if (current == null) {
                return fail("1001", "请先选择学习系统");
            }
            JsonObject system = backend.find("studySubsystems", "subsystemId", str(current, "subsystemId"));
            JsonObject data = new JsonObject();
            data.addProperty("isFee", StudyOrderRoutes.unpaid(backend, call.userId()) ? 1 : 0);
            data.addProperty("isProhibitPay", 2);
            data.add("costMode", system.get("costMode"));
            data.add("contactPerson", system.get("contactPerson"));
            data.add("phone", system.get("phone"));
            data.addProperty("trainTitle", str(system, "subsystemName"));
            data.addProperty("taskName", "年度学习任务");
            data.addProperty("courseExplain", "请按顺序完成各章节的学习。");
            data.addProperty("isJumpLink", "0");
            data.addProperty("linkUrl", "");
            data.addProperty("isFirst", 0);
            data.addProperty("isStudy", 1);
            data.addProperty("isTask", 1);
            data.addProperty("popStatus", 0);
            data.addProperty("popMsg", "");
            data.addProperty("maxStudyDuration", 0);
            JsonArray courses = new JsonArray();
            long taskTotal = 0;
            long userTotal = 0;
            List<String> unsignedIds = new ArrayList<>();
            List<String> unsignedNames = new ArrayList<>();
            for (JsonObject course : backend.filter("studyCourses", "subsystemId", str(system, "subsystemId"))) {
                JsonObject item = courseItem(backend, call.userId(), course);
                taskTotal += item.get("periodTotal").getAsLong();
                userTotal += item.get("userPeriodTotal").getAsLong();
                courses.add(item);
                if (item.get("isSign").getAsInt() == 1 && item.get("isUserSign").getAsInt() == 0
                        && item.get("periodTotal").getAsLong() == item.get("userPeriodTotal").getAsLong()) {
                    unsignedIds.add(str(course, "id"));
                    unsignedNames.add(str(course, "name"));
                }
            }
            data.add("courseInfo", courses);
            data.addProperty("studyTaskTotal", taskTotal);
            data.addProperty("userStudyTaskTotal", userTotal);
            data.addProperty("courseIds", String.join(",", unsignedIds));
            data.addProperty("courseNames", String.join("\n", unsignedNames));
            return ok(data);
        });

        // A course's chapters and sections with their states (0 new, 1 started, 2 learnt, 3 locked).
        backend.route(COURSE + "/api/courseInfo/catalogue/v2", call -> {
            JsonObject course = backend.find("studyCourses", "id", call.str("courseId", ""));
            if (course == null) {
                return fail("1001", "课程不存在");
            }
            JsonObject data = new JsonObject();
            data.add("courseId", course.get("id"));
            data.add("isRandomFace", course.get("isRandomFace"));
            data.add("chapters", catalogue(backend, call.userId(), course));
            data.addProperty("chapterTotal", course.getAsJsonArray("chapters").size());
            data.addProperty("sectionTotal", sections(course).size());
            data.addProperty("periodTotal", courseMillis(course));
            data.addProperty("userPeriodTotal", doneMillis(backend, call.userId(), course));
            return ok(data);
        });

        // One section's content and the user's place in it.
        backend.route(COURSE + "/api/courseInfo/content/v2", call -> {
            JsonObject course = backend.find("studyCourses", "id", call.str("courseId", ""));
            JsonObject section = section(course, call.str("sectionId", ""), call.str("chapterId", ""));
            if (course == null || section == null) {
                return fail("1001", "课程内容不存在");
            }
            if (locked(backend, call.userId(), course, section)) {
                return fail("1002", "下一章/节内容未解锁，请完成当前内容学习");
            }
            return ok(content(backend, call.userId(), course, section));
        });

        // Keeps how far the user got in a section (video position, page, time left); learnt when done.
        backend.route(COURSE + "/api/courseInfo/study", call -> {
            JsonObject course = backend.find("studyCourses", "id", call.str("courseId", ""));
            JsonObject section = section(course, call.str("sectionId", ""), call.str("chapterId", ""));
            if (course == null || section == null) {
                return fail("1001", "课程内容不存在");
            }
            JsonObject current = current(backend, call.userId());
            boolean trial = current != null && current.get("isExperience").getAsInt() == 1;
            if (StudyOrderRoutes.unpaid(backend, call.userId())) {
                return fail("1001", "您尚未购买课程");
            }
            JsonObject progress = progress(backend, call.userId(), course, section);
            if (!trial) {
                if (call.str("videoProgress") != null) {
                    progress.addProperty("videoProgress", Math.max(progress.get("videoProgress").getAsLong(), (long) call.integer("videoProgress", 0)));
                }
                if (call.str("pageProgress") != null) {
                    progress.addProperty("pageProgress", call.integer("pageProgress", 0));
                }
                if (call.str("surplusTotal") != null) {
                    progress.addProperty("surplusTotal", call.integer("surplusTotal", 0));
                }
                boolean finished = "1".equals(call.str("isFinish"))
                        || (call.str("surplusTotal") != null && call.integer("surplusTotal", 1) <= 0);
                if (finished) {
                    progress.addProperty("done", true);
                }
            }
            return ok(content(backend, call.userId(), course, section));
        });

        // The courses the user has learnt in, by study task.
        backend.route(COURSE + "/api/courseInfo/record/v2", call -> {
            JsonObject current = current(backend, call.userId());
            JsonArray records = new JsonArray();
            if (current != null) {
                JsonObject record = new JsonObject();
                JsonArray courses = new JsonArray();
                long total = 0;
                long done = 0;
                for (JsonObject course : backend.filter("studyCourses", "subsystemId", str(current, "subsystemId"))) {
                    JsonObject item = courseItem(backend, call.userId(), course);
                    if (item.get("userPeriodTotal").getAsLong() > 0) {
                        item.addProperty("progress", (int) (100 * item.get("userPeriodTotal").getAsLong() / item.get("periodTotal").getAsLong()));
                        item.addProperty("isTask", 1);
                        courses.add(item);
                    }
                    total += item.get("periodTotal").getAsLong();
                    done += item.get("userPeriodTotal").getAsLong();
                }
                record.addProperty("studyTaskTime", LocalDate.now().getYear() + "年度");
                record.addProperty("studyTaskTotal", total);
                record.addProperty("userStudyTaskTotal", done);
                record.addProperty("isPay", StudyOrderRoutes.unpaid(backend, call.userId()) ? 0 : 1);
                record.addProperty("isPatchStudy", 0);
                record.add("studentCourses", courses);
                records.add(record);
            }
            JsonObject data = new JsonObject();
            data.add("studentCourseRecords", records);
            return ok(data);
        });

        // A course's ratings, and whether the user has rated it already (word 1: the list then hides
        // its publish button).
        backend.route(COURSE + "/api/courseInfo/listForPageByCourse", call -> {
            List<JsonObject> rows = backend.filter("studyScores", "courseId", call.str("courseId", ""));
            Collections.reverse(rows);
            JsonObject page = StubBackend.page(rows, call, "list");
            page.addProperty("total", rows.size());
            boolean rated = false;
            for (JsonObject row : rows) {
                rated |= str(row, "userId").equals(call.userId());
            }
            page.addProperty("word", rated ? 1 : 0);
            return ok(page);
        });
        backend.route(COURSE + "/api/courseInfo/addCourseScore", call -> {
            int score = call.integer("score", 0);
            if (score < 1 || score > 5) {
                return fail("1001", "请选择评分");
            }
            for (JsonObject row : backend.filter("studyScores", "courseId", call.str("courseId", ""))) {
                if (str(row, "userId").equals(call.userId())) {
                    return fail("1001", "您已评价过该课程");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("courseId", call.str("courseId", ""));
            row.addProperty("userId", call.userId());
            row.addProperty("score", (float) score);
            row.addProperty("content", call.str("content", ""));
            JsonObject user = backend.find("users", "userId", call.userId());
            row.addProperty("operatorName", str(user, "nickName"));
            row.addProperty("stringCreateTime", LocalDateTime.now().format(TIME));
            backend.table("studyScores").add(row);
            return ok(new JsonObject());
        });

        // What the user learnt from a course, in their own words.
        backend.route(COURSE + "/api/courseInfo/addStudyExperience", call -> {
            String content = call.str("content", "").trim();
            if (content.length() < 10) {
                return fail("1001", "学习心得不能少于10个字");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", call.userId());
            row.addProperty("courseId", call.str("courseId", ""));
            row.addProperty("studyId", call.str("studyId", ""));
            row.addProperty("content", content);
            backend.table("studyExperiences").add(row);
            return ok(new JsonObject());
        });

        // Questions about a course and their answers; asking one.
        backend.route(COURSE + "/courseQuestionAnswer/list", call -> {
            List<JsonObject> rows = backend.filter("studyQuestionsAsked", "courseId", call.str("courseId", ""));
            Collections.reverse(rows);
            JsonObject page = StubBackend.page(rows, call, "list");
            page.addProperty("total", rows.size());
            return ok(page);
        });
        backend.route(COURSE + "/courseQuestionAnswer/question", call -> {
            String content = call.str("content", "").trim();
            if (content.isEmpty()) {
                return fail("1001", "请输入问题");
            }
            JsonObject student = StudyRoutes.student(backend, call.userId());
            JsonObject user = backend.find("users", "userId", call.userId());
            JsonObject row = new JsonObject();
            row.addProperty("id", backend.nextId("studyQuestionsAsked", "id"));
            row.addProperty("courseId", call.str("courseId", ""));
            row.addProperty("content", content);
            row.addProperty("realname", str(student, "realName").isEmpty() ? str(user, "nickName") : str(student, "realName"));
            row.addProperty("photo", str(user, "headImg"));
            row.addProperty("createTimeStr", LocalDateTime.now().format(TIME));
            row.addProperty("isAnswers", 0);
            row.add("answerAppVOList", new JsonArray());
            backend.table("studyQuestionsAsked").add(row);
            return ok(new JsonObject());
        });

        // The user's signature for a course they finished, or for an exam.
        backend.route(COURSE + "/api/courseInfo/sign", call -> sign(backend, call, "course"));
        backend.route(COURSE + "/api/uploadFile/addExamSign", call -> sign(backend, call, "exam"));
        backend.route(COURSE + "/api/uploadFile/addExamRepeatSign", call -> sign(backend, call, "exam"));

        // ---- practice ----

        backend.route(COURSE + "/api/exercise/order", call -> practice(backend, call, systemQuestions(backend, call.userId()), true));
        backend.route(COURSE + "/api/exercise/random", call -> {
            List<JsonObject> questions = systemQuestions(backend, call.userId());
            Collections.shuffle(questions, new Random(call.userId().hashCode() + LocalDate.now().getDayOfYear()));
            return practice(backend, call, questions, false);
        });
        backend.route(COURSE + "/api/exercise/course", call -> {
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject question : backend.filter("studyQuestions", "courseId", call.str("courseId", ""))) {
                String section = call.str("sectionId", "");
                if (section.isEmpty() || section.equals(str(question, "sectionId")) || section.equals(str(question, "chapterId"))) {
                    questions.add(question);
                }
            }
            return practice(backend, call, questions, false);
        });

        // Practice answers: each is marked right or wrong; a wrong one becomes a mistake.
        backend.route(COURSE + "/api/exercise/answer", call -> {
            JsonElement answers = call.params.get("exerciseAnswer");
            if (answers == null || answers.isJsonNull()) {
                return fail("1001", "没有答案");
            }
            JsonArray list = answers.isJsonArray() ? answers.getAsJsonArray() : JsonParser.parseString(answers.getAsString()).getAsJsonArray();
            for (JsonElement element : list) {
                JsonObject answer = element.getAsJsonObject();
                JsonObject question = backend.find("studyQuestions", "id", str(answer, "id"));
                if (question != null) {
                    record(backend, call.userId(), question, str(answer, "answer"));
                }
            }
            return ok(new JsonObject());
        });

        // Where sequential practice stopped (status 2: go on there next time).
        backend.route(COURSE + "/api/exercise/status", call -> {
            JsonObject state = backend.find("studyPracticeState", "userId", call.userId());
            if (state == null) {
                state = new JsonObject();
                state.addProperty("userId", call.userId());
                backend.table("studyPracticeState").add(state);
            }
            state.addProperty("questionNumber", "2".equals(call.str("status")) ? call.integer("questionNumber", 0) : 0);
            return ok(new JsonObject());
        });

        // Collecting a question (collect 1) or no longer (0), and the collected ones.
        backend.route(COURSE + "/api/question/collect", call -> {
            String id = call.str("questionId", "");
            if (backend.find("studyQuestions", "id", id) == null) {
                return fail("1001", "试题不存在");
            }
            backend.table("studyCollections").removeIf(row -> str(row, "userId").equals(call.userId()) && str(row, "questionId").equals(id));
            if ("1".equals(call.str("collect"))) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", call.userId());
                row.addProperty("questionId", id);
                backend.table("studyCollections").add(row);
            }
            return ok(new JsonObject());
        });
        backend.route(COURSE + "/api/question/collect/listForPage", call -> {
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject row : backend.filter("studyCollections", "userId", call.userId())) {
                questions.add(backend.find("studyQuestions", "id", str(row, "questionId")));
            }
            return practice(backend, call, questions, false);
        });

        // The questions answered wrong, and taking them off the list.
        backend.route(COURSE + "/api/question/mistake", call -> {
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject row : backend.filter("studyAnswers", "userId", call.userId())) {
                if (row.get("errorNum").getAsInt() > 0 && !row.get("removed").getAsBoolean()) {
                    questions.add(backend.find("studyQuestions", "id", str(row, "questionId")));
                }
            }
            return practice(backend, call, questions, false);
        });
        // "-1" takes every one off; an id that is no mistake but a collected question (the collection
        // list deletes through here as well) is no longer collected.
        backend.route(COURSE + "/api/question/deleteMistakeBatch", call -> {
            List<String> ids = Arrays.asList(call.str("questionIds", "").split(","));
            boolean all = ids.contains("-1");
            int removed = 0;
            for (JsonObject row : backend.filter("studyAnswers", "userId", call.userId())) {
                if ((all || ids.contains(str(row, "questionId"))) && row.get("errorNum").getAsInt() > 0 && !row.get("removed").getAsBoolean()) {
                    row.addProperty("removed", true);
                    removed++;
                }
            }
            if (removed == 0 && !all) {
                int before = backend.table("studyCollections").size();
                backend.table("studyCollections").removeIf(row -> str(row, "userId").equals(call.userId()) && ids.contains(str(row, "questionId")));
                removed = before - backend.table("studyCollections").size();
            }
            return removed == 0 ? fail("1001", "请选择要删除的题目") : ok(new JsonObject());
        });

        // The watermark over the questions: the user's phone number as a picture (Base64 PNG).
        backend.route(API + "/uc/kaptcha/getImgWatermark", call -> {
            String phone = call.str("phoneNo", "");
            BufferedImage image = new BufferedImage(240, 60, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(0, 0, 0, 40));
            graphics.drawString(phone, 20, 35);
            graphics.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return ok(Base64.getEncoder().encodeToString(out.toByteArray()));
        });

        // The study pictures (icons, banners, covers, the certificate): a plain coloured picture for
        // each name, the same each time.
        backend.route("/img/study/*", call -> {
            String name = call.path.substring(call.path.lastIndexOf('/') + 1);
            BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(0x2f8fe0 ^ (name.hashCode() & 0x3f3f3f)));
            graphics.fillRect(0, 0, 160, 90);
            graphics.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        });

        // A page of a video column's videos for the study tab (the videos are the video part's table), as the
        // video lists show them: one published and not yet passed only to its author.
        backend.route(API + "/v1/cms/columnVideo/findVideoByColumnForList", call -> {
            String columnId = call.str("columnId", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject video : backend.table("videos")) {
                if ((columnId.isEmpty() || columnId.equals(str(video, "columnId")))
                        && VideoPublishRoutes.offered(backend, video, call.userId())) {
                    JsonObject row = video.deepCopy();
                    JsonObject author = backend.find("users", "userId", str(video, "userId"));
                    row.addProperty("account", author == null ? "" : str(author, "nickName"));
                    row.addProperty("headImgUrl", author == null ? "" : str(author, "headImg"));
                    row.addProperty("commentNum", backend.filter("comments", "linkId", str(video, "id")).size());
                    rows.add(0, row);
                }
            }
            return ok(StubBackend.page(rows, call, "videoList"));
        });

        // ---- exams ----

        backend.route(COURSE + "/api/examPeriod/listForExamPeriod/v2", call -> {
            JsonObject current = current(backend, call.userId());
            List<JsonObject> rows = new ArrayList<>();
            if (current != null) {
                for (JsonObject exam : backend.filter("studyExams", "subsystemId", str(current, "subsystemId"))) {
                    if (exam.get("examType").getAsInt() == 5 && !"1".equals(call.str("isIncludeMind", "1"))) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"id", "title", "examType", "examTypeCom", "examTypeString", "startTime", "iconUrl",
                            "backgroundUrl", "isOnline"}) {
                        item.add(field, exam.get(field));
                    }
                    item.addProperty("isFee", exam.get("isFee").getAsInt() == 1 && StudyOrderRoutes.unpaid(backend, call.userId()) ? 1 : 0);
                    JsonObject system = backend.find("studySubsystems", "subsystemId", str(exam, "subsystemId"));
                    item.add("costMode", system.get("costMode"));
                    item.add("contactPerson", system.get("contactPerson"));
                    item.add("phone", system.get("phone"));
                    item.addProperty("isProhibitPay", 2);
                    JsonObject best = bestRecord(backend, call.userId(), str(exam, "id"));
                    item.addProperty("isPass", best != null && best.get("result").getAsInt() == 1 ? 1 : 0);
                    item.addProperty("isStartExam", 1);
                    rows.add(item);
                }
            }
            JsonObject page = StubBackend.page(rows, call, "list");
            page.addProperty("total", rows.size());
            return ok(page);
        });

        // An exam's notice; signing up (for exams held on site) is kept per user.
        backend.route(COURSE + "/api/examPeriod/examPeriodDetailsNew", call -> notice(backend, call));
        backend.route(COURSE + "/api/examPeriod/signUpExam", call -> {
            JsonObject exam = backend.find("studyExams", "id", call.str("examPeriodId", ""));
            if (exam == null) {
                return fail("1001", "考试不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", call.userId());
            row.add("examId", exam.get("id"));
            backend.table("studyExamSignUps").add(row);
            return notice(backend, call);
        });

        // Starting (or going on with a paused) exam: its questions, the time left.
        backend.route(COURSE + "/api/examPeriod/onclickExam", call -> {
            JsonObject exam = backend.find("studyExams", "id", call.str("examPeriodId", ""));
            if (exam == null) {
                return fail("1001", "考试不存在");
            }
            if (exam.get("examType").getAsInt() != 5 && exam.get("isFee").getAsInt() == 1 && StudyOrderRoutes.unpaid(backend, call.userId())) {
                return fail("1001", "您尚未购买课程");
            }
            JsonObject paused = null;
            for (JsonObject record : backend.filter("studyExamRecords", "userId", call.userId())) {
                if (str(record, "examPeriodId").equals(str(exam, "id")) && "paused".equals(str(record, "state"))) {
                    paused = record;
                }
            }
            if (paused == null) {
                paused = new JsonObject();
                paused.addProperty("id", backend.nextId("studyExamRecords", "id"));
                paused.addProperty("userId", call.userId());
                paused.add("examPeriodId", exam.get("id"));
                paused.addProperty("state", "paused");
                paused.addProperty("timeLeft", exam.get("minutes").getAsLong() * 60000);
                paused.addProperty("questionNum", 0);
                paused.add("answers", new JsonObject());
                paused.addProperty("startTime", LocalDateTime.now().format(TIME));
                backend.table("studyExamRecords").add(paused);
            }
            return ok(examPaper(backend, call.userId(), exam, paused, false));
        });

        // Handing in (isResult 1) or pausing (2) an exam; a handed-in paper is marked at once.
        backend.route(COURSE + "/api/examPeriod/submitExam", call -> {
            JsonObject record = backend.find("studyExamRecords", "id", call.str("examId", ""));
            if (record == null || !str(record, "userId").equals(call.userId()) || !"paused".equals(str(record, "state"))) {
                return fail("1001", "考试记录不存在");
            }
            JsonObject exam = backend.find("studyExams", "id", str(record, "examPeriodId"));
            JsonObject answers = record.getAsJsonObject("answers");
            JsonElement sent = call.params.get("examQuestionDTOList");
            if (sent != null && !sent.isJsonNull()) {
                JsonArray list = sent.isJsonArray() ? sent.getAsJsonArray() : JsonParser.parseString(sent.getAsString()).getAsJsonArray();
                for (JsonElement element : list) {
                    JsonObject answer = element.getAsJsonObject();
                    answers.addProperty(str(answer, "questionId"), str(answer, "userAnswer"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("examId", record.get("id"));
            data.add("examPeriodId", exam.get("id"));
            if ("2".equals(call.str("isResult"))) {
                record.addProperty("timeLeft", (long) call.integer("pauseTime", (int) record.get("timeLeft").getAsLong()));
                record.addProperty("questionNum", call.integer("questionNum", 0));
                data.addProperty("resultType", 0);
                data.addProperty("score", 0);
                return ok(data);
            }
            record.addProperty("state", "done");
            record.addProperty("submitTime", LocalDateTime.now().format(TIME));
            int score = 0;
            if (exam.get("examType").getAsInt() == 5) {
                for (String id : questionIds(exam)) {
                    score += mentalScore(backend, id, answers.has(id) ? answers.get(id).getAsString() : "");
                }
                record.addProperty("result", 1);
            } else {
                List<String> ids = questionIds(exam);
                int right = 0;
                for (String id : ids) {
                    JsonObject question = backend.find("studyQuestions", "id", id);
                    if (answers.has(id) && str(question, "rightAnswer").equals(answers.get(id).getAsString())) {
                        right++;
                    }
                }
                score = ids.isEmpty() ? 0 : Math.round(100f * right / ids.size());
                record.addProperty("result", score >= exam.get("passScore").getAsInt() ? 1 : 0);
            }
            record.addProperty("score", score);
            data.addProperty("resultType", record.get("result").getAsInt());
            data.addProperty("score", score);
            return ok(data);
        });

        // The user's handed-in exams, newest first (the records screen asks with the doubled slash).
        backend.route(COURSE + "//api/examPeriod/examRecord/v2", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : backend.filter("studyExamRecords", "userId", call.userId())) {
                if (!"done".equals(str(record, "state"))) {
                    continue;
                }
                JsonObject exam = backend.find("studyExams", "id", str(record, "examPeriodId"));
                JsonObject item = new JsonObject();
                item.add("id", exam.get("id"));
                item.add("examId", record.get("id"));
                for (String field : new String[]{"title", "examType", "examTypeCom", "examTypeString", "iconUrl", "backgroundUrl", "isOnline"}) {
                    item.add(field, exam.get(field));
                }
                item.add("startTime", record.get("startTime"));
                item.add("result", record.get("result"));
                item.addProperty("score", str(record, "score"));
                boolean signed = false;
                for (JsonObject sign : backend.filter("studySigns", "userId", call.userId())) {
                    signed |= str(sign, "examId").equals(str(record, "id"));
                }
                item.addProperty("isSign", exam.get("isSign").getAsInt() == 1 && !signed ? 0 : 1);
                rows.add(0, item);
            }
            JsonObject page = StubBackend.page(rows, call, "list");
            page.addProperty("total", rows.size());
            return ok(page);
        });

        // A handed-in exam paper with the user's answers and the right ones.
        backend.route(COURSE + "/api/examPeriod/examDetails", call -> {
            JsonObject record = backend.find("studyExamRecords", "id", call.str("examId", ""));
            if (record == null || !str(record, "userId").equals(call.userId())) {
                return fail("1001", "考试记录不存在");
            }
            JsonObject exam = backend.find("studyExams", "id", str(record, "examPeriodId"));
            return ok(examPaper(backend, call.userId(), exam, record, true));
        });

        // The result of a mental test: a score per dimension and what it says.
        backend.route(COURSE + "/api/examPeriod/examResultDesc", call -> {
            JsonObject record = backend.find("studyExamRecords", "id", call.str("examId", ""));
            if (record == null || !"done".equals(str(record, "state"))) {
                return fail("1001", "测评记录不存在");
            }
            JsonObject exam = backend.find("studyExams", "id", str(record, "examPeriodId"));
            JsonObject answers = record.getAsJsonObject("answers");
            java.util.Map<String, int[]> dimensions = new java.util.LinkedHashMap<>();
            for (String id : questionIds(exam)) {
                JsonObject question = backend.find("studyMentalQuestions", "id", id);
                int[] sum = dimensions.computeIfAbsent(str(question, "dimension"), k -> new int[2]);
                sum[0] += mentalScore(backend, id, answers.has(id) ? answers.get(id).getAsString() : "");
                sum[1] += 5;
            }
            JsonArray dimensionList = new JsonArray();
            JsonArray results = new JsonArray();
            for (java.util.Map.Entry<String, int[]> dimension : dimensions.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("dimension", dimension.getKey());
                item.addProperty("dimensionName", dimension.getKey());
                item.addProperty("score", (double) dimension.getValue()[0]);
                item.addProperty("scoreScale", dimension.getValue()[0] + "/" + dimension.getValue()[1]);
                dimensionList.add(item);
                JsonObject result = new JsonObject();
                result.addProperty("dimensional", dimension.getKey());
                result.addProperty("dimensionalName", dimension.getKey());
                result.addProperty("score", String.valueOf(dimension.getValue()[0]));
                boolean high = dimension.getValue()[0] * 2 > dimension.getValue()[1];
                result.addProperty("description", high ? dimension.getKey() + "方面需要注意，建议适当调整。" : dimension.getKey() + "方面状态良好。");
                results.add(result);
            }
            JsonObject data = new JsonObject();
            data.addProperty("score", str(record, "score"));
            data.add("dimensionVOList", dimensionList);
            data.add("dimensionalResultVOList", results);
            JsonArray complex = new JsonArray();
            JsonObject overall = new JsonObject();
            overall.addProperty("description", "得分越高，驾驶中的心理风险越大。");
            complex.add(overall);
            data.add("complexDimensionResultVOList", complex);
            data.addProperty("totalResultDescription", record.get("score").getAsInt() > 12 ? "心理状态需要关注" : "心理状态良好");
            return ok(data);
        });

        // ---- the face comparison ----

        // isOne "0" keeps the photo chosen at the first collection; otherwise the photo taken now
        // is compared with it (code 1001 the same person, 1002 not; 1010 when none is kept).
        backend.route(COURSE + "/api/faceUpload/uploadFaceAdd", call -> {
            if (call.files.isEmpty()) {
                return fail("1001", "请上传照片");
            }
            String userId = call.str("userId", call.userId());
            String photo = Base64.getEncoder().encodeToString(call.files.values().iterator().next());
            JsonObject face = backend.find("studyFaces", "userId", userId);
            JsonObject data = new JsonObject();
            if ("0".equals(call.str("isOne"))) {
                if (face == null) {
                    face = new JsonObject();
                    face.addProperty("userId", userId);
                    backend.table("studyFaces").add(face);
                }
                face.addProperty("photo", photo);
                data.addProperty("code", "1001");
                data.addProperty("score", "100");
                return ok(data);
            }
            if (face == null) {
                return fail("1010", "人脸对比照片已被重置");
            }
            int same = similarity(Base64.getDecoder().decode(str(face, "photo")), Base64.getDecoder().decode(photo));
            JsonObject check = new JsonObject();
            check.addProperty("userId", userId);
            check.addProperty("courseId", call.str("courseId", ""));
            check.addProperty("examId", call.str("examId", ""));
            check.addProperty("passed", same >= 80);
            backend.table("studyFaceChecks").add(check);
            data.addProperty("code", same >= 80 ? "1001" : "1002");
            data.addProperty("score", String.valueOf(same));
            return ok(data);
        });

        // ---- public classes ----

        backend.route(COURSE + "/api/courseInfo/indexPublicCategory", call -> ok(categories(backend)));
        backend.route(COURSE + "/api/courseInfo/openCourseCategory", call -> ok(categories(backend)));
        backend.route(COURSE + "/api/courseInfo/indexPublicCourse", call -> publicPage(backend, call));
        backend.route(COURSE + "/api/courseInfo/openCoursePage", call -> publicPage(backend, call));
        backend.route(COURSE + "/api/courseInfo/openCourseDetails", call -> publicDetail(backend, call));
        backend.route(COURSE + "/api/courseInfo/onlineCourseDetails", call -> publicDetail(backend, call));

        // A teacher and the teacher's public classes.
        StubBackend.Handler teacher = call -> {
            JsonObject lecturer = backend.find("studyLecturers", "id", call.str("lecturerId", ""));
            if (lecturer == null) {
                return fail("1001", "讲师不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject course : backend.filter("studyPublicCourses", "lecturerId", str(lecturer, "id"))) {
                JsonObject item = new JsonObject();
                item.add("idX", course.get("id"));
                item.add("nameX", course.get("name"));
                item.add("logo", course.get("logo"));
                item.add("introduction", course.get("introduction"));
                item.add("industryTypeNames", course.get("industryTypeNames"));
                item.add("onlineTime", course.get("onlineTime"));
                rows.add(item);
            }
            JsonObject data = StubBackend.page(rows, call, "list");
            data.addProperty("total", rows.size());
            data.add("name", lecturer.get("name"));
            data.add("headImgUrl", lecturer.get("headImgUrl"));
            data.add("introduce", lecturer.get("introduce"));
            data.addProperty("shareUrl", backend.url() + "/study/lecturer/" + str(lecturer, "id"));
            data.add("shareImgUrl", lecturer.get("headImgUrl"));
            data.addProperty("shareTitle", str(lecturer, "name") + "的公开课");
            return ok(data);
        };
        backend.route(COURSE + "/api/lecturer/getInfo", teacher);
        backend.route(COURSE + "/api/courseInfo/findCoursePublicByLecturer", teacher);

        // A public class's comments (with the current user's name and picture), and commenting.
        backend.route(API + "/uc/commentCourse/findCommentPageList", call -> {
            List<JsonObject> rows = backend.filter("studyPublicComments", "courseId", call.str("courseId", ""));
            Collections.reverse(rows);
            JsonObject commentPage = StubBackend.page(rows, call, "list");
            commentPage.addProperty("total", rows.size());
            JsonObject user = backend.find("users", "userId", call.userId());
            JsonObject me = new JsonObject();
            me.addProperty("nickName", str(user, "nickName"));
            me.addProperty("headImgUrl", str(user, "headImg"));
            JsonObject data = new JsonObject();
            data.add("commentPage", commentPage);
            data.add("currentUserInfo", me);
            return ok(data);
        });
        backend.route(COURSE + "/api/courseComment/add", call -> {
            String content = call.str("content", "").trim();
            if (content.isEmpty()) {
                return fail("1001", "请输入评论内容");
            }
            if (backend.find("studyPublicCourses", "id", call.str("courseId", "")) == null) {
                return fail("1001", "课程不存在");
            }
            JsonObject user = backend.find("users", "userId", call.userId());
            JsonObject row = new JsonObject();
            row.addProperty("courseId", call.str("courseId", ""));
            row.addProperty("nickName", str(user, "nickName"));
            row.addProperty("headImgUrl", str(user, "headImg"));
            row.addProperty("content", content);
            row.addProperty("publishTime", LocalDateTime.now().format(TIME));
            backend.table("studyPublicComments").add(row);
            JsonObject data = new JsonObject();
            data.addProperty("id", String.valueOf(backend.table("studyPublicComments").size()));
            data.addProperty("jtb", 0);
            return ok(data);
        });

        // The education types a public class leads to (queryType as for the study tab).
        backend.route(COURSE + "/api/education/findEducationList", call -> {
            JsonArray educations = new JsonArray();
            for (JsonObject education : backend.table("studyEducations")) {
                JsonObject item = education.deepCopy();
                item.remove("trial");
                JsonObject member = StudyRoutes.member(backend, call.userId(), str(education, "dictValue"));
                item.addProperty("subsystemId", member == null ? "" : str(member, "subsystemId"));
                item.addProperty("isEnter", 1);
                item.addProperty("contactPerson", "");
                item.addProperty("phone", "");
                item.addProperty("isOpenAddEn", 0);
                item.addProperty("isCancelPersonal", 0);
                item.addProperty("missingType", 0);
                educations.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("educations", educations);
            data.addProperty("userStatus", StudyRoutes.userStatus(backend, call.userId()));
            data.addProperty("isFace", backend.find("studyFaces", "userId", call.userId()) == null ? 0 : 1);
            return ok(data);
        });
    }

    // ---- courses ----

    private static List<JsonObject> sections(JsonObject course) {
        List<JsonObject> sections = new ArrayList<>();
        for (JsonElement chapter : course.getAsJsonArray("chapters")) {
            for (JsonElement section : chapter.getAsJsonObject().getAsJsonArray("sections")) {
                sections.add(section.getAsJsonObject());
            }
        }
        return sections;
    }

    /** A section by its id, or a chapter's first section by the chapter's id. */
    private static JsonObject section(JsonObject course, String sectionId, String chapterId) {
        if (course == null) {
            return null;
        }
        for (JsonElement chapter : course.getAsJsonArray("chapters")) {
            JsonArray sections = chapter.getAsJsonObject().getAsJsonArray("sections");
            for (JsonElement section : sections) {
                if (str(section.getAsJsonObject(), "id").equals(sectionId)) {
                    return section.getAsJsonObject();
                }
            }
            if (str(chapter.getAsJsonObject(), "id").equals(chapterId) && (sectionId.isEmpty() || "-1".equals(sectionId))) {
                return sections.get(0).getAsJsonObject();
            }
        }
        return null;
    }

    private static String chapterOf(JsonObject course, JsonObject section) {
        for (JsonElement chapter : course.getAsJsonArray("chapters")) {
            if (chapter.getAsJsonObject().getAsJsonArray("sections").contains(section)) {
                return str(chapter.getAsJsonObject(), "id");
            }
        }
        return "";
    }

    private static JsonObject progress(StubBackend backend, String userId, JsonObject course, JsonObject section) {
        for (JsonObject row : backend.filter("studyProgress", "userId", userId)) {
            if (str(row, "sectionId").equals(str(section, "id"))) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.add("courseId", course.get("id"));
        row.add("sectionId", section.get("id"));
        row.addProperty("done", false);
        row.addProperty("videoProgress", 0L);
        row.addProperty("pageProgress", 0);
        backend.table("studyProgress").add(row);
        return row;
    }

    private static boolean done(StubBackend backend, String userId, String sectionId) {
        for (JsonObject row : backend.filter("studyProgress", "userId", userId)) {
            if (str(row, "sectionId").equals(sectionId) && row.get("done").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private static boolean started(StubBackend backend, String userId, String sectionId) {
        for (JsonObject row : backend.filter("studyProgress", "userId", userId)) {
            if (str(row, "sectionId").equals(sectionId)) {
                return true;
            }
        }
        return false;
    }

    /** How long a section takes, in milliseconds: a video's length, else five minutes. */
    private static long sectionMillis(JsonObject section) {
        return (section.has("seconds") ? section.get("seconds").getAsLong() : 300) * 1000;
    }

    /** How long a course takes, and how much of it the user has learnt, in milliseconds. */
    private static long courseMillis(JsonObject course) {
        long millis = 0;
        for (JsonObject section : sections(course)) {
            millis += sectionMillis(section);
        }
        return millis;
    }

    private static long doneMillis(StubBackend backend, String userId, JsonObject course) {
        long millis = 0;
        for (JsonObject section : sections(course)) {
            millis += done(backend, userId, str(section, "id")) ? sectionMillis(section) : 0;
        }
        // An unfinished section counts the time read in it, what its kept surplusTotal leaves.
        for (JsonObject row : backend.filter("studyProgress", "userId", userId)) {
            JsonObject section = section(course, str(row, "sectionId"), "");
            if (section != null && !row.get("done").getAsBoolean() && row.has("surplusTotal")) {
                millis += sectionMillis(section) - row.get("surplusTotal").getAsLong();
            }
        }
        return millis;
    }

    private static int doneSections(StubBackend backend, String userId, JsonObject course) {
        int done = 0;
        for (JsonObject section : sections(course)) {
            done += done(backend, userId, str(section, "id")) ? 1 : 0;
        }
        return done;
    }

    /** A section is locked while one before it in the course is not learnt. */
    private static boolean locked(StubBackend backend, String userId, JsonObject course, JsonObject section) {
        for (JsonObject before : sections(course)) {
            if (before == section || str(before, "id").equals(str(section, "id"))) {
                return false;
            }
            if (!done(backend, userId, str(before, "id"))) {
                return true;
            }
        }
        return false;
    }

    private static int state(StubBackend backend, String userId, JsonObject course, JsonObject section) {
        if (done(backend, userId, str(section, "id"))) {
            return 2;
        }
        if (locked(backend, userId, course, section)) {
            return 3;
        }
        return started(backend, userId, str(section, "id")) ? 1 : 0;
    }

    private static JsonArray catalogue(StubBackend backend, String userId, JsonObject course) {
        JsonArray chapters = new JsonArray();
        int index = 1;
        for (JsonElement element : course.getAsJsonArray("chapters")) {
            JsonObject chapter = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", chapter.get("id"));
            item.add("title", chapter.get("title"));
            item.addProperty("indexName", "第" + index++ + "章");
            JsonArray sections = new JsonArray();
            int sectionIndex = 1;
            int least = 2;
            int most = 0;
            for (JsonElement s : chapter.getAsJsonArray("sections")) {
                JsonObject section = s.getAsJsonObject();
                JsonObject sectionItem = new JsonObject();
                sectionItem.add("id", section.get("id"));
                sectionItem.add("title", section.get("title"));
                sectionItem.addProperty("indexName", "第" + sectionIndex++ + "节");
                sectionItem.add("contentType", section.get("contentType"));
                sectionItem.add("duration", section.get("duration"));
                int state = state(backend, userId, course, section);
                sectionItem.addProperty("status", state);
                sectionItem.addProperty("isClick", state == 3 ? 0 : 1);
                sectionItem.addProperty("isFinish", state == 2 ? 1 : 0);
                sectionItem.addProperty("isEndFace", 0);
                sections.add(sectionItem);
                least = Math.min(least, state == 3 ? 2 : state);
                most = Math.max(most, state);
            }
            int chapterState = most == 3 && least == 2 && sections.size() > 0 && allLocked(sections) ? 3
                    : allDone(sections) ? 2 : anyStarted(sections) ? 1 : 0;
            item.addProperty("status", chapterState);
            item.addProperty("contentType", chapter.getAsJsonArray("sections").get(0).getAsJsonObject().get("contentType").getAsInt());
            item.addProperty("isClick", chapterState == 3 ? 0 : 1);
            item.addProperty("isFinish", chapterState == 2 ? 1 : 0);
            item.addProperty("isEndFace", 0);
            item.addProperty("isExpansion", 1);
            item.add("sections", sections);
            chapters.add(item);
        }
        return chapters;
    }

    private static boolean allLocked(JsonArray sections) {
        for (JsonElement section : sections) {
            if (section.getAsJsonObject().get("status").getAsInt() != 3) {
                return false;
            }
        }
        return true;
    }

    private static boolean allDone(JsonArray sections) {
        for (JsonElement section : sections) {
            if (section.getAsJsonObject().get("status").getAsInt() != 2) {
                return false;
            }
        }
        return true;
    }

    private static boolean anyStarted(JsonArray sections) {
        for (JsonElement section : sections) {
            int state = section.getAsJsonObject().get("status").getAsInt();
            if (state == 1 || state == 2) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject courseItem(StubBackend backend, String userId, JsonObject course) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "name", "category", "categoryName", "contentType", "introduction", "isSign", "isFace"}) {
            item.add(field, course.get(field));
        }
        item.addProperty("isChapter", 1);
        long millis = courseMillis(course);
        long doneMillis = doneMillis(backend, userId, course);
        item.addProperty("periodTotal", millis);
        item.addProperty("userPeriodTotal", doneMillis);
        // A whole number (the list adds the "%" itself).
        item.addProperty("progress", String.valueOf(millis == 0 ? 0 : 100 * doneMillis / millis));
        boolean checked = false;
        for (JsonObject check : backend.filter("studyFaceChecks", "userId", userId)) {
            checked |= str(check, "courseId").equals(str(course, "id")) && check.get("passed").getAsBoolean();
        }
        item.addProperty("isFirstFace", course.get("isFirstFace").getAsInt() == 1 && !checked ? 1 : 0);
        boolean signed = false;
        for (JsonObject sign : backend.filter("studySigns", "userId", userId)) {
            signed |= ("," + str(sign, "courseId") + ",").contains("," + str(course, "id") + ",");
        }
        item.addProperty("isUserSign", signed ? 1 : 0);
        item.addProperty("isExperience", 1);
        boolean wrote = false;
        for (JsonObject experience : backend.filter("studyExperiences", "userId", userId)) {
            wrote |= str(experience, "courseId").equals(str(course, "id"));
        }
        item.addProperty("isUserExperience", wrote ? 1 : 0);
        int questions = backend.filter("studyQuestions", "courseId", str(course, "id")).size();
        item.addProperty("questionTotal", questions);
        int answered = 0;
        for (JsonObject answer : backend.filter("studyAnswers", "userId", userId)) {
            JsonObject question = backend.find("studyQuestions", "id", str(answer, "questionId"));
            answered += str(question, "courseId").equals(str(course, "id")) ? 1 : 0;
        }
        item.addProperty("userQuestionTotal", answered);
        item.addProperty("studyId", "study-" + userId + "-" + str(course, "id"));
        return item;
    }

    private static JsonObject content(StubBackend backend, String userId, JsonObject course, JsonObject section) {
        JsonObject progress = progress(backend, userId, course, section);
        JsonObject data = new JsonObject();
        data.add("courseId", course.get("id"));
        data.add("courseName", course.get("name"));
        data.add("trainTitle", section.get("title"));
        data.add("videoUrl", section.get("videoUrl"));
        data.add("contentUrl", section.get("contentUrl"));
        data.add("audioUrl", section.get("audioUrl"));
        data.addProperty("isAudio", str(section, "audioUrl").isEmpty() ? 0 : 1);
        data.addProperty("videoCover", "");
        data.add("videoDescribe", course.get("introduction"));
        data.addProperty("periodTotal", courseMillis(course));
        data.addProperty("userPeriodTotal", doneMillis(backend, userId, course));
        boolean exercises = false;
        for (JsonObject question : backend.filter("studyQuestions", "courseId", str(course, "id"))) {
            exercises |= str(question, "sectionId").equals(str(section, "id"));
        }
        data.addProperty("isExercises", exercises ? 1 : 0);
        boolean finished = progress.get("done").getAsBoolean();
        data.addProperty("isFinish", finished ? 1 : 0);
        data.addProperty("videoProgress", progress.get("videoProgress").getAsLong());
        data.addProperty("maxVideoProgress", finished && section.has("seconds") ? section.get("seconds").getAsLong() * 1000
                : progress.get("videoProgress").getAsLong());
        data.addProperty("remainStudyDuration", -1L);
        data.addProperty("maxStudyDuration", 0);
        // The section's time and the time left, in milliseconds (a picture-text section is timed).
        long total = sectionMillis(section);
        long left = finished ? 0 : progress.has("surplusTotal") ? progress.get("surplusTotal").getAsLong() : total;
        data.addProperty("contentTotal", total);
        data.addProperty("pageProgress", progress.get("pageProgress").getAsInt());
        data.addProperty("userContentTotal", total - left);
        data.addProperty("surplusTotal", left);
        data.addProperty("imageTextSurplusTotal", left);
        data.add("isSign", course.get("isSign"));
        JsonObject item = courseItem(backend, userId, course);
        data.add("isUserSign", item.get("isUserSign"));
        data.add("isExperience", item.get("isExperience"));
        data.add("isUserExperience", item.get("isUserExperience"));
        data.addProperty("isJumpStudy", 0);
        data.addProperty("isFinishFace", 0);
        data.addProperty("isEndFace", 0);
        data.add("isRandomFace", course.get("isRandomFace"));
        data.add("studyId", item.get("studyId"));
        data.addProperty("taskId", "");
        return data;
    }

    private static JsonObject sign(StubBackend backend, Call call, String kind) {
        String url = call.str("signUrl", "");
        if (url.isEmpty()) {
            return fail("1001", "请先签名");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", call.userId());
        row.addProperty("kind", kind);
        row.addProperty("courseId", call.str("courseId", ""));
        row.addProperty("examId", call.str("examId", ""));
        row.addProperty("signUrl", url);
        backend.table("studySigns").add(row);
        return ok(new JsonObject());
    }

    // ---- practice ----

    private static List<JsonObject> systemQuestions(StubBackend backend, String userId) {
        List<JsonObject> questions = new ArrayList<>();
        JsonObject current = current(backend, userId);
        if (current == null) {
            return questions;
        }
        for (JsonObject course : backend.filter("studyCourses", "subsystemId", str(current, "subsystemId"))) {
            questions.addAll(backend.filter("studyQuestions", "courseId", str(course, "id")));
        }
        return questions;
    }

    private static JsonObject answerRow(StubBackend backend, String userId, String questionId) {
        for (JsonObject row : backend.filter("studyAnswers", "userId", userId)) {
            if (str(row, "questionId").equals(questionId)) {
                return row;
            }
        }
        return null;
    }

    private static void record(StubBackend backend, String userId, JsonObject question, String answer) {
        JsonObject row = answerRow(backend, userId, str(question, "id"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            row.add("questionId", question.get("id"));
            row.addProperty("errorNum", 0);
            row.addProperty("rightNum", 0);
            row.addProperty("removed", false);
            backend.table("studyAnswers").add(row);
        }
        row.addProperty("userAnswer", answer);
        if (str(question, "rightAnswer").equals(answer)) {
            row.addProperty("rightNum", row.get("rightNum").getAsInt() + 1);
        } else {
            row.addProperty("errorNum", row.get("errorNum").getAsInt() + 1);
            row.addProperty("removed", false);
        }
    }

    /** One page of questions as PracticeBean carries them (pageNum 0 or 1 is the first page). */
    private static JsonObject practice(StubBackend backend, Call call, List<JsonObject> questions, boolean resume) {
        int pageNum = call.integer("pageNum", 1);
        int size = call.integer("pageSize", 10);
        int first = Math.max(0, (Math.max(pageNum, 1) - 1) * size);
        JsonArray list = new JsonArray();
        for (int i = first; i < Math.min(questions.size(), first + size); i++) {
            JsonObject question = questions.get(i);
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "courseId", "chapterId", "sectionId", "questionType", "difficultyLevel", "title",
                    "rightAnswer", "answerDescription"}) {
                item.add(field, question.get(field));
            }
            JsonArray answers = new JsonArray();
            for (JsonElement option : question.getAsJsonArray("answerList")) {
                JsonObject answer = option.getAsJsonObject().deepCopy();
                answer.addProperty("isCheck", 0);
                answer.addProperty("isCorrect", str(question, "rightAnswer").contains(str(answer, "name")) ? 1 : 0);
                answers.add(answer);
            }
            item.add("answerList", answers);
            item.add("questionImgs", new JsonArray());
            JsonObject answered = answerRow(backend, call.userId(), str(question, "id"));
            item.addProperty("errorNum", answered == null ? 0 : answered.get("errorNum").getAsInt());
            item.addProperty("rightNum", answered == null ? 0 : answered.get("rightNum").getAsInt());
            item.addProperty("userAnswer", "");
            boolean collected = false;
            for (JsonObject row : backend.filter("studyCollections", "userId", call.userId())) {
                collected |= str(row, "questionId").equals(str(question, "id"));
            }
            item.addProperty("isCollection", collected ? 1 : 0);
            item.addProperty("isEnabled", 1);
            item.addProperty("isSelect", 0);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", Math.max(pageNum, 1));
        data.addProperty("pageSize", size);
        data.addProperty("pages", (questions.size() + size - 1) / size);
        data.addProperty("total", questions.size());
        JsonObject state = backend.find("studyPracticeState", "userId", call.userId());
        data.addProperty("questionNumber", resume && state != null ? state.get("questionNumber").getAsInt() : 0);
        data.add("list", list);
        return ok(data);
    }

    private static JsonArray navigations(StubBackend backend) {
        JsonArray list = new JsonArray();
        String[][] items = {{"mistakesPractice", "错题练习"}, {"exercisesCollect", "我的收藏"}, {"examRecord", "考试记录"}, {"studyRecord", "学习记录"}};
        for (String[] item : items) {
            JsonObject navigation = new JsonObject();
            navigation.addProperty("code", item[0]);
            navigation.addProperty("name", item[1]);
            navigation.addProperty("icoImg", backend.url() + "/img/study/" + item[0] + ".png");
            list.add(navigation);
        }
        return list;
    }

    private static JsonArray exercises(StubBackend backend) {
        JsonArray list = new JsonArray();
        String[][] items = {{"exerciseOrder", "顺序练习"}, {"exerciseRandom", "随机练习"}};
        for (String[] item : items) {
            JsonObject exercise = new JsonObject();
            exercise.addProperty("code", item[0]);
            exercise.addProperty("name", item[1]);
            exercise.addProperty("icoImg", backend.url() + "/img/study/" + item[0] + ".png");
            list.add(exercise);
        }
        return list;
    }

    // ---- notices ----

    static JsonArray notices(StubBackend backend, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject member : backend.filter("studyMembers", "userId", userId)) {
            for (JsonObject message : backend.filter("studyMessages", "subsystemId", str(member, "subsystemId"))) {
                JsonObject item = new JsonObject();
                item.add("title", message.get("title"));
                item.add("sendTimeStr", message.get("sendTimeStr"));
                list.add(item);
            }
        }
        return list;
    }

    static boolean isRead(StubBackend backend, String userId, String title) {
        for (JsonObject row : backend.filter("studyMessagesRead", "userId", userId)) {
            if (str(row, "title").equals(title)) {
                return true;
            }
        }
        return false;
    }

    static void read(StubBackend backend, String userId, String title) {
        if (!isRead(backend, userId, title)) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("title", title);
            backend.table("studyMessagesRead").add(row);
        }
    }

    // ---- exams ----

    private static List<String> questionIds(JsonObject exam) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : exam.getAsJsonArray("questionIds")) {
            ids.add(id.getAsString());
        }
        return ids;
    }

    private static int mentalScore(StubBackend backend, String questionId, String answer) {
        JsonObject question = backend.find("studyMentalQuestions", "id", questionId);
        for (JsonElement option : question.getAsJsonArray("answerList")) {
            if (str(option.getAsJsonObject(), "name").equals(answer)) {
                return option.getAsJsonObject().get("score").getAsInt();
            }
        }
        return 0;
    }

    private static JsonObject bestRecord(StubBackend backend, String userId, String examId) {
        JsonObject best = null;
        for (JsonObject record : backend.filter("studyExamRecords", "userId", userId)) {
            if (str(record, "examPeriodId").equals(examId) && "done".equals(str(record, "state"))
                    && (best == null || record.get("result").getAsInt() > best.get("result").getAsInt())) {
                best = record;
            }
        }
        return best;
    }

    private static JsonObject notice(StubBackend backend, Call call) {
        JsonObject exam = backend.find("studyExams", "id", call.str("examPeriodId", ""));
        if (exam == null) {
            return fail("1001", "考试不存在");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "title", "examTypeString", "startTime", "examAddress", "examNorm", "qualifiedNorm",
                "examDescription", "isOnline", "isFace"}) {
            data.add(field, exam.get(field));
        }
        data.addProperty("examType", str(exam, "examType"));
        data.addProperty("totalTimeString", exam.get("minutes").getAsInt() + "分钟");
        data.addProperty("examTerm", str(exam, "startTime") + " 至 " + str(exam, "endTime"));
        JsonObject current = current(backend, call.userId());
        JsonObject identity = current == null ? null : backend.find("studyIdentities", "dictValue", str(current, "identityType"));
        data.addProperty("identityType", identity == null ? "全部学员" : str(identity, "dictName"));
        boolean signedUp = false;
        for (JsonObject row : backend.filter("studyExamSignUps", "userId", call.userId())) {
            signedUp |= str(row, "examId").equals(str(exam, "id"));
        }
        data.addProperty("isApply", signedUp ? "1" : "0");
        data.addProperty("isStartExam", 1);
        int taken = 0;
        for (JsonObject record : backend.filter("studyExamRecords", "userId", call.userId())) {
            taken += str(record, "examPeriodId").equals(str(exam, "id")) && "done".equals(str(record, "state")) ? 1 : 0;
        }
        data.addProperty("userExamCount", taken);
        data.addProperty("joinCount", 3);
        // The exam's system's courses: every required one (category 1) learnt (isMeetCourse 1; a
        // mental assessment, examType 5, asks for none), and every learnt one that asks for a
        // signature signed (isSignCourse 1; 0 sends the student to sign them first).
        boolean mentalTest = exam.get("examType").getAsInt() == 5;
        boolean met = true;
        boolean signedAll = true;
        for (JsonObject course : backend.filter("studyCourses", "subsystemId", str(exam, "subsystemId"))) {
            JsonObject item = courseItem(backend, call.userId(), course);
            boolean learnt = item.get("periodTotal").getAsLong() == item.get("userPeriodTotal").getAsLong();
            met &= mentalTest || learnt || course.get("category").getAsInt() != 1;
            signedAll &= !learnt || item.get("isSign").getAsInt() != 1 || item.get("isUserSign").getAsInt() == 1;
        }
        data.addProperty("isSignCourse", signedAll ? 1 : 0);
        data.addProperty("isMeetCourse", met ? 1 : 0);
        data.addProperty("examPersonCount", "");
        data.addProperty("otherDescription", "");
        return ok(data);
    }

    private static JsonObject examPaper(StubBackend backend, String userId, JsonObject exam, JsonObject record, boolean marked) {
        boolean mental = exam.get("examType").getAsInt() == 5;
        JsonObject answers = record.getAsJsonObject("answers");
        JsonArray questions = new JsonArray();
        JsonArray cards = new JsonArray();
        int right = 0;
        int wrong = 0;
        int unanswered = 0;
        for (String id : questionIds(exam)) {
            JsonObject question = backend.find(mental ? "studyMentalQuestions" : "studyQuestions", "id", id);
            String answer = answers.has(id) ? answers.get(id).getAsString() : "";
            JsonObject item = new JsonObject();
            item.add("id", question.get("id"));
            item.add("questionId", question.get("id"));
            item.add("examId", record.get("id"));
            item.add("title", question.get("title"));
            item.add("questionType", question.get("questionType"));
            item.addProperty("difficultyLevel", question.has("difficultyLevel") ? question.get("difficultyLevel").getAsInt() : 1);
            item.addProperty("rightAnswer", marked && !mental ? str(question, "rightAnswer") : "");
            item.addProperty("answerDescription", marked && !mental ? str(question, "answerDescription") : "");
            item.addProperty("userAnswer", answer);
            item.addProperty("isChoose", answer.isEmpty() ? 0 : 1);
            boolean correct = !mental && str(question, "rightAnswer").equals(answer);
            item.addProperty("isQuestionStatus", answer.isEmpty() ? 2 : correct || mental ? 1 : 0);
            item.addProperty("score", mental ? 0 : 100 / questionIds(exam).size());
            boolean collected = false;
            for (JsonObject row : backend.filter("studyCollections", "userId", userId)) {
                collected |= str(row, "questionId").equals(id);
            }
            item.addProperty("isCollection", collected ? 1 : 0);
            JsonArray options = new JsonArray();
            for (JsonElement option : question.getAsJsonArray("answerList")) {
                JsonObject o = option.getAsJsonObject().deepCopy();
                o.remove("score");
                o.addProperty("answerType", 1);
                o.addProperty("isCheck", answer.contains(str(o, "name")) ? 1 : 0);
                o.addProperty("isCorrect", !mental && str(question, "rightAnswer").contains(str(o, "name")) ? 1 : 0);
                options.add(o);
            }
            item.add("answerList", options);
            item.add("questionImgs", new JsonArray());
            questions.add(item);
            JsonObject card = new JsonObject();
            card.addProperty("isCheck", answer.isEmpty() ? 0 : 1);
            card.addProperty("isCorrect", correct ? 1 : 0);
            cards.add(card);
            if (answer.isEmpty()) {
                unanswered++;
            } else if (correct) {
                right++;
            } else {
                wrong++;
            }
        }
        JsonObject data = new JsonObject();
        data.add("examId", record.get("id"));
        data.add("examPeriodId", exam.get("id"));
        data.add("examQuestionVOList", questions);
        data.add("cardQuestionVOList", cards);
        data.addProperty("countdown", marked ? 0 : 1);
        data.addProperty("overTime", record.has("timeLeft") ? record.get("timeLeft").getAsLong() : 0L);
        data.addProperty("questionNum", record.has("questionNum") ? record.get("questionNum").getAsInt() : 0);
        data.addProperty("endFace", 0);
        data.add("isSign", exam.get("isSign"));
        data.addProperty("randomFace", 0);
        data.addProperty("randomTime", 0);
        data.addProperty("guideDescription", mental && !marked ? str(exam, "examDescription") : "");
        data.addProperty("rightTocalCount", String.valueOf(right));
        data.addProperty("errorTocalCount", String.valueOf(wrong));
        data.addProperty("unansweredCount", String.valueOf(unanswered));
        data.addProperty("itemCheckCount", String.valueOf(right + wrong));
        return data;
    }

    /** How alike two photos are, in percent of equal bytes (the comparison engine's stand-in). */
    private static int similarity(byte[] kept, byte[] taken) {
        if (kept.length == 0 || taken.length == 0) {
            return 0;
        }
        int same = 0;
        int length = Math.max(kept.length, taken.length);
        for (int i = 0; i < Math.min(kept.length, taken.length); i++) {
            same += kept[i] == taken[i] ? 1 : 0;
        }
        return (int) (100L * same / length);
    }

    // ---- public classes ----

    private static JsonArray categories(StubBackend backend) {
        JsonArray list = new JsonArray();
        for (JsonObject category : backend.table("studyPublicCategories")) {
            JsonObject item = new JsonObject();
            item.add("id", category.get("id"));
            item.add("name", category.get("name"));
            item.add("areaName", category.get("name"));
            item.add("subsystemId", category.get("id"));
            item.addProperty("isSelect", 0);
            item.add("subsystems", new JsonArray());
            item.add("uacAreaDictVOS", new JsonArray());
            list.add(item);
        }
        return list;
    }

    private static JsonObject publicPage(StubBackend backend, Call call) {
        String categoryId = call.str("categoryId", "");
        String words = call.str("searchContent", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject course : backend.table("studyPublicCourses")) {
            if ((categoryId.isEmpty() || categoryId.equals(str(course, "categoryId"))) && str(course, "name").contains(words)) {
                JsonObject lecturer = backend.find("studyLecturers", "id", str(course, "lecturerId"));
                JsonObject item = new JsonObject();
                item.add("id", course.get("id"));
                item.add("name", course.get("name"));
                item.add("logo", course.get("logo"));
                item.add("lecturerName", lecturer.get("name"));
                item.add("introduction", course.get("introduction"));
                int seconds = 0;
                for (JsonElement chapter : course.getAsJsonArray("chapters")) {
                    seconds += chapter.getAsJsonObject().getAsJsonArray("sections").size() * 300;
                }
                item.addProperty("periodTotalStr", (seconds / 60) + "分钟");
                rows.add(item);
            }
        }
        JsonObject page = StubBackend.page(rows, call, "list");
        page.addProperty("total", rows.size());
        return ok(page);
    }

    private static JsonObject publicDetail(StubBackend backend, Call call) {
        JsonObject course = backend.find("studyPublicCourses", "id", call.str("courseId", ""));
        if (course == null) {
            return fail("1001", "课程不存在");
        }
        JsonObject lecturer = backend.find("studyLecturers", "id", str(course, "lecturerId"));
        JsonObject content = new JsonObject();
        content.add("courseId", course.get("id"));
        content.add("courseName", course.get("name"));
        content.add("introduction", course.get("introduction"));
        content.add("logo", course.get("logo"));
        content.addProperty("shareUrl", backend.url() + "/study/public/" + str(course, "id"));
        JsonArray chapters = new JsonArray();
        int sections = 0;
        int index = 1;
        boolean loggedIn = backend.find("users", "userId", call.userId()) != null
                && !backend.find("users", "userId", call.userId()).get("tourist").getAsBoolean();
        for (JsonElement element : course.getAsJsonArray("chapters")) {
            JsonObject chapter = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", chapter.get("id"));
            item.add("title", chapter.get("title"));
            item.addProperty("indexName", "第" + index++ + "章");
            item.addProperty("contentType", 3);
            item.addProperty("isClick", 1);
            item.addProperty("duration", 0L);
            item.addProperty("videoUrl", "");
            item.addProperty("videoCover", str(course, "logo"));
            item.addProperty("trySeeStatus", 0);
            item.addProperty("trySeeTime", 0);
            JsonArray list = new JsonArray();
            int sectionIndex = 1;
            for (JsonElement s : chapter.getAsJsonArray("sections")) {
                JsonObject section = s.getAsJsonObject();
                JsonObject sectionItem = new JsonObject();
                sectionItem.add("id", section.get("id"));
                sectionItem.add("title", section.get("title"));
                sectionItem.addProperty("indexName", "第" + sectionIndex++ + "节");
                sectionItem.addProperty("contentType", 3);
                sectionItem.addProperty("isClick", 1);
                sectionItem.addProperty("duration", 300000L);
                sectionItem.add("videoUrl", section.get("videoUrl"));
                sectionItem.add("videoCover", course.get("logo"));
                sectionItem.addProperty("trySeeStatus", loggedIn ? 0 : 1);
                sectionItem.addProperty("trySeeTime", 60000);
                list.add(sectionItem);
                sections++;
            }
            item.add("sections", list);
            chapters.add(item);
        }
        content.addProperty("chapterTotal", chapters.size());
        content.addProperty("sectionTotal", sections);
        content.addProperty("isChapter", 1);
        JsonArray lecturers = new JsonArray();
        JsonObject teacher = new JsonObject();
        teacher.add("id", lecturer.get("id"));
        teacher.add("name", lecturer.get("name"));
        teacher.add("headImgUrl", lecturer.get("headImgUrl"));
        teacher.add("introduce", lecturer.get("introduce"));
        teacher.addProperty("position", "讲师");
        teacher.addProperty("expansion", 0);
        lecturers.add(teacher);
        content.add("courseLecturer", lecturers);
        JsonObject data = new JsonObject();
        data.add("courseContent", content);
        data.add("courseCatalogue", chapters);
        return ok(data);
    }
}
