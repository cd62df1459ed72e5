package cn.com.jt11.trafficnews.video;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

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
import org.robolectric.annotation.Config;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListBean;
import cn.com.jt11.trafficnews.video.detail.VideoDetailCallback;
import cn.com.jt11.trafficnews.video.detail.VideoDetailModel;
import cn.com.jt11.trafficnews.video.presenter.list.VideoListPresenter;
import cn.com.jt11.trafficnews.video.presenter.tag.VideoTagListPresenter;
import cn.com.jt11.trafficnews.video.view.list.VideoListView;
import cn.com.jt11.trafficnews.video.view.tag.VideoTagListView;
import stubserver.AppHost;

/**
 * Browsing videos: a column's list, a tag's list and one video's detail, through the app's
 * presenters and requests against the stub back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VideoBrowseTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).init();
        SharedPrefs.getInstance().putString("userId", "10001");
        SharedPrefs.getInstance().putString("userToken", "token-10001");
        SharedPrefs.getInstance().putInt("islogin", 1);
    }

    @Test
    public void columnListShowsThatColumnsVideosNewestFirst() {
        List<VideosListBean> answers = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("currentPage", "1");
        params.put("columnId", "vc2");
        new VideoListPresenter(new VideoListView() {
            @Override
            public void showVideos(VideosListBean bean) {
                answers.add(bean);
            }

            @Override
            public void showMessage2(String msg) {
            }

            @Override
            public void showErrorMessage() {
            }
        }).loadVideoList(SharedPrefs.apiUrl + "/es/columnVideo/columnVideoList", params);
        host.waitFor(() -> !answers.isEmpty());

        VideosListBean.DataBean page = answers.get(0).getData();
        assertEquals(2, page.getTotalCount());
        assertEquals("雨夜行车的三个要点", page.getVideoList().get(0).getTitle());
        assertEquals("夜间行车如何正确使用灯光", page.getVideoList().get(1).getTitle());
    }

    @Test
    public void tagListShowsOnlyThatTag() {
        List<VideoTagListBean> answers = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "15");
        params.put("currentPage", "1");
        params.put("tagLabel", "高速公路");
        new VideoTagListPresenter(new VideoTagListView() {
            @Override
            public void showTags(VideoTagListBean tags) {
                answers.add(tags);
            }

            @Override
            public void showMessage5(String msg) {
            }

            @Override
            public void showErrorMessage() {
            }
        }).loadTagList(SharedPrefs.apiUrl + "/v1/cms/smallVideo/videoByTagList", params);
        host.waitFor(() -> !answers.isEmpty());

        assertEquals(1, answers.get(0).getData().getVideoList().size());
        assertEquals("v3", answers.get(0).getData().getVideoList().get(0).getId());
    }

    @Test
    public void detailCarriesTheVideoItsColumnAndTheCallersLike() {
        JsonObject like = new JsonObject();
        like.addProperty("linkId", "v1");
        like.addProperty("userId", "10001");
        host.backend().table("goods").add(like);

        VideoDetailBean detail = detail("v1");
        assertEquals("1000", detail.getResultCode());
        assertEquals("夜间行车如何正确使用灯光", detail.getData().getInfos().getTitle());
        assertEquals("1", detail.getData().getInfos().getGoodFlag());
        assertEquals("1", detail.getData().getInfos().getGoodNum());
        assertEquals(1, detail.getData().getTotalCount());
        assertEquals("v2", detail.getData().getRecommendVideos().get(0).getId());
        assertEquals("0", detail.getData().getRecommendVideos().get(0).getGoodFlag());

        assertEquals("300005", detail("gone").getResultCode());
    }

    private VideoDetailBean detail(String id) {
        List<VideoDetailBean> answers = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("pageSize", "10");
        params.put("currentPage", "1");
        new VideoDetailModel().requestVideoDetail(SharedPrefs.apiUrl + "/v1/cms/smallVideo/getDetail", params,
                new VideoDetailCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(String tip) {
                    }

                    @Override
                    public void onSuccess(VideoDetailBean bean) {
                        answers.add(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        host.waitFor(() -> !answers.isEmpty());
        return answers.get(0);
    }
}
