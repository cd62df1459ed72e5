/*
 * Shows one start-up ad full screen for its configured duration and then closes itself.
 * showLeaflet parses the ad list stored as JSON in prefs and picks the entry at
 * startBillingPosition, using 0 when that key is unset or out of range. It then stores the next
 * position, so the following launch shows the next ad. A tap on the image routes by the entry's
 * numeric link category, either to a main-screen tab via EventBus or to a detail screen that
 * receives linkValue. A tap on the skip text just closes the ad, the same as the timer ending.
 */
package cn.com.jt11.trafficnews.plugins.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.view.xrichtext.BitmapUtils2;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.data.bean.BillingBean;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.NewsDetailActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.SpecialDetailsActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.ExamNoticeActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.PublicClassListActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.TeacherActivity;
import cn.com.jt11.trafficnews.plugins.study.activity.VideoPublicClassDetailActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.user.activity.UserWalletActivity;
import cn.com.jt11.trafficnews.plugins.video.activity.PushVideoDetailActivity;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LeafletMainActivity extends MainBaseActivity {

    @BindView(R.id.leapfrog)
    TextView tv;
    @BindView(R.id.leaflet)
    ImageView img;
    private CountDownTimer countDownTimer;
    private SharedPrefs prefs;
    private List<BillingBean.DataBean.OpAdInfoVoBean.OpAdStartVoListBean> adStartList;
    /**
     * Index of the ad on display. onViewClicked reads it to find the entry's link.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out behind the system bars, so the ad fills the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_leaflet_main);
        ButterKnife.bind(this);
        showLeaflet();
    }

    private void showLeaflet() {
        prefs = SharedPrefs.init(BaseApplication.getInstance());
        String jsonData = prefs.getString2("billingJsonData");
        currentPosition = prefs.getIntOrMinusOne("startBillingPosition");
        Gson gson = new Gson();
        BillingBean.DataBean.OpAdInfoVoBean bean = gson.fromJson(jsonData, BillingBean.DataBean.OpAdInfoVoBean.class);
        adStartList = bean.getOpAdStartVoList();
        // -1 means nothing is stored. For example, with 3 ads, a stored 3 also falls back to 0.
        if (currentPosition == -1||currentPosition>=adStartList.size()) {
         currentPosition=0;
        }
        // Strings ending in .gif or .GIF are handed to Glide to load, with disk caching of the
        // source data. Any other string is decoded as Base64 image data.
        if (adStartList.get(currentPosition).getImgBitmap().endsWith(".gif")||adStartList.get(currentPosition).getImgBitmap().endsWith(".GIF")) {
            Glide.with(this).load(adStartList.get(currentPosition).getImgBitmap())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .centerCrop()).into(img);
        } else {
            img.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(adStartList.get(currentPosition).getImgBitmap()));
        }
        // Stores the next position even when it runs past the list, and the next reader wraps it
        // back to 0. For example, showing index 2 of 3 stores 3.
        prefs.putInt("startBillingPosition", currentPosition+1);
        // The entry's duration is the countdown length in milliseconds. The ticks every second do
        // nothing, and only onFinish acts.
        countDownTimer = new CountDownTimer(adStartList.get(currentPosition).getDuration(), 1000) {
            @SuppressLint("NewApi")
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();

    }


    @OnClick({R.id.leaflet, R.id.leapfrog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leaflet:
                String selectCategory = adStartList.get(currentPosition).getLinkCategory();
                String linkValue = adStartList.get(currentPosition).getLinkValue();
                // Stays 0 when the category is empty or not a number. That matches no branch
                // below, so the tap just closes the ad.
                int categoryId = 0;
                try {
                    if (!TextUtils.isEmpty(selectCategory)) {
                        categoryId = Integer.parseInt(selectCategory);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Categories 1, 2, 3 and 5 post tab indices 2, 0, 1 and 3 respectively on the
                // default EventBus, then open MainActivity.
                if (categoryId == 1) {
                    EventBus.getDefault().post(2);
                    startActivity(new Intent(this, MainActivity.class));
                } else if (categoryId == 2) {
                    EventBus.getDefault().post(0);
                    startActivity(new Intent(this, MainActivity.class));
                } else if (categoryId == 3) {
                    EventBus.getDefault().post(1);
                    startActivity(new Intent(this, MainActivity.class));
                } else if (categoryId == 4) {
                    // When not logged in, the wallet is started first and the password screen is
                    // started on top of it. The password screen is therefore shown first, with the
                    // wallet beneath it.
                    if (SharedPrefs.getInstance().getIntOrMinusOne("islogin") == 1) {
                        startActivity(new Intent(this, UserWalletActivity.class));
                    } else {
                        startActivity(new Intent(this, UserWalletActivity.class));
                        startActivity(new Intent(this, PasswordActivity.class));
                    }
                } else if (categoryId == 5) {
                    EventBus.getDefault().post(3);
                    startActivity(new Intent(this, MainActivity.class));
                } else if (categoryId == 6) {
                    startActivity(new Intent(this, PublicClassListActivity.class));
                } else if (categoryId == 7) {
                    // Categories 7 to 14 need a non-empty linkValue. Without one, nothing opens,
                    // but the ad still closes.
                    if (!TextUtils.isEmpty(linkValue)) {
                        Intent intent = new Intent(this, LoadWebViewActivity.class);
                        intent.putExtra("topTitle","");
                        intent.putExtra("educationUrl",linkValue);
                        startActivity(intent);
                    }
                } else if (categoryId == 8) {
                    if (!TextUtils.isEmpty(linkValue)) {
                        Intent intent = new Intent(this, VideoPublicClassDetailActivity.class);
                        intent.putExtra("courseId", linkValue);
                        intent.putExtra("category", "3");
                        startActivity(intent);
                    }
                } else if (categoryId == 9) {
                    if (!TextUtils.isEmpty(linkValue)) {
                        Intent intent = new Intent(this, TeacherActivity.class);
                        intent.putExtra("lecturerId", linkValue); //导师
                        startActivity(intent);
                    }
                } else if (categoryId == 10) {
                    if (!TextUtils.isEmpty(linkValue)) {
                        Intent intent = new Intent(this, NewsDetailActivity.class);
                        intent.putExtra("newsId", linkValue);
                        startActivity(intent);
                    }
                } else if (categoryId == 11) {
                    if (!TextUtils.isEmpty(linkValue)) {
                        Intent intent = new Intent(this, PushVideoDetailActivity.class);
                        intent.putExtra("videoId", linkValue);
                        startActivity(intent);
                    }
                } else if (categoryId == 12) {
                    if (!TextUtils.isEmpty(linkValue)) {
                        Intent intent = new Intent(this, SpecialDetailsActivity.class);
                        intent.putExtra("specialid", linkValue);
                        startActivity(intent);
                    }
                } else if (categoryId ==13) {
                    if (!TextUtils.isEmpty(linkValue)) {
                        Intent intent = new Intent(this, ExamNoticeActivity.class);
                        intent.putExtra("examId", linkValue);
                        // Categories 13 and 14 open the same exam screen and differ only in
                        // examIsOnline, "2" versus "1".
                        intent.putExtra("examIsOnline", "2");
                        startActivity(intent);
                    }
                }else if (categoryId ==14) {
                    if (!TextUtils.isEmpty(linkValue)) {
                        Intent intent = new Intent(this, ExamNoticeActivity.class);
                        intent.putExtra("examId", linkValue);
                        intent.putExtra("examIsOnline", "1");
                        startActivity(intent);
                    }
                }
                // The timer is cancelled before finishing, so its onFinish does not call finish a
                // second time.
                countDownTimer.cancel();
                finish();
                break;
            case R.id.leapfrog:
                countDownTimer.cancel();
                finish();
                break;
        }
    }
}
