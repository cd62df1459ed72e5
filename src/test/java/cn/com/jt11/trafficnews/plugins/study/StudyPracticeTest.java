/*
 * Drives the study module's collected-question list, mistake list and sequential practice screens
 * under Robolectric, against the stub backend served by the shared AppHost rule. Each test writes
 * its own rows into backend tables such as studyCollections and studyAnswers before opening a
 * screen, so the screen's first load already holds them. open() reaches a list through the study
 * home after placing a paid order, and rows() reads that list's adapter size. The assertions then
 * check both what the screen shows and what the backend tables hold after each tap.
 */
package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.activity.TopicCollectActivity;

import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppHost;

/** Practice and the collected and mistaken questions. */
@RunWith(RobolectricTestRunner.class)
public class StudyPracticeTest {
    /**
     * Annotated as both class rule and method rule, so one static AppHost wraps the whole class
     * and also each single test.
     */
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** The list behind the study home's item with this name, for a student who paid. */
    private static Activity open(String item) {
        StudyUser.registered();
        // The order is for subsystem s1001, the same id each test passes to studies() before
        // calling open().
        StudyUser.order("9701", "course", "s1001", "30.00", true);
        // The home is laid out before tap() looks for the item's text on it.
        StudyUser.layOut(StudyUser.studyHome(host));
        return StudyUser.tap(host, item);
    }

    private static int rows(Activity screen) {
        // The collected list and the mistake list both use topic_collect_recyclerview, so this one
        // helper counts rows on either screen.
        return ((RecyclerView) screen.findViewById(R.id.topic_collect_recyclerview)).getAdapter().getItemCount();
    }

