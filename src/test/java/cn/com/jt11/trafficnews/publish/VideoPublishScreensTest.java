package cn.com.jt11.trafficnews.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoEditActivity;
import cn.jzvd.JZMediaManager;
import stubserver.AppHost;

/**
 * Publishing a video through its screens: pick it from the album, edit its title and topic,
 * upload it and submit. The album is the device's media store, here a provider with one clip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class VideoPublishScreensTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    private File clip;

    @Before
    public void signIn() throws IOException {
        SharedPrefs.getInstance().putString("userId", "10001");
        SharedPrefs.getInstance().putString("userToken", "token-10001");
        SharedPrefs.getInstance().putInt("islogin", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[4096]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(8000, 0));
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Album(clip));
    }

    @Test
    public void albumVideoIsEditedUploadedAndPublished() {
        Activity picker = host.launch(PublishVideoActivity.class);
        ((ViewPager) picker.findViewById(R.id.publish_video_viewpager)).setCurrentItem(1);
        host.settle();
        // The device's renderer hands the preview player its surface.
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 480);
        host.settle();

        Activity edit = host.tap("btn_publish_editor");
        assertEquals(PublishVideoEditActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.activity_publish_video_edit_cover_title)).setText("我的行车记录");
        ((EditText) edit.findViewById(R.id.activity_publish_video_edit_cover_content)).setText("路口礼让行人");
        ((TagFlowLayout) edit.findViewById(R.id.activity_publish_video_edit_cover_flowlayout)).getChildAt(2).performClick();
        host.tap("btn_publish_complete");

        JsonObject video = host.backend().find("videos", "title", "我的行车记录");
        assertEquals("vc3", video.get("columnId").getAsString());
        assertEquals("10001", video.get("userId").getAsString());
        assertEquals(4096, video.get("fileLength").getAsLong());
    }

    /** The device's media store with one video in it. */
    private static class Album extends ContentProvider {
        private final File clip;

        Album(File clip) {
            this.clip = clip;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{clip.getPath(), 8000L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
