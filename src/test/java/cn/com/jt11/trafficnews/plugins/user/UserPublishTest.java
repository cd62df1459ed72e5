package cn.com.jt11.trafficnews.plugins.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.activity.NewsDetailActivity;
import stubserver.AppHost;

/** One's publishes: the articles listed, one opened with its review state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class UserPublishTest {
    @ClassRule @Rule public static final AppHost host = new AppHost();

    @Before
    public void signIn() {
        SharedPrefs.getInstance().putString("userId", "10001");
        SharedPrefs.getInstance().putString("userToken", "token-10001");
        SharedPrefs.getInstance().putInt("islogin", 1);
    }

    @Test
    public void articleOpensWithItsReviewState() {
        UserCentreTest.userTab(host);
        Activity screen = host.tap("user_publish");
        RecyclerView list = screen.findViewById(R.id.home_page_news_recycle);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity article = host.follow();
        assertEquals(NewsDetailActivity.class, article.getClass());
        assertEquals("审核通过", ((TextView) article.findViewById(R.id.publish_news_audited_state_text)).getText().toString());
        assertEquals("1", host.backend().find("publishes", "id", "7001").get("clickView").getAsString());
    }
}
