/*
 * Drives article publishing through the real screens under Robolectric, with user 10001 signed in
 * and both storage permissions granted before each test. The main test goes from the home screen's
 * publish menu to the editor, the column list and the submission screen. It then checks the stored
 * article, its two uploaded files, and how the article shows under 我的 → 发布 and on the home page.
 * The second test walks through the editor's and column screen's refusals and submits a reprinted
 * quotation. mine, count and list are package-static so VideoPublishScreensTest reuses them for
 * the video tab, and pickPicture answers the editor's pending pick request with a freshly written
 * PNG.
 */
package cn.com.jt11.trafficnews.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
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
import org.robolectric.shadows.ShadowToast;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.news.NewsScreens;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishSelectChannelActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.SubmissionPublishActivity;
import cn.com.jt11.trafficnews.view.xrichtext.RichTextEditor;
import stubserver.AppHost;

/** Publishing an article through its screens, from the home screen's publish menu: write, add a cover, pick the column, submit; one's publishes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PublishScreensTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        AppHost.signIn("10001");
        // Granted up front so no permission request interrupts the taps and picks below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void articleIsWrittenGivenACoverAndSubmittedToItsColumn() throws IOException {
        Activity home = host.launch(MainActivity.class);
        host.tap("main_fragment_publish");
        // The publish menu is a popup window, not an activity, so its publish_news item is reached
        // through the latest popup and clicked directly.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.publish_news).performClick();
        Activity editor = host.follow();
        assertEquals(PublishActivity.class, editor.getClass());
        ((EditText) editor.findViewById(R.id.publish_edit_title)).setText("安全出行小贴士");
        // The rich editor's first child is a row whose first child is the text field that takes
        // the body text.
        RichTextEditor body = editor.findViewById(R.id.et_new_content);
        ((EditText) ((LinearLayout) body.getChildAt(0)).getChildAt(0)).setText("出门前检查轮胎");

        // The cover is picked before the inline image, so the files table holds the cover at index
        // 0 and the body picture at index 1, as the assertions below expect.
        pickPicture(editor, R.id.publish_edit_cover_picture, "cover.png");
        pickPicture(editor, R.id.ib_action_image, "road.png");

        Activity columns = host.tap("btn_publish_news");
        assertEquals(PublishSelectChannelActivity.class, columns.getClass());
        RecyclerView list = columns.findViewById(R.id.publish_quotation_recycler);
        // The list is measured and laid out at 720×1280 so the adapter binds rows; without a
        // layout pass findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Position 1 is the second column, which the stored article records as ac2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity submit = host.tap("publish_quotation_publish");
        assertEquals(SubmissionPublishActivity.class, submit.getClass());
        host.tap("publish_send");

        JsonObject article = host.backend().find("publishes", "title", "安全出行小贴士");
        assertEquals("ac2", article.get("columnId").getAsString());
        assertEquals("10001", article.get("userId").getAsString());
        // One upload per pickPicture call.
        assertEquals(2, host.backend().table("files").size());
        assertEquals(host.backend().table("files").get(0).get("fileId").getAsString(), article.get("coverImgId").getAsString());
        JsonObject road = host.backend().table("files").get(1);
        // The content is the body text in a div followed by an img tag pointing at the uploaded
        // road picture's URL.
        assertEquals("<div>出门前检查轮胎</div><img src=\"" + road.get("fileUrl").getAsString() + "\"/>",
                article.get("content").getAsString());

        // it is one's own under 我的 → 发布 and on one's home page, with its cover
        Activity mine = mine(host, home, 0);
        // Two items after publishing one, so this user already had one article listed on the tab.
        assertEquals("(2条)", count(mine, 0));
        assertEquals(View.VISIBLE, NewsScreens.row(list(mine, 0), "安全出行小贴士").findViewById(R.id.publish_recycle_item_img).getVisibility());
        host.back();
        // Back on the user tab, the home-page entry opens a list where the new article must also
        // show its cover.
        RecyclerView page = host.tap("user_userhomepage").findViewById(R.id.home_page_news_recycle);
        assertEquals(View.VISIBLE, NewsScreens.row(page, "安全出行小贴士").findViewById(R.id.home_page_news_item_img).getVisibility());
    }

    /** 我的 → 发布 on its tab (0 articles, 1 videos), from the home screen's user tab. */
    static Activity mine(AppHost host, Activity home, int tab) {
        ((TabLayout) home.findViewById(R.id.main_bottom_tablayout)).getTabAt(4).select();
        // settle lets the user tab's fragment attach before user_publish is tapped.
        host.settle();
        Activity mine = host.tap("user_publish");
        ((TabLayout) mine.findViewById(R.id.publish_tablayout)).getTabAt(tab).select();
        // settle lets the chosen tab's page load its list before the caller reads it.
        host.settle();
        return mine;
    }

    /** The tab's count, "(n条)". */
    static String count(Activity mine, int tab) {
        // The count text sits in the tab's custom view, not in the tab's own text.
        View label = ((TabLayout) mine.findViewById(R.id.publish_tablayout)).getTabAt(tab).getCustomView();
        return ((TextView) label.findViewById(R.id.homepage_tab_item_num)).getText().toString();
    }

    /** The tab's list. */
    static RecyclerView list(Activity mine, int tab) {
        ViewPager pager = mine.findViewById(R.id.publish_viewpager);
        // instantiateItem followed by finishUpdate makes the pager create and commit the fragment
        // for that tab if needed, so getView returns its layout. Both the article and video tabs
        // use the same list id.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        pager.getAdapter().finishUpdate(pager);
        return page.getView().findViewById(R.id.home_page_news_recycle);
    }

    @Test
    public void missingPartsAreRefusedAndAQuotationSendsItsTextAsAReprint() {
        // Launched directly with publishType 2 instead of through the menu; the submission below
        // is stored with contentType 3.
        Activity editor = host.launch(new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("publishType", "2"));
        host.tap("btn_publish_news");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.publish_edit_title)).setText("  ");
        host.tap("btn_publish_news");
        // A title of two spaces gets the same toast as an empty one.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.publish_edit_title)).setText("今日路况");
        // With a title but no body, the tap stays on the editor, shown by it returning the same
        // activity.
        assertEquals(editor, host.tap("btn_publish_news"));
        assertEquals("请输入有效的内容", ShadowToast.getTextOfLatestToast());

        RichTextEditor body = editor.findViewById(R.id.et_new_content);
        ((EditText) ((LinearLayout) body.getChildAt(0)).getChildAt(0)).setText("京港澳高速畅通");
        Activity columns = host.tap("btn_publish_news");
        // Submitting with no column chosen keeps the column screen and toasts 请选择栏目.
        assertEquals(columns, host.tap("publish_quotation_publish"));
        assertEquals("请选择栏目", ShadowToast.getTextOfLatestToast());
        RecyclerView list = columns.findViewById(R.id.publish_quotation_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Position 0 is the column the stored quotation records as ac1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity submit = host.tap("publish_quotation_publish");
        // Choosing reprint makes the source field required before sending.
        submit.findViewById(R.id.publish_reprint).performClick();
        assertEquals(submit, host.tap("publish_send"));
        assertEquals("请填写转载出处", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.publish_reprint_source_edittext)).setText("交通台");
        host.tap("publish_send");

        JsonObject quotation = host.backend().find("publishes", "title", "今日路况");
        assertEquals("京港澳高速畅通", quotation.get("content").getAsString());
        assertEquals("3", quotation.get("contentType").getAsString());
        // sourceType is 2 after choosing reprint; PublishTest sends 1.
        assertEquals("2", quotation.get("sourceType").getAsString());
        assertEquals("交通台", quotation.get("source").getAsString());
        assertEquals("ac1", quotation.get("columnId").getAsString());
    }

    /** Taps the view, and the device's picker answers with a new picture of that name. */
    private void pickPicture(Activity editor, int id, String name) throws IOException {
        // The click must start both an activity for result and a plain ACTION_PICK intent; the
        // first is answered below, the second is only checked for its action.
        editor.findViewById(id).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture(name).getPath());
        // The result carries the file path in an ArrayList under EXTRA_RESULT_SELECTION, the key
        // under which the editor takes the chosen pictures.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", chosen));
        // Lets the upload and the insertion into the screen finish before the next step.
        host.settle();
    }

    private static File picture(String name) throws IOException {
        // Written into the app's cache directory; FileOutputStream truncates any file already
        // there.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40×30 ARGB bitmap compressed to PNG at quality 100 gives a real, decodable image
            // file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
