package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;

import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.AppHost;

/**
 * The online exam: opened from the study system's home, allowed once the required courses are
 * learnt and signed, answered question by question and handed in, then marked.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyExamTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** A paid student of system s1001 on its home screen, as the study tab opens it. */
    private static Activity home() {
        // Login, study system, registration and a paid order must all exist before the study home
        // is opened, because that screen is built from them.
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.registered();
        StudyUser.order("9501", "course", "s1001", "30.00", true);
        return StudyUser.studyHome(host);
    }

    private static Activity examNotice() {
        host.tap("primeval_study_exam");
        // The notice activity is captured from this tap; the later tap on 好的 only dismisses a
        // dialog, so returning this reference is what gives callers the notice screen.
        Activity notice = StudyUser.tap(host, "2026年度继续教育结业考试");
        // The copyright notice counts down two seconds before it can be closed.
        host.settle();
        host.settle();
        host.settle();
        // Tapped only after the three settle calls, since the close control cannot be used until
        // the countdown has run.
        StudyUser.tap(host, "好的");
        return notice;
    }

    /**
     * Scrolls the exam list so item index is bound, and lays it out so its choices exist as views
     * to find by text. It then taps every given choice in order and lays out again after each one,
     * so the next lookup sees the refreshed item. Passing two choices answers a multi-choice
     * question.
     */
    private static void question(int index, String... choices) {
        RecyclerView questions = host.top().findViewById(R.id.exam_recycler);
        questions.scrollToPosition(index);
        StudyUser.layOut(host.top());
        for (String choice : choices) {
            StudyUser.tap(host, choice);
            StudyUser.layOut(host.top());
        }
    }

    @Test
    public void theExamWaitsForTheRequiredCourse() {
        home();
        Activity notice = examNotice();
        host.tap("exam_notice_start");
        // With no learnt courses seeded, starting is refused with a toast and the notice stays on
        // top.
        assertEquals("需要先完成课程", ShadowToast.getTextOfLatestToast());
        assertEquals(notice, host.top());
    }

    @Test
    public void aPaidStudentsChargedExamOpensItsNotice() {
        // Sets the exam row's isFee flag before home() opens anything; the student has paid, so
        // the notice must still open.
        AppHost.backend().find("studyExams", "id", "x1").addProperty("isFee", 1);
        home();
        assertEquals("ExamNoticeActivity", examNotice().getClass().getSimpleName());
    }

    @Test
    public void aLearntCourseIsSignedBeforeTheExam() {
        StudyUser.learnt("k1", "k1c1s1", "k1c1s2", "k1c2s1");
        home();
        examNotice();
        host.tap("exam_notice_start");
        // The courses are learnt but not signed, so starting asks for a signature first, and its
        // 好的 leads to the course list.
        assertTrue(StudyUser.dialogTexts(host.top()).contains("你有课程未签名"));
        Activity courses = StudyUser.tap(host, "好的");
        assertEquals("CourseListActivity", courses.getClass().getSimpleName());
        // Signing the learnt course: the signature pad, over the learning experience that it asks for.
        Activity pad = StudyUser.tap(host, "未签名");
        assertEquals("AutographActivity", pad.getClass().getSimpleName());
        StudyUser.layOut(pad);
        host.draw("autograph_signature");
        host.tap("autograph_complete");
        Activity experience = StudyUser.tap(host, "确定提交");
        // Finishing the signature pad stores one studySigns row for this user with the course id
        // k1 before the experience screen appears.
        assertEquals("k1", AppHost.backend().find("studySigns", "userId", StudyUser.ID).get("courseId").getAsString());
        assertEquals("LearningExperienceActivity", experience.getClass().getSimpleName());
        ((android.widget.EditText) experience.findViewById(R.id.edittext)).setText("遵守法规，安全出车。");
        // Submitting the experience returns to the same course list instance, which then shows
        // 已签名.
        assertEquals(courses, host.tap("submit"));
        assertEquals("遵守法规，安全出车。", AppHost.backend().find("studyExperiences", "courseId", "k1").get("content").getAsString());
        assertTrue(StudyUser.texts(courses.getWindow().getDecorView()).contains("已签名"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anExamIsAnsweredHandedInAndMarked() {
        StudyUser.learnt("k1", "k1c1s1", "k1c1s2", "k1c2s1");
        StudyUser.signed("k1");
        // deepCopy keeps the third stored answer of q1 unchanged; the copy is renamed D with new
        // text and appended, so q1 gains a fourth choice to lay out.
        JsonObject fourth = AppHost.backend().find("studyQuestions", "id", "q1").getAsJsonArray("answerList").get(2).getAsJsonObject().deepCopy();
        fourth.addProperty("name", "D");
        fourth.addProperty("value", "同行驾驶员的口头约定");
        AppHost.backend().find("studyQuestions", "id", "q1").getAsJsonArray("answerList").add(fourth);
        home();
        examNotice();
        Activity exam = host.tap("exam_notice_start");
        assertEquals("ExamActivity", exam.getClass().getSimpleName());
        // On the start's screen a question shows all four choices, each letter in a round mark, above one bar (timer, 答题卡, 提交);
        // the answer sheet waits for 答题卡.
        StudyUser.layOut(exam);
        View list = exam.findViewById(R.id.exam_recycler);
        View last = StudyUser.find(list, "同行驾驶员的口头约定");
        // Both positions are in window coordinates. The check needs the last choice's bottom edge
        // to be no lower than the list's bottom edge; for example, with the list at y 100 and 500
        // high, the choice must end at or above y 600.
        int[] at = new int[2];
        int[] top = new int[2];
        last.getLocationInWindow(at);
        list.getLocationInWindow(top);
        assertTrue(at[1] + last.getHeight() <= top[1] + list.getHeight());
        View letter = StudyUser.find(list, "D");
        // Equal width and height is how the round letter mark is checked.
        assertEquals(letter.getWidth(), letter.getHeight());
        // Same top on the answer-sheet and submit controls puts them in one row.
        assertEquals(exam.findViewById(R.id.exam_bottom_answer_sheet).getTop(), exam.findViewById(R.id.exam_bottom_submit).getTop());
        assertEquals(View.GONE, exam.findViewById(R.id.answer_sheet_layout).getVisibility());
        host.tap("exam_bottom_answer_sheet");
        assertEquals(View.VISIBLE, exam.findViewById(R.id.answer_sheet_layout).getVisibility());
        host.tap("answer_sheet_layout_close");

        question(0, "道路运输操作规程");
        question(1, "出车前检查车辆", "不疲劳驾驶");
        // Walks the whole window to find the first shown confirm view of a multi-choice item,
        // clicks it, and lets the host follow what the click starts before question 3 is answered.
        for (View view : all(exam.getWindow().getDecorView())) {
            if (view.getId() == R.id.exam_recucle_item_define && view.isShown()) {
                view.performClick();
                break;
            }
        }
        host.follow();
        question(2, "错误");
        // The counter reading （3/3） confirms all three questions were counted as answered before
        // handing in.
        assertTrue(StudyUser.texts(exam.getWindow().getDecorView()).contains("（3/3）"));

        host.tap("exam_bottom_submit");
        StudyUser.tap(host, "提交试卷");
        // Two of the three right: passed (60 to pass).
        assertTrue(StudyUser.dialogTexts(host.top()).toString(), StudyUser.dialogTexts(host.top()).contains("恭喜您，考试通过"));
        // The backend record holds the state, the result flag and the answers keyed by question
        // id, with a multi-choice answer stored as its letters joined, so picking the first two
        // choices of q2 gives AB.
        JsonObject record = AppHost.backend().find("studyExamRecords", "userId", StudyUser.ID);
        assertEquals("done", record.get("state").getAsString());
        assertEquals(1, record.get("result").getAsInt());
        assertEquals("AB", record.getAsJsonObject("answers").get("q2").getAsString());

        // The study home's exam records list it.
        StudyUser.layOut(StudyUser.studyHome(host));
        // Row 2 of the study home's menu list is the one that opens the exam records.
        Activity records = StudyUser.tapRow(host, "primeval_study_user_recycler", 2);
        assertEquals("ExamRecordListActivity", records.getClass().getSimpleName());
        assertTrue(StudyUser.texts(records.getWindow().getDecorView()).contains("2026年度继续教育结业考试"));
    }

    @Test
    public void handingInAnExamThatDidNotLoadLeavesItsRetryView() {
        StudyUser.learnt("k1", "k1c1s1", "k1c1s2", "k1c2s1");
        StudyUser.signed("k1");
        home();
        examNotice();
        // The exam is withdrawn while its notice is up, so starting it gets an error back.
        AppHost.backend().table("studyExams").remove(AppHost.backend().find("studyExams", "id", "x1"));
        Activity exam = host.tap("exam_notice_start");
        assertEquals("ExamActivity", exam.getClass().getSimpleName());
        host.tap("exam_bottom_submit");
        // The confirm dialog may not appear when the exam has not loaded, so the test taps 提交试卷
        // only if it is showing; either way the exam must stay on top with its retry view visible.
        if (StudyUser.dialogTexts(exam).contains("提交试卷")) {
            StudyUser.tap(host, "提交试卷");
        }
        assertEquals(exam, host.top());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.exam_multi).getVisibility());
    }

    @Test
    public void aMentalExamIsAnsweredAndItsResultShown() {
        home();
        host.tap("primeval_study_exam");
        StudyUser.tap(host, "驾驶员心理健康测评");
        host.settle();
        host.settle();
        host.settle();
        StudyUser.tap(host, "好的");
        Activity exam = host.tap("exam_notice_start");
        assertEquals("ExamMentalActivity", exam.getClass().getSimpleName());
        // The guidance dialog's 关闭 stands out from its button.
        TextView close = (TextView) StudyUser.find(AppHost.dialogsOf(exam).get(0).getWindow().getDecorView(), "关闭");
        // Takes the fill colour of the label's GradientDrawable background. Luminance runs from 0
        // to 1, so a gap above 0.5 means clear contrast; for example, text at 1.0 on a button at
        // 0.3 gives 0.7 and passes.
        int button = ((GradientDrawable) close.getBackground()).getColor().getDefaultColor();
        assertTrue(Math.abs(Color.luminance(close.getCurrentTextColor()) - Color.luminance(button)) > 0.5f);
        for (int i = 0; i < 4; i++) {
            // Questions 0 and 2 get 从不 and questions 1 and 3 get 经常, which gives the 1+5+1+5 = 12
            // points expected on the result screen.
            question(i, i % 2 == 0 ? "从不" : "经常");
        }
        assertTrue(StudyUser.texts(exam.getWindow().getDecorView()).contains("（4/4）"));
        host.tap("exam_bottom_submit");
        Activity result = StudyUser.tap(host, "提交测试");
        assertEquals("ExamMentalResultActivity", result.getClass().getSimpleName());
        // Never (1) twice and often (5) twice.
        List<String> shown = StudyUser.texts(result.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("12分"));
        assertTrue(shown.contains("心理状态良好"));
    }

    /**
     * Returns root and then all of its descendants, depth first, so views earlier in the tree come
     * first and the search above clicks the first matching view in that order.
     */
    private static java.util.List<View> all(View root) {
        java.util.List<View> views = new java.util.ArrayList<>();
        views.add(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                views.addAll(all(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }
}
