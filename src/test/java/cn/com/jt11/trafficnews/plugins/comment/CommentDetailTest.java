/*
 * Drives the comment details screen in Robolectric against the stub back end that AppHost holds.
 * It signs in through stored settings, then opens comment "1". It posts a reply through the bottom
 * input dialog and then likes the comment. Each step is checked twice: once on screen and once in
 * the back end's tables.
 */
package cn.com.jt11.trafficnews.plugins.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.comment.activity.CommentDetailActivity;

import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppHost;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /**
     * Writes the logged-in flag, user id, token and name straight into SharedPrefs, so the screen
     * launches with a signed-in user and no login screen runs.
     */
    private static void signIn() {
        SharedPrefs prefs = SharedPrefs.getInstance();
        prefs.putInt("islogin", 1);
        prefs.putString("userId", "10001");
        prefs.putString("userToken", "token-10001");
        prefs.putString("username", "交道用户");
    }

    @Test
    public void replyAndLikeAComment() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class);
        intent.putExtra("commentId", "1");
        Activity screen = host.launch(intent);
        assertEquals("路政观察", ((TextView) screen.findViewById(R.id.comment_detail_name)).getText().toString());

        host.tap("bottom_comment");
        // The newest dialog on the screen is taken, which is the input dialog that the
        // bottom_comment tap just opened.
        Dialog dialog = AppHost.dialogsOf(screen).get(AppHost.dialogsOf(screen).size() - 1);
        ((EditText) dialog.findViewById(R.id.comment_edit)).setText("同意");
        host.tap("comment_send");
        host.settle();
        RecyclerView replies = screen.findViewById(R.id.reply_detail_to);
        assertEquals(1, replies.getAdapter().getItemCount());
        // Finding a comments row whose parentId is "1" shows the reply was stored under the opened
        // comment, not as a new top-level one.
        JsonObject reply = host.backend().find("comments", "parentId", "1");
        assertNotNull(reply);
        assertEquals("同意", reply.get("content").getAsString());

        host.tap("comment_detail_good_layout");
        host.settle();
        assertEquals("1", ((TextView) screen.findViewById(R.id.comment_detail_goodnum)).getText().toString());
        // The like is checked on both sides: the shown count reads "1" and exactly one goods row
        // links to comment "1".
        assertEquals(1, host.backend().filter("goods", "linkId", "1").size());
    }
}
