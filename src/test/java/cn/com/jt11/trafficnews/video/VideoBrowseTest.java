/*
 * Checks, under Robolectric with the stub app host, what the video detail request returns for a
 * signed-in caller. The test adds a like row to the host's goods table and asks for video v1
 * through the helper. The helper calls the model with the id, a page size and a page number,
 * collects the bean from the success callback and waits on the host until one arrives. It then
 * asks for an id with no video and expects a different result code.
 */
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
import cn.com.jt11.trafficnews.video.detail.VideoDetailCallback;
import cn.com.jt11.trafficnews.video.detail.VideoDetailModel;
import stubserver.AppHost;

/** A video's detail as the back end answers it: the caller's like, the column's other videos, a deleted video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VideoBrowseTest {
    /**
     * The one static rule is applied both around the whole class and around each test.
     */
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).init();
        // The application is initialised before signing in; the like row below uses this same user
        // id.
        AppHost.signIn("10001");
    }

    @Test
    public void detailCarriesTheVideoItsColumnAndTheCallersLike() {
        // This row links video v1 to user 10001, so the detail reports goodFlag "1" and goodNum
        // "1".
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
        // The column's other video, v2, has no like row for this user, so its flag is "0".
        assertEquals("v2", detail.getData().getRecommendVideos().get(0).getId());
        assertEquals("0", detail.getData().getRecommendVideos().get(0).getGoodFlag());

        // An id with no stored video gets result code 200002 instead of 1000.
        assertEquals("200002", detail("gone").getResultCode());
    }

    private VideoDetailBean detail(String id) {
        // Only onSuccess adds to this list; onError adds nothing, so a failed request leaves it
        // empty.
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
        // Waits until a bean has arrived, so get(0) below has an element.
        host.waitFor(() -> !answers.isEmpty());
        return answers.get(0);
    }
}
