/*
 * Takes a student who has paid for a course from the study home to that course's rating list, then
 * through the rating form. Submitting without stars is refused with a toast. Submitting four stars
 * with words returns to the same list. There the row count grows by one and the publish button is
 * hidden, and the back end's studyScores row holds the score.
 */
package cn.com.jt11.trafficnews.plugins.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.activity.CourseScoreActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppHost;

/** A course's ratings: listed, given once with stars and words. */
@RunWith(RobolectricTestRunner.class)
public class StudyCourseScoreTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Test
    public void aRatingIsGivenOnceAndListed() {
        StudyUser.logIn();
        StudyUser.studies("s1001", "10", "01", "1");
        StudyUser.registered();
        // The paid order unlocks the course, so its menu and rating list open.
        StudyUser.order("9401", "course", "s1001", "30.00", true);
        StudyUser.studyHome(host);
        host.tap("primeval_study_course");
        StudyUser.tap(host, "道路运输安全法规");
        Activity list = host.tap("course_menu_list_score");
        RecyclerView rows = list.findViewById(R.id.course_score_list_recyclerview);
        // The row count before publishing is the baseline for the single new rating.
        int before = rows.getAdapter().getItemCount();
        assertEquals(View.VISIBLE, list.findViewById(R.id.course_score_list_publish).getVisibility());

        Activity form = host.tap("course_score_list_publish");
        assertTrue(form instanceof CourseScoreActivity);
        host.tap("course_score_submit");
        assertEquals("请点亮评星", ShadowToast.getTextOfLatestToast());

        ((RatingBar) form.findViewById(R.id.course_score_star)).setRating(4);
        ((EditText) form.findViewById(R.id.course_score_edit)).setText("讲得清楚，案例实用");
        // Submitting closes the form and returns to the same list instance, so rows still refers
        // to a live view.
        assertEquals(list, host.tap("course_score_submit"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, rows.getAdapter().getItemCount());
        assertTrue(StudyUser.texts(list, R.id.course_score_list_recyclerview).contains("讲得清楚，案例实用"));
        // The publish button is hidden once the student has rated.
        assertEquals(View.GONE, list.findViewById(R.id.course_score_list_publish).getVisibility());
        assertEquals(4, AppHost.backend().find("studyScores", "userId", StudyUser.ID).get("score").getAsInt());
    }
}
