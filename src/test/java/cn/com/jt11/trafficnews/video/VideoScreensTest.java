package cn.com.jt11.trafficnews.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.model.SearchHistory;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListBean;
import cn.com.jt11.trafficnews.plugins.video.data.presenter.channel.VideoChannelPresenter;
import cn.com.jt11.trafficnews.plugins.video.data.view.channel.VideoChannelView;
import cn.com.jt11.trafficnews.plugins.taskcenter.activity.TaskCenterActivity;
import cn.com.jt11.trafficnews.plugins.video.activity.PushVideoDetailActivity;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoDetailActivity;
import cn.com.jt11.trafficnews.plugins.video.activity.VideoTagActivity;
import cn.com.jt11.trafficnews.video.adapter.VideoListAdapter;
import cn.com.jt11.trafficnews.video.adapter.VideoTagListAdapter;
import cn.com.jt11.trafficnews.video.classified.VideoHomeFragment;
import cn.com.jt11.trafficnews.wxapi.WXEntryTest;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import stubserver.AppHost;

/** Browsing videos through the screens: the channels' tabs, a channel's list, a tag's list, a video's detail, the reward for watching it and its share. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class VideoScreensTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        AppHost.signIn("10001");
        // The device is on WiFi, so the player starts without asking about mobile data.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The player is one for the whole process; a test leaves it stopped, as closing the app does. */
    @After
    public void stopPlayer() {
        Jzvd.releaseAllVideos();
    }

    @Test
    public void channelListLeadsToATagAndToAVideosDetail() throws ReflectiveOperationException {
        // The video channels as the home screen stores them from /v1/cms/columnVideo/findColumnList.
        for (String[] channel : new String[][]{{"vc1", "推荐"}, {"vc2", "安全驾驶"}, {"vc3", "事故警示"}}) {
            BaseApplication.getInstance().getDaoSession().getUserVideoChannelDao()
                    .insert(new SearchHistory(null, channel[0], channel[1]));
        }
        Activity home = host.launch(VideoHome.class);
        RecyclerView list = shown(home.findViewById(R.id.video_classified_fragment_recycler));
        assertEquals("#夜间行车", text(list, 0, R.id.video_recycler_item_tag));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_recycler_item_tag).performClick();
        Activity tag = host.follow();
        assertEquals(VideoTagActivity.class, tag.getClass());
        assertEquals(2, shown(tag.findViewById(R.id.video_tag_recycler)).getAdapter().getItemCount());

        host.back();
        host.backend().find("taskRules", "code", "3").addProperty("jtb", 7);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_recycler_item_comment).performClick();
        Activity detail = host.follow();
        assertEquals(VideoDetailActivity.class, detail.getClass());
        assertEquals("夜间行车如何正确使用灯光", ((TextView) detail.findViewById(R.id.video_detail_title)).getText().toString());
        // The device's renderer hands the player its surface; the ijk player then plays the video.
        Jzvd player = detail.findViewById(R.id.video_detail_video);
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 480);
        host.settle();
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, player.currentState);
        assertEquals(host.backend().find("videos", "id", "v1").get("videoUrl").getAsString(), JZMediaManager.getCurrentUrl());
        // Watched until the reading bar is full (40 s of play), the video earns the task centre's
        // reward for watching a video, which counts in today's coins there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        host.settle();
        assertEquals("v1", host.backend().find("readRewards", "userId", "10001").get("newsId").getAsString());
        assertEquals("+7", ((TextView) detail.findViewById(R.id.plus_jtb_num)).getText().toString());

        // shared to WeChat friends, the video's share counts, not that of a headline with its id
        JsonObject headline = host.backend().find("news", "id", "1").deepCopy();
        headline.addProperty("id", "v1");
        host.backend().table("news").add(headline);
        WXEntryTest.weChatInstalled();
        host.tap("video_detail_share");
        assertEquals(Intent.ACTION_SEND, host.tapOut("微信好友").getAction());
        assertEquals(1, host.backend().find("videos", "id", "v1").get("shareNum").getAsInt());
        assertNull(headline.get("shareNum"));
        Activity centre = host.launch(TaskCenterActivity.class);
        assertEquals("今日获得交通币 7", ((TextView) centre.findViewById(R.id.taskcenter_fragment_today_jtb)).getText().toString());
    }

    @Test
    public void videoChannelPresenterHidesItsLoadingWhenTheRequestEnds() {
        List<String> heard = new ArrayList<>();
        new VideoChannelPresenter(new VideoChannelView() {
            @Override
            public void showChannels(VideoChannelBean bean) {
                heard.add("channels " + bean.getResultCode());
            }

            @Override
            public void hideLoading2() {
                heard.add("ended");
            }

            @Override
            public void showError(String errorMsg) {
                heard.add("failed");
            }
        }).loadChannel(SharedPrefs.apiUrl + "/v1/cms/columnVideo/findColumnNotInList", new HashMap<String, String>());
        host.settle();
        assertEquals(Arrays.asList("channels 1000", "ended"), heard);
    }

    @Test
    public void pushedVideoOpensItsDetailAndADeletedOneSaysSo() {
        Activity detail = host.launch(new Intent(RuntimeEnvironment.getApplication(), PushVideoDetailActivity.class)
                .putExtra("videoId", "v3"));
        assertEquals("高速追尾事故复盘", ((TextView) detail.findViewById(R.id.video_detail_title)).getText().toString());
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 480);
        host.settle();
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, ((Jzvd) detail.findViewById(R.id.video_detail_video)).currentState);
        assertEquals(host.backend().find("videos", "id", "v3").get("videoUrl").getAsString(), JZMediaManager.getCurrentUrl());

        Activity deleted = host.launch(new Intent(RuntimeEnvironment.getApplication(), PushVideoDetailActivity.class)
                .putExtra("videoId", "gone"));
        assertEquals(View.VISIBLE, deleted.findViewById(R.id.content_null).getVisibility());
    }

    @Test
    public void followOnARecommendedVideoFollowsThatVideosAuthor() {
        JsonObject other = host.backend().find("videos", "id", "v2").deepCopy();
        other.addProperty("id", "v4");
        other.addProperty("userId", "20002");
        other.addProperty("title", "路口礼让行人");
        host.backend().table("videos").add(other);
        Activity detail = host.launch(new Intent(RuntimeEnvironment.getApplication(), PushVideoDetailActivity.class)
                .putExtra("videoId", "v1"));
        RecyclerView list = shown(detail.findViewById(R.id.activity_video_detail_recycler));
        int row = "路口礼让行人".equals(text(list, 0, R.id.video_detail_recycler_item_title)) ? 0 : 1;
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.video_detail_recycler_item_follow).performClick();
        host.settle();
        JsonObject follow = host.backend().find("follows", "linkId", "20002");
        assertNotNull(follow);
        assertEquals("10001", follow.get("userId").getAsString());
    }

    /** Pulled up past the last recommended video, the list ends in its bottom-line row, added as a new row. */
    @Test
    public void theLastRecommendedVideoIsFollowedByTheBottomLine() {
        addVideos("v4", "v5");
        Activity detail = host.launch(new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("videoId", "v1"));
        RecyclerView list = shown(detail.findViewById(R.id.activity_video_detail_recycler));
        assertEquals(3, list.getAdapter().getItemCount());
        int[] inserted = insertedAt(list);
        // scrolled to the page's end, then pulled up for more
        ((androidx.core.widget.NestedScrollView) detail.findViewById(R.id.video_detail_scrollview)).fullScroll(View.FOCUS_DOWN);
        pullUpFor(4, list, "activity_video_detail_spring");
        assertEquals("～这是我的底线了～", text(list, 3, R.id.footer_title));
        assertEquals(3, inserted[0]);
    }

    /** A tag's list and a channel's list, pulled up past their last video, end in a footer row added as a new row. */
    @Test
    public void theLastVideoOfATagOrAChannelIsFollowedByAFooterRow() {
        addVideos("v4");
        Activity tag = host.launch(new Intent(RuntimeEnvironment.getApplication(), VideoTagActivity.class).putExtra("videoTag", "夜间行车"));
        RecyclerView list = shown(tag.findViewById(R.id.video_tag_recycler));
        assertEquals(3, list.getAdapter().getItemCount());
        int[] inserted = insertedAt(list);
        pullUpFor(4, list, "video_tag_springview");
        assertEquals(3, inserted[0]);

        BaseApplication.getInstance().getDaoSession().getUserVideoChannelDao().insert(new SearchHistory(null, "vc2", "安全驾驶"));
        Activity home = host.launch(VideoHome.class);
        list = shown(home.findViewById(R.id.video_classified_fragment_recycler));
        assertEquals(3, list.getAdapter().getItemCount());
        inserted = insertedAt(list);
        pullUpFor(4, list, "video_classified_fragment_springview");
        assertEquals(3, inserted[0]);
    }

    /** A video that comes without its good flag is listed, in a tag's list and in a channel's, as one not liked. */
    @Test
    public void aVideoWithoutAGoodFlagIsListed() {
        Activity tag = host.launch(new Intent(RuntimeEnvironment.getApplication(), VideoTagActivity.class).putExtra("videoTag", "夜间行车"));
        RecyclerView list = tag.findViewById(R.id.video_tag_recycler);
        // the stored row, without the flags that the back end adds for the caller
        JsonObject video = host.backend().find("videos", "id", "v1");
        list.setAdapter(new VideoTagListAdapter(tag, new ArrayList<>(Arrays.asList(new Gson().fromJson(video, VideoTagListBean.DataBean.VideoListBean.class)))));
        assertEquals("#夜间行车", text(shown(list), 0, R.id.video_recycler_item_tag));
        list.setAdapter(new VideoListAdapter(tag, new ArrayList<>(Arrays.asList(new Gson().fromJson(video, VideosListBean.DataBean.VideoListBean.class)))));
        assertEquals("#夜间行车", text(shown(list), 0, R.id.video_recycler_item_tag));
    }

    /** Refreshed to new videos, a channel's video below the back-to-top row, bookmarked, shows as bookmarked when the list is shown again. */
    @Test
    public void aVideoBelowTheBackToTopRowKeepsItsBookmark() {
        addVideos("v4", "v5", "v6", "v7", "v8", "v9", "v10", "v11", "v12");
        host.backend().find("videos", "id", "v12").addProperty("recommended", true);
        BaseApplication.getInstance().getDaoSession().getUserVideoChannelDao().insert(new SearchHistory(null, "vc2", "安全驾驶"));
        AppCompatActivity home = (AppCompatActivity) host.launch(VideoHome.class);
        RecyclerView list = shown(home.findViewById(R.id.video_classified_fragment_recycler));
        host.drag("video_classified_fragment_springview", 1500);
        assertEquals(21, shown(list).getAdapter().getItemCount());
        // the bookmark button of its player's mobile-data notice (playing in a list needs the home screen as host)
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.flow_layout_collect).performClick();
        host.settle();
        // the video home's tab left: its list is bound again
        home.getSupportFragmentManager().getFragments().get(0).setUserVisibleHint(false);
        assertEquals("已收藏", text(shown(list), 2, R.id.flow_layout_collect_text));
    }

    @Test
    public void aVideoAtASecureAddressPlaysFromThatAddress() {
        String url = "https://media.example/files/video-v1.mp4";
        Activity detail = host.launch(new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("videoId", "v1").putExtra("videoUrl", url).putExtra("videoTitle", "夜间行车如何正确使用灯光"));
        assertEquals(url, ((Jzvd) detail.findViewById(R.id.video_detail_video)).jzDataSource.getCurrentUrl().toString());
    }

    /** The video home's view made again while it lives on (its tab left and come back to): its channel pages come back with it. */
    @Test
    public void videoHomeMadeAgainKeepsItsChannelPage() {
        AppCompatActivity home = (AppCompatActivity) host.launch(VideoHome.class);
        androidx.fragment.app.Fragment videoHome = home.getSupportFragmentManager().getFragments().get(0);
        home.getSupportFragmentManager().beginTransaction().detach(videoHome).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(videoHome).commitNow();
        host.settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.video_classified_fragment_recycler).getVisibility());
    }

    private static void addVideos(String... ids) {
        for (String id : ids) {
            JsonObject other = host.backend().find("videos", "id", "v2").deepCopy();
            other.addProperty("id", id);
            host.backend().table("videos").add(other);
        }
    }

    /** Where the list's adapter next reports rows inserted; -1 until it does. */
    private static int[] insertedAt(RecyclerView list) {
        final int[] inserted = {-1};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
            }
        });
        return inserted;
    }

    /** Pulls up at the list's end until it holds this many rows. */
    private static void pullUpFor(int rows, RecyclerView list, String spring) {
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() < rows; i++) {
            host.drag(spring, -1500);
        }
        assertEquals(rows, shown(list).getAdapter().getItemCount());
    }

    private static RecyclerView shown(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The screen that holds the video home, as the home screen's tab does. */
    public static class VideoHome extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.VideoNoActionBar);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoHomeFragment()).commitNow();
        }
    }
}
