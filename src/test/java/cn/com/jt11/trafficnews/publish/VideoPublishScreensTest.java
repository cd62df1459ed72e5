/*
 * Drives video publishing under Robolectric with a fake media store. Before each test, user 10001
 * signs in, storage, camera and audio permissions are granted, clips of 8 s and 2 s are written,
 * and Album is registered under MediaStore.AUTHORITY so the album page lists them. Durations,
 * dimensions and tracks are fed to the shadow media player, retriever and extractor, which the app
 * reads in place of real media. The tests cover the full publish path, refusals, trimming a 20 s
 * clip, recreating the picker, the camera's muting, and opening a draft whose file is gone. Most
 * tests move to the album page and hand the preview player a surface first.
 */
package cn.com.jt11.trafficnews.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.model.CollectItem;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.news.NewsScreens;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoEditActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.TrimVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.fragment.CameraFragment;
import cn.com.jt11.trafficnews.plugins.publish.fragment.VideoSelectFragment;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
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
    private File shortClip;

    @Before
    public void signIn() throws IOException {
        AppHost.signIn("10001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // clip registers each duration with ShadowMediaPlayer: 8000 ms for the normal clip and
        // 2000 ms for one under the 3-second minimum the app toasts about.
        clip = clip("clip.mp4", 8000);
        shortClip = clip("short.mp4", 2000);
        // Only the main clip gets width and height metadata, 1920×1080.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        // Album lists clip before shortClip, so album position 1 is the short one; the trimming
        // test registers another Album under the same authority to list only its long clip.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Album(clip, shortClip));
    }

    /** The player is one for the whole process; a test leaves it stopped, as closing the app does. */
    @After
    public void stopPlayer() {
        Jzvd.releaseAllVideos();
    }

    @Test
    public void albumVideoIsEditedUploadedAndPublished() {
        Activity home = host.launch(MainActivity.class);
        host.tap("main_fragment_publish");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.publish_video).performClick();
        Activity picker = host.follow();
        assertEquals(PublishVideoActivity.class, picker.getClass());
        ((ViewPager) picker.findViewById(R.id.publish_video_viewpager)).setCurrentItem(1);
        // settle lets the album page query Album and bind its list.
        host.settle();
        // The device's renderer hands the preview player its surface.
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 480);
        host.settle();

        // For the clips here the editor opens directly, while the 20-second clip in the trimming
        // test goes to TrimVideoActivity instead.
        Activity edit = host.tap("btn_publish_editor");
        assertEquals(PublishVideoEditActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.activity_publish_video_edit_cover_title)).setText("我的行车记录");
        ((EditText) edit.findViewById(R.id.activity_publish_video_edit_cover_content)).setText("路口礼让行人");
        ((TagFlowLayout) edit.findViewById(R.id.activity_publish_video_edit_cover_flowlayout)).getChildAt(2).performClick();
        // The third chip of the topic flow layout was chosen above, and the saved video's column
        // below is vc3.
        host.tap("btn_publish_complete");

        JsonObject video = host.backend().find("videos", "title", "我的行车记录");
        assertEquals("vc3", video.get("columnId").getAsString());
        assertEquals("10001", video.get("userId").getAsString());
        // 4096 is the byte count clip() wrote, so the stored length is the whole file's.
        assertEquals(4096, video.get("fileLength").getAsLong());

        // it is one's own under 我的 → 发布, on the video tab
        Activity mine = PublishScreensTest.mine(host, home, 1);
        // Two items after publishing one, so this user already had one video on the tab.
        assertEquals("(2条)", PublishScreensTest.count(mine, 1));
        assertTrue(NewsScreens.row(PublishScreensTest.list(mine, 1), "我的行车记录") != null);

        // in review, it is offered on its column's video pages and the study tab's to its author only
        int offered = recommended();
        int studied = studied();
        // Signed in as another user, both counts drop by exactly one: the new video, still in
        // review.
        AppHost.signIn("10002");
        assertEquals(offered - 1, recommended());
        assertEquals(studied - 1, studied());
    }

    /** How many videos the study tab's page of column vc3 (its third) lists. */
    private static int studied() {
        // Bottom tab 2 is the study tab; its pager's page index 2 holds column vc3.
        Activity home = host.launch(MainActivity.class);
        ((TabLayout) home.findViewById(R.id.main_bottom_tablayout)).getTabAt(2).select();
        host.settle();
        ViewPager pager = home.findViewById(R.id.new_primeval_study_column_fragment_viewpager);
        // Same instantiateItem and finishUpdate sequence as PublishScreensTest.list, forcing the
        // page fragment into existence so its view can be read.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        pager.getAdapter().finishUpdate(pager);
        // Lets the page's list load before its items are counted.
        host.settle();
        return ((RecyclerView) page.getView().findViewById(R.id.study_video_fragment_recyclerview)).getAdapter().getItemCount();
    }

    /** How many videos the page of video v3 (of column vc3) offers. */
    private static int recommended() {
        // Opens v3's detail page directly by videoId, and the count is taken right after launch.
        Activity page = host.launch(new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("videoId", "v3"));
        return ((RecyclerView) page.findViewById(R.id.activity_video_detail_recycler)).getAdapter().getItemCount();
    }

    @Test
    public void shortClipUntitledOrTopiclessVideoAndBarredAuthorAreRefused() {
        Activity picker = host.launch(PublishVideoActivity.class);
        ((ViewPager) picker.findViewById(R.id.publish_video_viewpager)).setCurrentItem(1);
        host.settle();
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 480);
        host.settle();
        RecyclerView album = picker.findViewById(R.id.recycler);
        album.measure(0, 0);
        album.layout(0, 0, 720, 1280);
        // Position 1 is the 2-second clip, so selecting it gives the 3-second toast.
        album.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("视频至少3秒", ShadowToast.getTextOfLatestToast());

        // The editor is opened and first submitted with no title at all.
        Activity edit = host.tap("btn_publish_editor");
        host.tap("btn_publish_complete");
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.activity_publish_video_edit_cover_title)).setText("我的行车记录");
        TagFlowLayout topics = edit.findViewById(R.id.activity_publish_video_edit_cover_flowlayout);
        topics.getChildAt(1).performClick();
        // Clicking the same chip twice selects and then clears it, leaving no topic.
        topics.getChildAt(1).performClick();
        host.tap("btn_publish_complete");
        assertEquals("请选择主题", ShadowToast.getTextOfLatestToast());

        // The author is barred (prohibitCodes 100008) only now, after the title is set, so with
        // the chip selected again below, 发布失败 comes from the back end alone.
        host.backend().find("users", "userId", "10001").addProperty("prohibitCodes", "100008");
        topics.getChildAt(1).performClick();
        assertEquals(edit, host.tap("btn_publish_complete"));
        assertEquals("发布失败", ShadowToast.getTextOfLatestToast());
        // No video with that title was stored.
        assertEquals(null, host.backend().find("videos", "title", "我的行车记录"));
    }

    @Test
    public void longClipIsTrimmedToFifteenSecondsBeforeTheEditor() throws IOException {
        // A 20-second clip, with matching duration metadata and a 1920×1080 avc track of one
        // 4096-byte sample, gives the trimmer something to read and cut.
        File longClip = clip("long.mp4", 20000);
        ShadowMediaMetadataRetriever.addMetadata(longClip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(longClip.getPath()), format, new byte[4096]);
        // Album now lists only the long clip.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Album(longClip));

        Activity picker = host.launch(PublishVideoActivity.class);
        ((ViewPager) picker.findViewById(R.id.publish_video_viewpager)).setCurrentItem(1);
        host.settle();
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 480);
        host.settle();
        Activity trim = host.tap("btn_publish_editor");
        assertEquals(TrimVideoActivity.class, trim.getClass());
        // The default selection is the first 15 seconds, 0.0 to 15.0.
        assertEquals("已选取 15.0 秒（0.0 - 15.0）", ((TextView) trim.findViewById(R.id.trim_video_range)).getText().toString());
        ((SeekBar) trim.findViewById(R.id.trim_video_start)).setProgress(5000);
        assertEquals("已选取 15.0 秒（5.0 - 20.0）", ((TextView) trim.findViewById(R.id.trim_video_range)).getText().toString());

        // The toolbar's title item confirms the cut; the editor gets the trimmed file's path as
        // publishVideoUrl, and that file must exist on disk.
        Activity edit = host.tap("toolbar_menu_title");
        assertEquals(PublishVideoEditActivity.class, edit.getClass());
        assertTrue(new File(edit.getIntent().getStringExtra("publishVideoUrl")).exists());
    }

    /** Recreated by the system, the screen's camera and album pages come back as they were, without prompts. */
    @Test
    public void aRecreatedPickerKeepsItsCameraAndAlbumPages() {
        // Built through an ActivityController instead of host.launch so recreate can destroy and
        // restore the activity as the system would.
        ActivityController<PublishVideoActivity> picker = Robolectric.buildActivity(PublishVideoActivity.class).setup();
        ((ViewPager) picker.get().findViewById(R.id.publish_video_viewpager)).setCurrentItem(1);
        host.settle();
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 480);
        host.settle();
        // Recreated after the album page was shown and given a surface, so the pages come back
        // from saved state.
        picker.recreate();
        host.settle();
        int pages = 0;
        // Only camera and album fragments are counted, each must have purview_layout hidden, and
        // there must be exactly two, with none duplicated by recreation.
        for (Fragment page : picker.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof CameraFragment || page instanceof VideoSelectFragment) {
                assertEquals(android.view.View.GONE, page.getView().findViewById(R.id.purview_layout).getVisibility());
                pages++;
            }
        }
        assertEquals(2, pages);
    }

    /** Leaving the camera gives the device back its system sounds, which the camera muted. */
    @Test
    public void leavingTheCameraUnmutesSystemSounds() {
        Activity picker = host.launch(PublishVideoActivity.class);
        AudioManager audio = (AudioManager) picker.getSystemService(Context.AUDIO_SERVICE);
        host.tap("ic_publish_close");
        // Reads the shadow audio manager's mute state for STREAM_SYSTEM after the close tap has
        // left the camera.
        assertFalse(audio.isStreamMute(AudioManager.STREAM_SYSTEM));
    }

    /** A kept draft whose clip was since deleted still opens, to be replaced or dropped. */
    @Test
    public void aDraftWhoseClipWasDeletedStillOpens() {
        // gone.mp4 is never written, so the path names a missing file.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.mp4");
        // the device's retriever refuses a file that is not there
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(gone.getPath()),
                new IllegalArgumentException(gone.getPath() + " does not exist"));
        // Stores a draft with the missing path and the title 我的行车记录 directly in the local
        // database, so opening publish video finds it.
        BaseApplication.getInstance().getDaoSession().getSaveVideoDraftDao()
                .insert(new CollectItem(null, gone.getPath(), "我的行车记录", "", "vc3", false));
        host.launch(MainActivity.class);
        host.tap("main_fragment_publish");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.publish_video).performClick();
        // The publish-video item opens the editor for the draft instead of the picker, showing its
        // title even though its file is gone.
        Activity edit = host.follow();
        assertEquals("我的行车记录", ((EditText) edit.findViewById(R.id.activity_publish_video_edit_cover_title)).getText().toString());
    }

    private static File clip(String name, int millis) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes 4096 bytes, which is the fileLength the publish test expects;
            // FileOutputStream truncates any file already there.
            out.write(new byte[4096]);
        }
        // Registers a MediaInfo of the given duration for the path, so the shadow player reports
        // that length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return file;
    }

    /** The device's media store with these videos in it. */
    private static class Album extends ContentProvider {
        /**
         * Kept in the order given; query returns one row per clip in that order.
         */
        private final File[] clips;

        Album(File... clips) {
            this.clips = clips;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns, and each row holds the path
            // and then 0L. The projection must therefore have exactly two columns, or addRow
            // throws on the length mismatch.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File clip : clips) {
                cursor.addRow(new Object[]{clip.getPath(), 0L});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Album is read-only: insert returns null, and delete and update change nothing and return
         * 0.
         */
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
