/*
 * Robolectric tests of face capture and face checks. takePhoto() runs the comparison-photo flow
 * from the study tab through the liveness screen to frame selection. start() clicks the liveness
 * screen's own start button through reflection and lets the host follow the resulting work. The
 * tests then check the dialogs shown and the rows the backend stored, studyFaces and
 * studyFaceChecks. An exam with isFace set, and sequential practice, must each route through a
 * face screen first.
 */
package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppHost;

/**
 * The face: taken once as the student's comparison photo, then checked against it before learning
 * or an exam. The camera and the liveness engine are the device's (the stand-in gives grey frames).
 */
@RunWith(RobolectricTestRunner.class)
public class StudyFaceTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** Taps the liveness screen's start button (the SDK screen's ivStart). */
    private static void start(Activity liveness) {
        try {
            // ivStart is a private field of the face library's liveness activity, so it is read by
            // reflection with access forced; the field type is looked up on that base class, so it
            // also works for subclasses such as FaceLivenessExpActivity.
            java.lang.reflect.Field field = com.baidu.idl.face.platform.ui.FaceLivenessActivity.class.getDeclaredField("ivStart");
            field.setAccessible(true);
            ((android.view.View) field.get(liveness)).performClick();
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown as AssertionError, so a renamed or missing field
            // fails the test instead of needing a throws clause on every caller.
            throw new AssertionError(e);
        }
        host.follow();
    }

    /** The student takes the comparison photo: the liveness capture, then one frame chosen. */
    private static void takePhoto() {
        StudyUser.home(host, 2);
        host.tap("new_primeval_study_column_fragment_tip_layout");
        host.tap("tv_next");
        // After the capture the frame chooser must be on top; confirming with no frame chosen is
        // refused with 请选择, and only after iv_main is picked does tv_sure go through.
        start(host.top());
        assertEquals("FaceSelectActivity", host.top().getClass().getSimpleName());
        host.tap("tv_sure");
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        host.tap("iv_main");
        host.tap("tv_sure");
    }

    private static void student() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.registered();
        // Granted on the shadow application, so the camera screens find the permission already
        // held instead of stopping at a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void theComparisonPhotoIsTaken() {
        student();
        takePhoto();
        assertTrue(StudyUser.dialogTexts(host.top()).contains("已通过人脸识别"));
        assertNotNull(AppHost.backend().find("studyFaces", "userId", StudyUser.ID));
    }

    @Test
    public void anExamAsksForTheFaceFirst() {
        student();
        takePhoto();
        StudyUser.learnt("k1", "k1c1s1", "k1c1s2", "k1c2s1");
        StudyUser.signed("k1");
        StudyUser.order("9701", "course", "s1001", "30.00", true);
        // Setting isFace on exam x1 before the study home opens is what makes its start ask for a
        // face check.
        AppHost.backend().find("studyExams", "id", "x1").addProperty("isFace", 1);
        StudyUser.studyHome(host);
        host.tap("primeval_study_exam");
        StudyUser.tap(host, "2026年度继续教育结业考试");
        host.settle();
        host.settle();
        host.settle();
        StudyUser.tap(host, "好的");
        host.tap("exam_notice_start");
        assertTrue(StudyUser.dialogTexts(host.top()).contains("请进行人脸识别验证"));
        Activity liveness = StudyUser.tap(host, "好的");
        assertEquals("FaceLivenessExpActivity", liveness.getClass().getSimpleName());
        start(liveness);
        // The check row ties this user to exam x1 and records that it passed; the success dialog
        // appears on the liveness screen itself.
        JsonObject check = AppHost.backend().find("studyFaceChecks", "userId", StudyUser.ID);
        assertEquals("x1", check.get("examId").getAsString());
        assertTrue(check.get("passed").getAsBoolean());
        assertTrue(StudyUser.dialogTexts(liveness).contains("已通过人脸识别"));
        // Back on the exam notice, which opens the exam once the face has passed.
        assertEquals("ExamActivity", StudyUser.tap(host, "好的").getClass().getSimpleName());
    }

    @Test
    public void anUntypedNoticeShowsTheNoticePageAndPractiseAsksForTheFace() {
        StudyUser.logIn();
        StudyUser.studies("s2001", "20", "11", "4");
        StudyUser.registered();
        StudyUser.order("9655", "course", "s2001", "88.00", true);
        // The message carries a subsystem, a title and a send time but no kind field, which is the
        // case this test covers.
        JsonObject notice = new JsonObject();
        notice.addProperty("subsystemId", "s2001");
        notice.addProperty("title", "危险货物押运员考核安排");
        notice.addProperty("sendTimeStr", "2026-04-09");
        AppHost.backend().table("studyMessages").add(notice);
        StudyUser.home(host, 2);
        StudyUser.tap(host, "安全培训");
        Activity home = StudyUser.tap(host, "安全生产管理人员");
        assertEquals("PrimevalStudyActivity", home.getClass().getSimpleName());
        // A notice of no kind opens the general notice page, which says it has none to show.
        Activity notices = host.tap("primeval_study_notice");
        assertEquals("NoticeActivity", notices.getClass().getSimpleName());
        // The notice list stays empty even though a message was seeded for this system.
        assertTrue(StudyUser.find(notices.getWindow().getDecorView(), "暂无公告").isShown());
        host.back();
        // Back returns to the study home, where sequential practice asks for the face check on the
        // home screen's own dialog.
        StudyUser.tap(host, "顺序练习");
        assertTrue(StudyUser.dialogTexts(home).contains("请进行人脸识别验证"));
        // Practice leads to the camera capture screen rather than the liveness screen that the
        // exam uses.
        assertEquals("FaceCameraExpActivity", StudyUser.tap(host, "好的").getClass().getSimpleName());
    }
}
