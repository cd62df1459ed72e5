package cn.com.jt11.trafficnews.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishSelectChannelActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.SubmissionPublishActivity;
import cn.com.jt11.trafficnews.view.xrichtext.RichTextEditor;
import stubserver.AppHost;

/** Publishing an article through its screens: write, add a cover, pick the column, submit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PublishScreensTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        SharedPrefs.getInstance().putString("userId", "10001");
        SharedPrefs.getInstance().putString("userToken", "token-10001");
        SharedPrefs.getInstance().putInt("islogin", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void articleIsWrittenGivenACoverAndSubmittedToItsColumn() throws IOException {
        Activity editor = host.launch(new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("publishType", "1"));
        ((EditText) editor.findViewById(R.id.publish_edit_title)).setText("安全出行小贴士");
        RichTextEditor body = editor.findViewById(R.id.et_new_content);
        ((EditText) ((LinearLayout) body.getChildAt(0)).getChildAt(0)).setText("出门前检查轮胎");

        editor.findViewById(R.id.publish_edit_cover_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("cover.png").getPath());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", chosen));
        host.settle();

        Activity columns = host.tap("btn_publish_news");
        assertEquals(PublishSelectChannelActivity.class, columns.getClass());
        RecyclerView list = columns.findViewById(R.id.publish_quotation_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity submit = host.tap("publish_quotation_publish");
        assertEquals(SubmissionPublishActivity.class, submit.getClass());
        host.tap("publish_send");

        JsonObject article = host.backend().find("publishedArticles", "title", "安全出行小贴士");
        assertEquals("ac2", article.get("columnId").getAsString());
        assertEquals("10001", article.get("userId").getAsString());
        assertFalse(article.get("coverImgId").getAsString().isEmpty());
        assertEquals(1, host.backend().table("files").size());
    }

    private static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