    private static void answered(String questionId, int errors) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", StudyUser.ID);
        row.addProperty("questionId", questionId);
        row.addProperty("errorNum", errors);
        // rightNum follows errors: 0 errors gives rightNum 1, and any errors give 0, so
        // answered("q3", 0) records a question answered right.
        row.addProperty("rightNum", errors == 0 ? 1 : 0);
        // Every answer starts as not removed, so a test can later read this flag to see whether a
        // delete reached the backend.
        row.addProperty("removed", false);
        AppHost.backend().table("studyAnswers").add(row);
    }

    private static void collected(String questionId) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", StudyUser.ID);
        row.addProperty("questionId", questionId);
        AppHost.backend().table("studyCollections").add(row);
    }

    @Test
    public void aCollectedQuestionIsPractisedAndUncollected() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        collected("q1");
        collected("q3");
        Activity list = open("我的收藏");
        assertEquals(2, rows(list));

        // Tapping a row's content must open TopicCollectActivity, whose list should hold the
        // collected question's text.
        Activity practice = host.tap("practice_collect_recycle_item_content");
        assertTrue(practice instanceof TopicCollectActivity);
        assertTrue(StudyUser.texts(practice, R.id.topic_collect_recyclerview).toString().contains("道路运输从业人员应当遵守的是？"));

        // The collect icon toggles: the first tap uncollects, and the user's studyCollections rows
        // go from 2 to 1; the second tap collects again and the count is back to 2. Each step is
        // checked by its toast and by the backend count.
        host.tap("topic_collect_collect");
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppHost.backend().filter("studyCollections", "userId", StudyUser.ID).size());
        host.tap("topic_collect_collect");
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppHost.backend().filter("studyCollections", "userId", StudyUser.ID).size());
    }

    @Test
    public void mistakesAreListedAndDeleted() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        // With q1 at 2 errors and q3 at 0, only q1 counts as a mistake, so the list must have one
        // row showing its error count of 2.
        answered("q1", 2);
        answered("q3", 0);
        Activity screen = open("错题练习");
        assertEquals(1, rows(screen));
        assertTrue(StudyUser.texts(screen, R.id.topic_collect_recyclerview).contains("答错2次"));

        // Enters delete mode, then deletes all; the list empties and q1's studyAnswers row stays
        // in the table with removed set to true.
        host.tap("topic_collect_detele");
        host.tap("bottom_layout_detele_all");
        assertEquals(0, rows(screen));
        assertTrue(AppHost.backend().find("studyAnswers", "questionId", "q1").get("removed").getAsBoolean());
    }

    /** A delete-all that could not be sent (offline) leaves the other mistakes when one is deleted afterwards. */
    @Test
    public void aDeleteAllNotSentLeavesTheOtherMistakes() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        // Both answers have errors, so both show as mistakes and the list starts with 2 rows.
        answered("q1", 2);
        answered("q3", 1);
        Activity screen = open("错题练习");
        assertEquals(2, rows(screen));
        host.tap("topic_collect_detele");
        // The active network info is kept before being cleared, so the same object can be restored
        // after the offline delete-all.
        ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        NetworkInfo online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        // Delete-all is tapped while offline; the network is restored straight after, before
        // anything else is tapped.
        host.tap("bottom_layout_detele_all");
        network.setActiveNetworkInfo(online);
        // Back online, one row is selected and deleted on its own; one row must remain and q3's
        // row must still be unremoved, so the unsent delete-all has no later effect on q3.
        host.tap("practice_collect_recycle_item_select");
        host.tap("bottom_layout_detele_multiple");
        assertEquals(1, rows(screen));
        assertFalse(AppHost.backend().find("studyAnswers", "questionId", "q3").get("removed").getAsBoolean());
    }

    /** In 错题练习, the delete icon comes back when a refresh brings mistakes to a list that was empty. */
    @Test
    public void theDeleteIconReturnsWhenMistakesArrive() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        Activity screen = open("错题练习");
        assertEquals(0, rows(screen));
        // The answer is added only after the screen has loaded its empty list; the downward drag
        // of 400 pixels is what makes the list reload and pick it up.
        answered("q1", 2);
        host.drag("topic_collect_recyclerview", 400);
        assertEquals(1, rows(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.topic_collect_detele).getVisibility());
    }

    /** On the start's screen, a question shows with all its choices; the answer sheet opens when asked for. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aQuestionShowsWithAllItsChoices() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "02", "2");
        // q71 is built from a deep copy of q1, so q1 itself is untouched; a fourth choice D is
        // made by copying the third choice and changing its name and value.
        JsonObject question = AppHost.backend().find("studyQuestions", "id", "q1").deepCopy();
        question.addProperty("id", "q71");
        question.addProperty("title", "车辆发生故障停车时应当如何警示？");
        JsonObject last = question.getAsJsonArray("answerList").get(2).getAsJsonObject().deepCopy();
        last.addProperty("name", "D");
        last.addProperty("value", "在车后方设置警告标志");
        question.getAsJsonArray("answerList").add(last);
        // Inserted at index 0, so q71 comes first in the studyQuestions table.
        AppHost.backend().table("studyQuestions").add(0, question);
        StudyUser.registered().addProperty("certificateNumber", "JX-58201");
        StudyUser.order("9702", "course", "s1001", "36.00", true);
        Activity home = StudyUser.studyHome(host);
        // Without a face photo the student is still active: the home says nothing of being stopped.
        assertFalse(StudyUser.texts(home.getWindow().getDecorView()).contains("已停用"));
        Activity practice = StudyUser.tap(host, "顺序练习");
        // Passes the legal tip dialog, then waitFor polls until a dialog with 好的 is shown before
        // tapping it.
        host.tap("legal_tip_dialog_pass");
        host.waitFor(() -> StudyUser.dialogTexts(practice).contains("好的"));
        StudyUser.tap(host, "好的");
        View list = practice.findViewById(R.id.practice_recyclerview);
        View choice = StudyUser.find(list, "在车后方设置警告标志");
        assertNotNull(choice);
        // Compares window coordinates: choice D's bottom (its y plus its height) must not pass the
        // list's bottom (the list's y plus its height), so the fourth choice fits inside the list
        // on a 360x640dp screen.
        int[] at = new int[2];
        choice.getLocationInWindow(at);
        int[] top = new int[2];
        list.getLocationInWindow(top);
        assertTrue(at[1] + choice.getHeight() <= top[1] + list.getHeight());
        // The answer sheet starts hidden and becomes visible only once practice_answer_sheet is
        // tapped.
        assertEquals(View.GONE, practice.findViewById(R.id.practice_sheet_layout).getVisibility());
        host.tap("practice_answer_sheet");
        assertEquals(View.VISIBLE, practice.findViewById(R.id.practice_sheet_layout).getVisibility());
    }

    /** In 顺序练习, a chosen picture answer shows its right or wrong mark in its letter's box. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aChosenPictureAnswerShowsItsMark() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "02", "2");
        JsonObject question = AppHost.backend().find("studyQuestions", "id", "q1").deepCopy();
        question.addProperty("id", "q81");
        question.addProperty("title", "下列哪个标志表示注意落石？");
        question.addProperty("rightAnswer", "B");
        // Every choice becomes a picture answer (answerType 2) whose value is an image URL on the
        // stub server named after its letter, for example ending in /img/study/sign-A.png for
        // choice A.
        for (com.google.gson.JsonElement answer : question.getAsJsonArray("answerList")) {
            answer.getAsJsonObject().addProperty("answerType", 2);
            answer.getAsJsonObject().addProperty("value", AppHost.backend().url() + "/img/study/sign-" + answer.getAsJsonObject().get("name").getAsString() + ".png");
        }
        AppHost.backend().table("studyQuestions").add(0, question);
        Activity practice = open("顺序练习");
        host.tap("legal_tip_dialog_pass");
        host.waitFor(() -> StudyUser.dialogTexts(practice).contains("好的"));
        StudyUser.tap(host, "好的");
        // The answers' RecyclerView is taken as the grandparent of the view showing the letter A,
        // so A's row can be read after the tap.
        RecyclerView answers = (RecyclerView) StudyUser.find(practice.findViewById(R.id.practice_recyclerview), "A").getParent().getParent();
        // A is chosen while rightAnswer is B.
        StudyUser.tapText(practice, "A");
        // follow() and then layOut() let the screen handle the choice before the row is measured.
        host.follow();
        StudyUser.layOut(practice);
        // A's box must hold no text yet keep a width above zero, so the box stays laid out to hold
        // the mark instead of the letter.
        View mark = answers.getChildAt(0).findViewById(R.id.answer_recycle_item_title2);
        assertEquals("", ((android.widget.TextView) mark).getText().toString());
        assertTrue(mark.getWidth() > 0);
    }
}
