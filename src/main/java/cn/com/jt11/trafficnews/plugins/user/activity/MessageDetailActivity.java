/*
 * Shows one notice. onCreate loads the URL from the detailUrl extra into a web view, hides the
 * loading image when the page finishes, and shows the next button only for linked notices. When
 * onViewClicked receives the next button, it passes the type and businessId extras to openTarget,
 * which maps them to a screen and falls back to a toast for any type it does not handle.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.home.activity.MainActivity;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.ExamNoticeActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PublicClassListActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.TeacherActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.VideoPublicClassDetailActivity;
import cn.com.jt11.trafficnews.plugins.video.activity.PushVideoDetailActivity;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * One notice from the message centre: its page (extra "detailUrl") in a web view, and, when the
 * notice links somewhere (isLink "1"), a button that opens what its type and businessId name, as
 * the arrow on the notice list does.
 */
public class MessageDetailActivity extends MainBaseActivity {
    ImageButton mBack;
    WebView mWebView;
    AutoLinearLayout mWebviewNext;
    ImageView mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // Any isLink other than exactly "1", including a missing extra, hides the button.
        mWebviewNext.setVisibility("1".equals(getIntent().getStringExtra("isLink")) ? View.VISIBLE : View.GONE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Nothing in this screen shows the loading image again, so it stays hidden for any
                // later load in the same view.
                mLoading.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("detailUrl"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_detail_back:
                finish();
                break;
            case R.id.message_detail_webview_next:
                // The extras are read at tap time from the intent that started this screen.
                openTarget(getIntent().getStringExtra("type"), getIntent().getStringExtra("businessId"));
                break;
            default:
                break;
        }
    }

    /**
     * Types 1, 2, 3 and 5 go to a home tab (EventBus 2, 0, 1, 3), 4 to the wallet, 6 to the public
     * classes; 7 to 14 open the course, video class, teacher, news, video, special or exam named
     * by businessId.
     */
    private void openTarget(String typeText, String businessId) {
        // An empty, missing or non-digit type, such as "-1", becomes 0; no branch accepts 0, so it
        // ends in the toast below.
        int type = TextUtils.isEmpty(typeText) || !TextUtils.isDigitsOnly(typeText) ? 0 : Integer.parseInt(typeText);
        // The array is indexed by type. The -1 at index 4 lets type 4 fall through to the wallet
        // branch, and index 0 is never read because the range check starts at 1.
        int[] homeTabs = {-1, 2, 0, 1, -1, 3};
        if (type >= 1 && type <= 5 && homeTabs[type] >= 0) {
            // EventBus's post is not sticky, so the tab number reaches only subscribers that are
            // registered at the moment of posting.
            EventBus.getDefault().post(homeTabs[type]);
            startActivity(new Intent(this, MainActivity.class));
            return;
        }
        if (type == 4) {
            startActivity(new Intent(this, UserWalletActivity.class));
            // For any stored islogin other than 1, the password screen opens on top of the wallet.
            if (SharedPrefs.getInstance().getIntOrMinusOne("islogin") != 1) {
                startActivity(new Intent(this, PasswordActivity.class));
            }
            return;
        }
        if (type == 6) {
            startActivity(new Intent(this, PublicClassListActivity.class));
            return;
        }
        // Past this point, type is 7 to 14 and businessId is non-empty; failing either check gives
        // the same toast.
        if (type < 7 || type > 14 || TextUtils.isEmpty(businessId)) {
            ToastUtils.showLong("暂不支持跳转");
            return;
        }
        Intent intent;
        if (type == 7) {
            // For type 7, businessId is used as the page address, with an empty title.
            intent = new Intent(this, LoadWebViewActivity.class).putExtra("topTitle", "").putExtra("educationUrl", businessId);
        } else if (type == 8) {
            intent = new Intent(this, VideoPublicClassDetailActivity.class).putExtra("courseId", businessId).putExtra("category", "3");
        } else if (type == 9) {
            intent = new Intent(this, TeacherActivity.class).putExtra("lecturerId", businessId);
        } else if (type == 10) {
            intent = new Intent(this, NewsDetailActivity.class).putExtra("newsId", businessId);
        } else if (type == 11) {
            intent = new Intent(this, PushVideoDetailActivity.class).putExtra("videoId", businessId);
        } else if (type == 12) {
            intent = new Intent(this, SpecialDetailsActivity.class).putExtra("specialid", businessId);
        } else {
            // Only 13 and 14 reach this branch: 13 sends examIsOnline "2" and 14 sends "1".
            intent = new Intent(this, ExamNoticeActivity.class).putExtra("examId", businessId)
                    .putExtra("examIsOnline", type == 13 ? "2" : "1");
        }
        startActivity(intent);
    }
}
