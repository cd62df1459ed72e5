package cn.com.jt11.trafficnews.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.module.publish.mvp.presenter.QuotationBannerPresenter;
import cn.com.jt11.trafficnews.module.publish.mvp.presenter.imageupload.ImageUploadPresenter;
import cn.com.jt11.trafficnews.module.publish.mvp.presenter.quotationpublish.PublishBannerPresenter;
import cn.com.jt11.trafficnews.module.publish.mvp.presenter.videopublish.VideoUploadPresenter;
import cn.com.jt11.trafficnews.module.publish.mvp.presenter.videoupload.VideoFilePresenter;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadfile.UploadImgBean;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;
import cn.com.jt11.trafficnews.publish.view.QuotationView2;
import cn.com.jt11.trafficnews.publish.view.imageupload.ImageUploadView;
import cn.com.jt11.trafficnews.publish.view.quotationpublish.QuotationPublishView;
import cn.com.jt11.trafficnews.publish.view.videopublish.VideoPublishView;
import cn.com.jt11.trafficnews.publish.view.videoupload.VideoUploadView;
import stubserver.AppHost;

/**
 * Publishing: an article with its cover, columns and the author's bar, and a video uploaded then
 * published, through the app's presenters and requests against the stub back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PublishTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    /** What the views were told: beans and error texts in order. */
    private final List<Object> told = new ArrayList<>();

    @Before
    public void signIn() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).init();
        SharedPrefs.getInstance().putString("userId", "10001");
        SharedPrefs.getInstance().putString("userToken", "token-10001");
        SharedPrefs.getInstance().putInt("islogin", 1);
    }

    @Test
    public void articleWithCoverGoesToItsColumn() throws IOException {
        new ImageUploadPresenter(new ImageUploadView() {
            public void showImageUploaded(UploadImgBean result) { told.add(result); }
            public void showError(String error) { told.add(error); }
            public void hideLoading() { }
        }).uploadImage(SharedPrefs.apiUrl + "/fs/upload", file("cover.jpg", 2048));
        UploadImgBean cover = (UploadImgBean) next();
        assertTrue(cover.getData().getFileUrl().endsWith("/files/upload-" + cover.getData().getFileId()));

        new PublishBannerPresenter(new QuotationPublishView() {
            public void showQuotationBanner(QuotationBannerBean result) { told.add(result); }
            public void showError(String error) { told.add(error); }
            public void hideLoading() { }
        }).loadPublishBanner(SharedPrefs.apiUrl + "/v1/cms/column/findList", new HashMap<>());
        QuotationBannerBean columns = (QuotationBannerBean) next();
        assertEquals("行业资讯", columns.getData().get(0).getName());

        assertEquals("1000", publishArticle(cover.getData().getFileId(), columns.getData().get(1).getId()));
        JsonObject article = host.backend().find("publishedArticles", "title", "安全出行小贴士");
        assertEquals("ac2", article.get("columnId").getAsString());
        assertEquals(cover.getData().getFileId(), article.get("coverImgId").getAsString());
        assertEquals("10001", article.get("userId").getAsString());
    }

    @Test
    public void barredAuthorOrMissingColumnIsRefused() {
        assertEquals("请求失败了", publishArticle("", "none"));
        host.backend().find("users", "userId", "10001").addProperty("prohibitCodes", "100004");
        assertEquals("请求失败了", publishArticle("", "ac1"));
        assertTrue(host.backend().table("publishedArticles").isEmpty());
    }

    @Test
    public void uploadedVideoIsPublishedInItsColumn() throws IOException {
        new VideoFilePresenter(new VideoPublishView() {
            public void showVideoPublished(UpLoadVideoBean result) { told.add(result); }
            public void showError3(String error) { told.add(error); }
            public void hideLoading2() { }
        }).uploadVideoFile(SharedPrefs.apiUrl + "/fs/uploadVideo", file("clip.mp4", 4096));
        UpLoadVideoBean upload = (UpLoadVideoBean) next();
        assertNotNull(upload.getData().getId());

        Map<String, String> map = new HashMap<>();
        map.put("id", "");
        map.put("userId", "10001");
        map.put("title", "我的行车记录");
        map.put("content", "路口礼让行人");
        map.put("status", "1");
        map.put("videoId", upload.getData().getId());
        map.put("columnId", "vc3");
        new VideoUploadPresenter(new VideoUploadView() {
            public void showVideoUploaded(UpLoadVideoBean result) { told.add(result); }
            public void showError(String error) { told.add(error); }
            public void hideLoading() { }
        }).uploadVideo(SharedPrefs.apiUrl + "/v1/cms/smallVideo/publish", map);
        assertEquals("1000", ((UpLoadVideoBean) next()).getResultCode());

        JsonObject video = host.backend().find("videos", "title", "我的行车记录");
        assertEquals("vc3", video.get("columnId").getAsString());
        assertEquals(4096, video.get("fileLength").getAsLong());
    }

    private String publishArticle(String coverImgId, String columnId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", "");
        map.put("title", "安全出行小贴士");
        map.put("coverImgId", coverImgId);
        map.put("sourceType", "1");
        map.put("source", "");
        map.put("author", "交道用户");
        map.put("status", "1");
        map.put("columnId", columnId);
        map.put("content", "<div>出门前检查轮胎</div>");
        new QuotationBannerPresenter(new QuotationView2() {
            public void showQuotationBanner(QuotationBannerBean result) { told.add(result.getResultCode()); }
            public void showError(String error) { told.add(error); }
            public void hideLoading() { }
        }).loadBanner(SharedPrefs.apiUrl + "/v1/cms/news/publishArticle", map);
        return (String) next();
    }

    private Object next() {
        host.waitFor(() -> !told.isEmpty());
        return told.remove(0);
    }

    private static File file(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}
