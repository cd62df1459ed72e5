/*
 * Hosts the app's main screen: a five-tab bottom bar that drives a pager of five fragments, plus
 * start-up work that seeds local channel tables, prunes old cached rows, configures the face SDK
 * and fetches remote config, start-up ads and activity pop-ups. onCreate builds the tab labels and
 * icons first, from defaults in initTabData or from config cached in SharedPrefs by an earlier
 * loadAppConfig run. It then waits for the first layout plus 500 ms before creating the pager and
 * the selection listener and restoring the saved tab. The tab lists, colour strings and currentTab
 * are fields shared by setup, the selection listener and the login receiver. Other parts of the
 * app reach this screen through EventBus posts (an Integer selects a tab, the String
 * "ForciblyLogOut" clears the session) and through a login broadcast.
 */
package cn.com.jt11.trafficnews.plugins.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.model.ArticleItem;
import cn.com.jt11.trafficnews.common.model.DownloadProgress;
import cn.com.jt11.trafficnews.common.model.NewsInfo;
import cn.com.jt11.trafficnews.common.model.NewsItem;
import cn.com.jt11.trafficnews.common.model.SearchHistory;
import cn.com.jt11.trafficnews.common.greendao.gen.GreenBeanDao;
import cn.com.jt11.trafficnews.common.greendao.gen.LookNewsDao;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.view.xrichtext.BitmapUtils2;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.ScreenUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;
import cn.com.jt11.trafficnews.common.widget.NoScrollViewPager;
import cn.com.jt11.trafficnews.data.bean.BillingBean;
import cn.com.jt11.trafficnews.data.bean.BillingBean.DataBean.OpAdInfoVoBean;
import cn.com.jt11.trafficnews.data.bean.DeployBean;
import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;
import cn.com.jt11.trafficnews.home.adapter.TabPagerAdapter;
import cn.com.jt11.trafficnews.doing.presenter.DoingPresenter;
import cn.com.jt11.trafficnews.doing.view.DoingView;
import cn.com.jt11.trafficnews.feature.news.mvp.view.channelmenu.ChannelMenuView;
import cn.com.jt11.trafficnews.modules.safety.SafetyManagementFragment;
import cn.com.jt11.trafficnews.user.fragment.UserFragment;
import cn.com.jt11.trafficnews.video.view.channel.ChannelView;
import cn.com.jt11.trafficnews.presenter.BillingPresenter;
import cn.com.jt11.trafficnews.presenter.tourist.TouristPresenter;
import cn.com.jt11.trafficnews.view.BillingView;
import cn.com.jt11.trafficnews.view.tourist.TouristView;
import cn.com.jt11.trafficnews.plugins.carlog.CarLogFragment;
import cn.com.jt11.trafficnews.plugins.home.data.bean.doing.DoingBean;
import cn.com.jt11.trafficnews.plugins.home.data.bean.protocol.ProtocolBean;
import cn.com.jt11.trafficnews.plugins.library.LibraryFragment;
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;
import cn.com.jt11.trafficnews.plugins.news.fragment.MainFragment;
import cn.com.jt11.trafficnews.plugins.news.fragment.NewsHomeFragment;
import cn.com.jt11.trafficnews.plugins.statistics.StatisticsFragment;
import cn.com.jt11.trafficnews.plugins.study.fragment.StudyDefaultFragment;
import cn.com.jt11.trafficnews.plugins.taskcenter.fragment.TaskCenterFragment;
import cn.com.jt11.trafficnews.plugins.user.activity.LoadWebViewActivity;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;
import cn.jzvd.Jzvd;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.AbstractDao;

// 底部导航栏
public class MainActivity extends MainBaseActivity
        implements UserFragment.UserFragmentListener, TaskCenterFragment.ParentCallback,
        ChannelMenuView, ChannelView {
    /**
     * True between onStart/onResume and onPause/onStop, and false after onDestroy; read through
     * isForeground().
     */
    private boolean isForeground;
    /**
     * Separate image for the middle tab (position 2). The selection listener changes this view
     * instead of that tab's own imageView.
     */
    private ImageView study_icon;
    private TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    private NoScrollViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * Position last chosen in onTabSelected. loginReceiver reads it to leave tab 2 after a login
     * attempt that ended without a login.
     */
    private int currentTab;
    private TextView textView;
    private ImageView loadView;
    private SharedPrefs preferences;
    /**
     * Filled with five defaults by initTabData. setupBottomTabs swaps in cached titles only when
     * the cached list also has five entries, so it always holds five items.
     */
    private List<String> tabTitles;
    /**
     * Drawable ids for the unselected state by position, used only when the cached Base64 icon
     * lists are not complete.
     */
    private List<Integer> tabIcons;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starts at 0, so the
     * first press never exits.
     */
    private long lastBackPressTime = 0;
    /**
     * Shrink and bounce animations, rebuilt on every playTabAnimation call.
     */
    private ScaleAnimation animation, bounce_animation;
    private Handler handler = new Handler();
    /**
     * Base64 icon strings for the unselected and selected states, indexed by tab position. Every
     * reader first checks that the size equals numbersCount (5) before calling get(i).
     */
    private List<String> un_images, images;
    /**
     * Colour strings for unselected and selected tab text. They are given to Color.parseColor when
     * not empty; otherwise black is used.
     */
    private String textColor, textColorTrue;
    private Gson gson;
    // 底部菜单个数
    private int numbersCount = 5;

    // 再次点击已选中的第0个tab时发送刷新事件
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        // Attached to each tab's parent view in setupBottomTabs. The view's tag holds its
        // position.
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            // Only a tap on tab 0 while it is already selected posts Integer 100. setPage also
            // receives Integer events, but it acts only on 0–4, so 100 does not move the tabs
            // there.
            if (position == 0 && tabLayout.getTabAt(position).isSelected()) {
                EventBus.getDefault().post(100);
            }
        }
    };

    /**
     * Handles positions 0, 2 and 4 only; any other value is ignored. The tab change reaches the
     * pager through the listener from setupTabListener, which exists only after the delayed
     * start-up runnable has run.
     */
    @Override
    public void onTabChanged(int position) {
        switch (position) {
            case 0:
                tabLayout.getTabAt(0).select();
                break;
            case 2:
                tabLayout.getTabAt(2).select();
                break;
            case 4:
                tabLayout.getTabAt(4).select();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout flags are set on the decor view before super.onCreate and setContentView, so
        // content is laid out behind the status bar area from the first frame.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation);

        isForeground = true;
        // Registers the @Subscribe methods forciblyLogOut(String) and setPage(Integer). onDestroy
        // undoes this together with the receiver below.
        EventBus.getDefault().register(this);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("action_finish_login_activity");
        registerReceiver(loginReceiver, myIntentFilter);
        gson = new Gson();
        study_icon = findViewById(R.id.study_icon);
        // preferences must be set here, before initDatabaseAndSwitches, setupBottomTabs and the
        // delayed runnable, because all of them read it without null checks.
        preferences = SharedPrefs.init(BaseApplication.getInstance());
        // A stored phone number becomes the crash-report user id; no id is set when the key is
        // missing.
        if (SharedPrefs.getInstance().getString2("userPhoneNum") != null) {
            CrashReport.setUserId(SharedPrefs.getInstance().getString2("userPhoneNum"));
        }

        // The order of these start-up calls matters. initTabData must come before setupBottomTabs
        // because it creates the lists and loadView that setupBottomTabs and the delayed runnable
        // use. The network loaders below run after the bar is built, so config they fetch is only
        // stored for a later start.
        initDatabaseAndSwitches();
        // 启动时清除缓存
        startCacheCleanup();
        // 初始化底部菜单数据
        initTabData();
        // 配置人脸识别
        configureFaceSdk();
        // 底部菜单
        setupBottomTabs();
        // 延迟操作
        getWindow().getDecorView().post(new Runnable() {
            // The post waits for the first layout pass, and the further 500 ms delay keeps the
            // loading image visible while the fragments are created.
            @Override
            public void run() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // initFragments has to come before setupTabListener, because onTabSelected
                        // calls viewPager.setCurrentItem and would fail on a null pager.
                        initFragments();
                        // Saved position mapping: 1 → tab 0, 2 → tab 2, 0/3/4 → that same tab, and
                        // missing (-1) → tab 0. TabLayout marks its first added tab as selected,
                        // so selecting tab 0 reaches only the empty onTabReselected; the pager
                        // already starts on page 0, and its icons were drawn in setupBottomTabs.
                        setupTabListener();
                        // 未保存位置时默认选中资讯
                        if (preferences.getIntOrMinusOne("mainBottomposition") == 1) {
                            tabLayout.getTabAt(0).select();
                        } else if (preferences.getIntOrMinusOne("mainBottomposition") != -1) {
                            if (preferences.getIntOrMinusOne("mainBottomposition") == 2) {
                                tabLayout.getTabAt(2).select();
                            } else {
                                tabLayout.getTabAt(
                                        preferences.getIntOrMinusOne("mainBottomposition"))
                                         .select();
                            }
                        } else {
                            tabLayout.getTabAt(0).select();
                        }

                        // Hides the loading image that initTabData made visible, once the pager
                        // and listener exist.
                        loadView.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });
        // 获取远端配置
        loadAppConfig();
        // 开屏广告
        loadBillingData();
        // 加载活动对话框
        loadActivityDialog();
    }

    /**
     * Sets up the default bar: five titles and five unselected drawables by position, and shows
     * the loading image. Position 2 gets a plain drawable because the middle tab's state icon is
     * drawn on study_icon. The Base64 lists start empty here and are filled only from cache in
     * setupBottomTabs.
     */
    private void initTabData() {
        loadView = findViewById(R.id.iv_loading);
        loadView.setVisibility(View.VISIBLE);
        // 底部导航数据
        tabTitles = new ArrayList<>();
        tabIcons = new ArrayList<>();
        un_images = new ArrayList<>();
        images = new ArrayList<>();
        tabTitles.add("交道头条");
        tabTitles.add("交道文库");
        tabTitles.add("学习");
        tabTitles.add("安全管理");
        tabTitles.add("我的");
        tabIcons.add(R.drawable.bottom_news_n);
        tabIcons.add(R.drawable.bottom_library_n);
        tabIcons.add(R.drawable.close_white);
        tabIcons.add(R.drawable.bottom_safety_n);
        tabIcons.add(R.drawable.bottom_user_n);
    }

    /**
     * Uses cached remote config only when all three keys (titles, unselected icons, selected
     * icons) are non-empty. For example, cached titles with four entries keep the default titles.
     * If both icon lists still have five entries, icons come from Base64 while the titles stay the
     * defaults. When any list differs from five, every tab falls back to local drawables.
     */
    private void setupBottomTabs() {
        // 判断缓存中是否存在底部导航配置数据
        if (!TextUtils.isEmpty(preferences.getString2("bottomTabText")) &&
                !TextUtils.isEmpty(preferences.getString2("bottomTabunImgs")) &&
                !TextUtils.isEmpty(preferences.getString2("bottomTabImgs"))) {
            // Logs the decoded titles and raw icon JSON; it has no effect on the bar.
            HttpLogger.d(
                    "取出来：：：texts：" + gson.fromJson(preferences.getString2("bottomTabText"), List.class) +
                            "\nnetnuImgs:" + preferences.getString2("bottomTabunImgs") +
                            "\nnetImgs:" + preferences.getString2("bottomTabImgs"));
            // Gson with List.class gives a raw list. Titles are replaced only when the counts
            // match, which keeps tabTitles at five entries for the get(i) calls below.
            if (gson.fromJson(preferences.getString2("bottomTabText"), List.class).size() == tabTitles.size()) {
                tabTitles.clear();
                tabTitles.addAll(gson.fromJson(preferences.getString2("bottomTabText"), List.class));
            }
            // The icon lists are empty before this, so after addAll their sizes equal the cached
            // counts. The branch choice below depends on those sizes.
            un_images.addAll(gson.fromJson(preferences.getString2("bottomTabunImgs"), List.class));
            images.addAll(gson.fromJson(preferences.getString2("bottomTabImgs"), List.class));
            // These may be null or empty; each use checks with TextUtils.isEmpty and falls back to
            // black.
            textColor = preferences.getString2("bottomFontColor");
            textColorTrue = preferences.getString2("bottomFontColorSelected");
        }


        // 初始化五个Tab标签
        tabLayout = findViewById(R.id.main_bottom_tablayout);
        // Five tabs, each with its own inflated tab_item view. The count must match numbersCount
        // and the five-entry lists, because the loops index the lists by tab position.
        tabLayout.addTab(tabLayout.newTab().setCustomView(View.inflate(this, R.layout.tab_item, null)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(View.inflate(this, R.layout.tab_item, null)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(View.inflate(this, R.layout.tab_item, null)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(View.inflate(this, R.layout.tab_item, null)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(View.inflate(this, R.layout.tab_item, null)));
        // 使用缓存的网络底部菜单数据
        if (tabTitles.size() == numbersCount && un_images.size() == numbersCount && images.size() == numbersCount) {
            // Cached-config branch, reached only when titles and both icon lists all hold exactly
            // five entries.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                // 遍历数据
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // The click listener goes on the parent of the custom view, which is the tab's
                // clickable view. The tag stores the position that tabClickListener reads back.
                View tabView = (View) tab.getCustomView().getParent();
                tabView.setTag(i);
                tabView.setOnClickListener(tabClickListener);
                TextView title = (TextView) tab.getCustomView().findViewById(R.id.textView);
                title.setText(tabTitles.get(i));

                if (!TextUtils.isEmpty(textColor)) {
                    // Color.parseColor accepts forms such as #RRGGBB; a string it cannot parse
                    // throws IllegalArgumentException during setup.
                    title.setTextColor(Color.parseColor(textColor));
                } else {
                    title.setTextColor(getResources().getColor(R.color.black));
                }

                ImageView icon = (ImageView) tab.getCustomView().findViewById(R.id.imageView);
                // Tab 2's own imageView gets no icon here; its icon is study_icon, which is set in
                // the i == 0 case below.
                if (i != 2) {
                    icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(un_images.get(i)));
                }

                // Saved 0 or 1 highlights tab 0, and saved 2 colours tab 2's text. Saved 3, 4 or
                // -1 highlight nothing here, and those tabs are drawn only when the delayed
                // select() runs the listener. For example, saved 4 leaves every tab unhighlighted
                // for about 500 ms.
                if (preferences.getIntOrMinusOne("mainBottomposition") == 0 ||
                        preferences.getIntOrMinusOne("mainBottomposition") == 1) {
                    if (i == 0) {
                        tab.getCustomView().setSelected(true);
                        if (!TextUtils.isEmpty(textColorTrue)) {
                            title.setTextColor(Color.parseColor(textColorTrue));
                        } else {
                            title.setTextColor(getResources().getColor(R.color.black));
                        }
                        icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(images.get(i)));
                        // The size check always passes in this branch. The empty-string check is
                        // still needed because loadAppConfig stores "" at any position whose icon
                        // download has not finished.
                        if (un_images.size() == numbersCount && !TextUtils.isEmpty(un_images.get(2))) {
                            study_icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(un_images.get(2)));
                        } else {
                            study_icon.setImageResource(R.drawable.tab_bottom_sutdy_n);
                        }
                    }
                } else if (preferences.getIntOrMinusOne("mainBottomposition") == 2) {
                    // Only the text colour changes for tab 2; study_icon keeps whatever image the
                    // layout gave it.
                    if (i == 2) {
                        tab.getCustomView().setSelected(true);
                        if (!TextUtils.isEmpty(textColorTrue)) {
                            title.setTextColor(Color.parseColor(textColorTrue));
                        } else {
                            title.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                }
            }
        } else {
            // 默认本地配置
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                // 遍历数据
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // Default branch. The wiring is the same as the cached branch, but icons come from
                // tabIcons drawables instead of Base64 strings.
                View tabView = (View) tab.getCustomView().getParent();
                tabView.setTag(i);
                tabView.setOnClickListener(tabClickListener);

                TextView title = (TextView) tab.getCustomView().findViewById(R.id.textView);
                title.setText(tabTitles.get(i));
                if (!TextUtils.isEmpty(textColor)) {
                    title.setTextColor(Color.parseColor(textColor));
                } else {
                    title.setTextColor(getResources().getColor(R.color.black));
                }
                ImageView icon = (ImageView) tab.getCustomView().findViewById(R.id.imageView);
                // Unlike the cached branch, position 2 also gets its drawable here.
                icon.setImageResource(tabIcons.get(i));
                // 0、1 默认选中第0个
                if (preferences.getIntOrMinusOne("mainBottomposition") == 0 ||
                        preferences.getIntOrMinusOne("mainBottomposition") == 1) {
                    if (i == 0) {
                        tab.getCustomView().setSelected(true);
                        if (!TextUtils.isEmpty(textColorTrue)) {
                            title.setTextColor(Color.parseColor(textColorTrue));
                        } else {
                            title.setTextColor(getResources().getColor(R.color.black));
                        }
                        // Resource for the selected news icon, matching the fallback used in
                        // onTabSelected for position 0.
                        icon.setImageResource(R.drawable.bottom_news_y);
                    }
                } else if (preferences.getIntOrMinusOne("mainBottomposition") == 2) {
                    // As in the cached branch, saved position 2 only recolours the text.
                    if (i == 2) {
                        tab.getCustomView().setSelected(true);
                        if (!TextUtils.isEmpty(textColorTrue)) {
                            title.setTextColor(Color.parseColor(textColorTrue));
                        } else {
                            title.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                }
            }
        }
    }

    /**
     * Called once, after initFragments. Each selection colours the text, moves the pager, records
     * currentTab, swaps in the selected icon and plays the scale animation. Each unselection
     * restores the unselected colour and icon. Cached colours and Base64 icons are used only when
     * the matching list has five entries; a position whose string is empty falls back to its
     * drawable.
     */
    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab mtab) {
                ImageView icon = (ImageView) mtab.getCustomView().findViewById(R.id.imageView);
                tabTextView = (TextView) mtab.getCustomView().findViewById(R.id.textView);
                // The selected colour also requires the selected-icon list to be complete. A
                // cached colour with missing icons therefore still gives black text.
                if (!TextUtils.isEmpty(textColorTrue) && images.size() == numbersCount) {
                    tabTextView.setTextColor(Color.parseColor(textColorTrue));
                } else {
                    tabTextView.setTextColor(getResources().getColor(R.color.black));
                }

                // Page index equals tab position, which relies on the order set in initFragments.
                switch (mtab.getPosition()) {
                    case 0: {
                        viewPager.setCurrentItem(0);
                        currentTab = 0;
                        if (images.size() == numbersCount && !TextUtils.isEmpty(images.get(0))) {
                            icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(images.get(0)));
                        } else {
                            icon.setImageResource(R.drawable.bottom_news_y);
                        }
                        playTabAnimation(icon);
                    }
                    break;
                    case 1: {
                        viewPager.setCurrentItem(1);
                        currentTab = 1;
                        if (images.size() == numbersCount && !TextUtils.isEmpty(images.get(1))) {
                            icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(images.get(1)));
                        } else {
                            icon.setImageResource(R.drawable.bottom_library_y);
                        }
                        playTabAnimation(icon);
                    }
                    break;
                    // The middle tab draws its state and animation on study_icon, not on the icon
                    // inside the tab view.
                    case 2: {
                        viewPager.setCurrentItem(2);
                        currentTab = 2;
                        if (images.size() == numbersCount && !TextUtils.isEmpty(images.get(2))) {
                            study_icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(images.get(2)));
                        } else {
                            study_icon.setImageResource(R.drawable.tab_bottom_sutdy);
                        }
                        playTabAnimation(study_icon);
                    }
                    break;
                    case 3: {
                        viewPager.setCurrentItem(3);
                        currentTab = 3;
                        if (images.size() == numbersCount && !TextUtils.isEmpty(images.get(3))) {
                            icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(images.get(3)));
                        } else {
                            icon.setImageResource(R.drawable.bottom_safety_y);
                        }
                        playTabAnimation(icon);
                    }
                    break;
                    case 4: {
                        viewPager.setCurrentItem(4);
                        currentTab = 4;
                        if (images.size() == numbersCount && !TextUtils.isEmpty(images.get(4))) {
                            icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(images.get(4)));
                        } else {
                            icon.setImageResource(R.drawable.bottom_user_y);
                        }
                        playTabAnimation(icon);
                    }
                    break;
                }
            }

            // Shared by both callbacks and reassigned on each call, so it only ever points at the
            // last tab handled.
            TextView tabTextView;

            @Override
            public void onTabUnselected(TabLayout.Tab mtab) {
                ImageView icon = (ImageView) mtab.getCustomView().findViewById(R.id.imageView);
                tabTextView = (TextView) mtab.getCustomView().findViewById(R.id.textView);
                // The unselected colour requires a complete unselected-icon list, the counterpart
                // of the check in onTabSelected.
                if (!TextUtils.isEmpty(textColor) && un_images.size() == numbersCount) {
                    tabTextView.setTextColor(Color.parseColor(textColor));
                } else {
                    tabTextView.setTextColor(getResources().getColor(R.color.black));
                }

                switch (mtab.getPosition()) {
                    case 0: {
                        if (un_images.size() == numbersCount && !TextUtils.isEmpty(un_images.get(0))) {
                            icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(un_images.get(0)));
                        } else {
                            icon.setImageResource(R.drawable.bottom_news_n);
                        }
                    }
                    break;
                    case 1: {
                        if (un_images.size() == numbersCount && !TextUtils.isEmpty(un_images.get(1))) {
                            icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(un_images.get(1)));
                        } else {
                            icon.setImageResource(R.drawable.bottom_library_n);
                        }
                    }
                    break;
                    // Restores study_icon for the middle tab, using the same fallback drawable as
                    // setupBottomTabs.
                    case 2: {
                        if (un_images.size() == numbersCount && !TextUtils.isEmpty(un_images.get(2))) {
                            study_icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(un_images.get(2)));
                        } else {
                            study_icon.setImageResource(R.drawable.tab_bottom_sutdy_n);
                        }
                    }
                    break;
                    case 3: {
                        if (un_images.size() == numbersCount && !TextUtils.isEmpty(un_images.get(3))) {
                            icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(un_images.get(3)));
                        } else {
                            icon.setImageResource(R.drawable.bottom_safety_n);
                        }
                    }
                    break;
                    case 4: {
                        if (un_images.size() == numbersCount && !TextUtils.isEmpty(un_images.get(4))) {
                            icon.setImageBitmap(BitmapUtils2.decodeBase64ToBitmap(un_images.get(4)));
                        } else {
                            icon.setImageResource(R.drawable.bottom_user_n);
                        }
                    }
                    break;
                }
            }

            // Reselection does nothing here; the refresh on tapping tab 0 again comes from
            // tabClickListener instead.
            @Override
            public void onTabReselected(TabLayout.Tab mtab) {
            }
        });
    }

    /**
     * Pager pages are the list entries in insertion order: news, library, study, safety management
     * and user. They line up with tab positions 0–4, which onTabSelected passes straight to
     * setCurrentItem.
     */
    private void initFragments() {
        fragments = new ArrayList<Fragment>();
        Fragment newsFragment = new MainFragment();
        Fragment newsHomeFragment = new NewsHomeFragment();
        Fragment statisticsFragment = new StatisticsFragment();
        Fragment studyFragment = new StudyDefaultFragment();
        Fragment allTrafficFragment = new LibraryFragment();
        Fragment carLogFragment = new CarLogFragment();
        Fragment safetyMFragment = new SafetyManagementFragment();
        Fragment userFragment = new UserFragment();

        fragments.add(0, newsFragment);
        fragments.add(1, allTrafficFragment);
        fragments.add(2, studyFragment);
        fragments.add(3, safetyMFragment);
        fragments.add(4, userFragment);

        viewPager = findViewById(R.id.container_pager);
        // A limit equal to the list size keeps every other page attached, so switching tabs does
        // not recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setPagerEnabled(false);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Runs for the "action_finish_login_activity" broadcast. If the user is still not logged in
     * (islogin is not 1) while tab 2 is showing, it switches to tab 0. The null checks cover calls
     * before onCreate has set both fields.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (preferences != null && tabLayout != null) {
                if (preferences.getIntOrMinusOne("islogin") != 1 && currentTab == 2) {
                    tabLayout.getTabAt(0).select();
                }
            }
        }
    };

    @Subscribe
    public void forciblyLogOut(String code) {
        // This subscriber gets every String posted on EventBus and acts only on "ForciblyLogOut".
        // The "ForciblyLogOutRefreshPage" it posts below comes back here too and is ignored.
        if (!TextUtils.isEmpty(code) && code.equals("ForciblyLogOut")) {
            // Clears the stored session: the login flag becomes 0, and the user fields become
            // empty strings (is_complete is set to "1").
            preferences.putInt("islogin", 0);
            preferences.putString("username", "");
            preferences.putString("userheadimg", "");
            preferences.putString("userId", "");
            preferences.putString("userToken", "");
            preferences.putString("prohibitCodes", "");
            preferences.putString("rankCode", "");
            preferences.putString("inviteCode", "");
            preferences.putString("is_complete", "1");
            EventBus.getDefault().post("ForciblyLogOutRefreshPage");
            // The three shared counters in AppConstants are reset to 0 along with the stored
            // session.
            AppConstants.versionCode = 0;
            AppConstants.retryTimes = 0;
            AppConstants.maxRetries = 0;
            // Two broadcasts follow: one carries breakChannel=login under the action string below,
            // and the other carries platform_type=1 with action "switchingPlatform".
            Intent myIntent = new Intent();
            myIntent.putExtra("breakChannel", "login");
            myIntent.setAction("cn.com.jt11.trafficnews.plugins.news.fragment.NewsHomeFragment");
            sendBroadcast(myIntent);
            Intent myIntent2 = new Intent();
            myIntent2.putExtra("platform_type", "1");
            myIntent2.setAction("switchingPlatform");
            sendBroadcast(myIntent2);
            // 静默登陆
            loginAsTourist();
        }
    }

    /**
     * 自动以游客身份登录，使用设备id
     */
    private void loginAsTourist() {
        // Requests a tourist login keyed by the device id. The userId is stored only when the
        // result code is "1000" and islogin is still not 1, so a login that finished in the
        // meantime keeps its own userId. Errors and messages are ignored.
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("deviceId", SystemUtils.getDeviceId(BaseApplication.getInstance()));
        new TouristPresenter(new TouristView() {
            @Override
            public void showTourist(TouristBean model) {
                if ("1000".equals(model.getResultCode())) {
                    if (preferences.getIntOrMinusOne("islogin") != 1) {
                        preferences.putString("userId",
                                model.getData().getUserId());
                    }

                }
            }

            @Override
            public void showError() {
            }

            @Override
            public void showMessage(String model) {
            }
        }).requestTouristInfo(
                SharedPrefs.apiUrl + "/uc/user/userDeviceIdLogin", mapData);
    }

    /**
     * Runs on a new thread and does nothing when offline. The screen aspect is reduced to height
     * divided by one ninth of the width, using integer division. For example, 1080×2340 gives
     * 2340/120 = 19, so ratio "2" is sent.
     */
    private void loadBillingData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isConnected()) {
                    Point point = ScreenUtils.getScreenSize(MainActivity.this);
                    int screenWidth = point.x;
                    // 屏幕高度相对于宽度九分之一的倍数
                    int ratio = point.y / (screenWidth / 9);
                    Map<String, Object> map = new HashMap<>();
                    map.put("systemType", "1");
                    map.put("platformType", "1");
                    // Ratio 20 → "1", 19 → "2", 18 → "3", 17 or ≥21 → "1", and 16 or less → "4".
                    // For example, 1080×1920 gives 16 → "4", and 1080×2520 gives 21 → "1".
                    if (ratio == 20) {
                        map.put("ratio", "1");
                    } else if (ratio == 19) {
                        map.put("ratio", "2");
                    } else if (ratio == 18) {
                        map.put("ratio", "3");
                    } else if (ratio != 16 && ratio >= 16) {
                        map.put("ratio", "1");
                    } else {
                        map.put("ratio", "4");
                    }
                    new BillingPresenter(new BillingView() {
                        @Override
                        public void showBilling(BillingBean bean) {
                            // Only result code "1000" is processed. The start-ad and system-ad
                            // lists may be null when adInfo is null, and nothing is written then.
                            if ("1000".equals(bean.getResultCode())) {
                                final OpAdInfoVoBean adInfo = bean.getData().getOpAdInfoVo();
                                final List<OpAdInfoVoBean.OpAdStartVoListBean> startList =
                                        adInfo != null ? adInfo.getOpAdStartVoList() : null;
                                List<OpAdInfoVoBean.OpAdSystemVoListBean> systemList =
                                        adInfo != null ? adInfo.getOpAdSystemVoList() : null;
                                String cachedJson = preferences.getString2("billingJsonData");
                                if (adInfo != null) {
                                    // No cache yet: each start ad is stored with imgBitmap filled
                                    // in. For GIF pictures the URL is stored as is, at once; other
                                    // pictures are fetched by Glide and stored as Base64 when
                                    // ready. Each write saves the whole adInfo, so the stored JSON
                                    // gains images one at a time as downloads complete.
                                    if (TextUtils.isEmpty(cachedJson)) {
                                        // 无缓存：直接保存广告数据，非gif图片转为Base64保存
                                        if (startList != null && startList.size() != 0) {
                                            for (int i = 0; i < startList.size(); i++) {
                                                // The suffix test matches only ".gif" and ".GIF"; a
                                                // name ending in ".Gif" is treated as a still image
                                                // and converted to Base64.
                                                if (!startList.get(i).getPicture().endsWith(".gif")
                                                        && !startList.get(i).getPicture().endsWith(".GIF")) {
                                                    final int index = i;
                                                    Glide.with(MainActivity.this).asBitmap().load(startList.get(i).getPicture()).into(new SimpleTarget<Bitmap>() {
                                                        @Override
                                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                            HttpLogger.d("存进去的是bitmap::" + resource);
                                                            startList.get(index).setImgBitmap(BitmapUtils2.bitmapToBase64(resource));
                                                            adInfo.setOpAdStartVoList(startList);
                                                            HttpLogger.d("存进去的是啊：：：：" + new Gson().toJson(adInfo));
                                                            preferences.putString("billingJsonData", new Gson().toJson(adInfo));
                                                        }
                                                    });
                                                } else {
                                                    startList.get(i).setImgBitmap(startList.get(i).getPicture());
                                                    adInfo.setOpAdStartVoList(startList);
                                                    HttpLogger.d("存进去的是啊：：：：" + new Gson().toJson(adInfo));
                                                    preferences.putString("billingJsonData", new Gson().toJson(adInfo));
                                                }
                                            }
                                        } else {
                                            // An empty or null start list stores adInfo unchanged.
                                            preferences.putString("billingJsonData", new Gson().toJson(adInfo));
                                        }
                                    } else {
                                        // 有缓存：与缓存比较，有变化时更新
                                        OpAdInfoVoBean cachedInfo = new Gson().fromJson(cachedJson, OpAdInfoVoBean.class);
                                        // Merges system ads into the cache. A different count
                                        // replaces the whole list. With equal counts, each item
                                        // whose picture, category, name, id, link category or link
                                        // value changed is replaced. A null list from the server
                                        // clears the cached list. Every change resets
                                        // systemBillingPosition to 0.
                                        if (systemList != null) {
                                            if (systemList.size() != cachedInfo.getOpAdSystemVoList().size()) {
                                                cachedInfo.setOpAdSystemVoList(systemList);
                                                preferences.putInt("systemBillingPosition", 0);
                                                preferences.putString("billingJsonData", new Gson().toJson(cachedInfo));
                                            } else {
                                                for (int i = 0; i < systemList.size(); i++) {
                                                    OpAdInfoVoBean.OpAdSystemVoListBean newItem = systemList.get(i);
                                                    OpAdInfoVoBean.OpAdSystemVoListBean oldItem = cachedInfo.getOpAdSystemVoList().get(i);
                                                    // Strings are compared with equals on the new item,
                                                    // so a null picture, name, id or link field in the
                                                    // new data would throw here.
                                                    if (!newItem.getPicture().equals(oldItem.getPicture())
                                                            || newItem.getCategory() != oldItem.getCategory()
                                                            || !newItem.getName().equals(oldItem.getName())
                                                            || !newItem.getId().equals(oldItem.getId())
                                                            || !newItem.getLinkCategory().equals(oldItem.getLinkCategory())
                                                            || !newItem.getLinkValue().equals(oldItem.getLinkValue())) {
                                                        cachedInfo.getOpAdSystemVoList().set(i, systemList.get(i));
                                                        preferences.putInt("systemBillingPosition", 0);
                                                        preferences.putString("billingJsonData", new Gson().toJson(cachedInfo));
                                                    }
                                                }
                                            }
                                        } else {
                                            cachedInfo.getOpAdSystemVoList().clear();
                                            preferences.putInt("systemBillingPosition", 0);
                                            preferences.putString("billingJsonData", new Gson().toJson(cachedInfo));
                                        }
                                        // Re-reads the JSON just written, so the start-ad merge
                                        // below builds on the system-ad result and one stored
                                        // object holds both.
                                        final OpAdInfoVoBean latestInfo = new Gson().fromJson(
                                                preferences.getString2("billingJsonData"), OpAdInfoVoBean.class);
                                        if (startList != null) {
                                            // When the counts differ, an empty server list clears
                                            // the cached start ads. Otherwise the list is replaced
                                            // by the server list and each image is fetched again.
                                            // In both cases startBillingPosition goes back to 0.
                                            if (startList.size() != latestInfo.getOpAdStartVoList().size()) {
                                                if (startList.size() == 0) {
                                                    latestInfo.getOpAdStartVoList().clear();
                                                    preferences.putInt("startBillingPosition", 0);
                                                    preferences.putString("billingJsonData", new Gson().toJson(latestInfo));
                                                } else {
                                                    latestInfo.getOpAdStartVoList().clear();
                                                    latestInfo.setOpAdStartVoList(startList);
                                                    for (int i = 0; i < latestInfo.getOpAdStartVoList().size(); i++) {
                                                        if (!startList.get(i).getPicture().endsWith(".gif")
                                                                && !startList.get(i).getPicture().endsWith(".GIF")) {
                                                            final int index = i;
                                                            Glide.with(MainActivity.this).asBitmap().load(startList.get(i).getPicture()).into(new SimpleTarget<Bitmap>() {
                                                                @Override
                                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                    latestInfo.getOpAdStartVoList().get(index).setImgBitmap(BitmapUtils2.bitmapToBase64(resource));
                                                                    preferences.putInt("startBillingPosition", 0);
                                                                    preferences.putString("billingJsonData", new Gson().toJson(latestInfo));
                                                                }
                                                            });
                                                        } else {
                                                            latestInfo.getOpAdStartVoList().get(i).setImgBitmap(startList.get(i).getPicture());
                                                            preferences.putInt("startBillingPosition", 0);
                                                            preferences.putString("billingJsonData", new Gson().toJson(latestInfo));
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Same count: an item is refreshed when any of
                                                // picture, id, link category, link value, name,
                                                // category or duration differs. Only changed items
                                                // are refetched, and each finished item rewrites the
                                                // whole stored JSON.
                                                for (int i = 0; i < startList.size(); i++) {
                                                    OpAdInfoVoBean.OpAdStartVoListBean newItem = startList.get(i);
                                                    OpAdInfoVoBean.OpAdStartVoListBean oldItem = latestInfo.getOpAdStartVoList().get(i);
                                                    if (!newItem.getPicture().equals(oldItem.getPicture())
                                                            || !newItem.getId().equals(oldItem.getId())
                                                            || !newItem.getLinkCategory().equals(oldItem.getLinkCategory())
                                                            || !newItem.getLinkValue().equals(oldItem.getLinkValue())
                                                            || !newItem.getName().equals(oldItem.getName())
                                                            || newItem.getCategory() != oldItem.getCategory()
                                                            || newItem.getDuration() != oldItem.getDuration()) {
                                                        if (!startList.get(i).getPicture().endsWith(".gif")
                                                                && !startList.get(i).getPicture().endsWith(".GIF")) {
                                                            final int index = i;
                                                            Glide.with(MainActivity.this).asBitmap().load(startList.get(i).getPicture()).into(new SimpleTarget<Bitmap>() {
                                                                @Override
                                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                    startList.get(index).setImgBitmap(BitmapUtils2.bitmapToBase64(resource));
                                                                    latestInfo.getOpAdStartVoList().set(index, startList.get(index));
                                                                    preferences.putInt("startBillingPosition", 0);
                                                                    preferences.putString("billingJsonData", new Gson().toJson(latestInfo));
                                                                }
                                                            });
                                                        } else {
                                                            startList.get(i).setImgBitmap(startList.get(i).getPicture());
                                                            latestInfo.getOpAdStartVoList().set(i, startList.get(i));
                                                            preferences.putInt("startBillingPosition", 0);
                                                            preferences.putString("billingJsonData", new Gson().toJson(latestInfo));
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // A null start list from the server empties the cached
                                            // start ads.
                                            latestInfo.getOpAdStartVoList().clear();
                                            preferences.putInt("startBillingPosition", 0);
                                            preferences.putString("billingJsonData", new Gson().toJson(latestInfo));
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void showMessage(String model) {
                        }

                        @Override
                        public void showErrorMessage() {
                        }
                    }).requestBilling(SharedPrefs.apiUrl + "/v1/cms/opAdInfo/openAoAd", map);
                }
            }
        }).start();
    }

    /**
     * Offline, it shows the no-network toast and stops. Online, it sends userId and versionNo
     * "v1". The reply updates only stored preferences and the in-memory tabTitles list;
     * setupBottomTabs reads them on a later launch. One exception is the grayscale filter, which
     * applies to this window at once.
     */
    private void loadAppConfig() {
        if (NetworkUtils.isConnected()) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", preferences.getString2("userId"));
            map.put("versionNo", "v1");

            new DataPresenter<>(new BaseView<DeployBean>() {
                @Override
                public void showFinish() {

                }

                @Override
                public void showData(final DeployBean data) {
                    // Five empty placeholders per list, so set(index) works in any completion
                    // order and the stored lists always have numbersCount entries. Empty entries
                    // make the readers fall back to drawables.
                    final List<String> images_list = new ArrayList<>();
                    final List<String> un_images_list = new ArrayList<>();
                    un_images_list.add("");
                    un_images_list.add("");
                    un_images_list.add("");
                    un_images_list.add("");
                    un_images_list.add("");
                    images_list.add("");
                    images_list.add("");
                    images_list.add("");
                    images_list.add("");
                    images_list.add("");
                    if (("1000").equals(data.getResultCode())) {
                        // Used only when the server sends exactly five tab entries. For example,
                        // four entries go to the else branch and clear all three keys, so the next
                        // launch uses the local defaults.
                        if (data.getData().getDictVOList() != null && data.getData().getDictVOList().size() > 0
                                && un_images_list.size() == data.getData().getDictVOList().size()) {
                            tabTitles.clear();
                            for (int i = 0; i < data.getData().getDictVOList().size(); i++) {
                                // Titles are rewritten in server order. They are saved at once,
                                // while the icons arrive later.
                                tabTitles.add(i, data.getData().getDictVOList().get(i).getDictName());

                                final int the_same_item = i;
                                // Two downloads per entry, unselected then selected. Each finished
                                // download re-saves its whole list, so a list saved before all
                                // five finish still has "" at the pending positions.
                                Glide.with(MainActivity.this).asBitmap().load(data.getData().getDictVOList().get(i).getIcon()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        un_images_list.set(the_same_item, (BitmapUtils2.bitmapToBase64(resource)));
                                        preferences.putString("bottomTabunImgs", gson.toJson(un_images_list));
                                    }
                                });

                                Glide.with(MainActivity.this).asBitmap().load(data.getData().getDictVOList().get(i).getIconSelected()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        images_list.set(the_same_item, (BitmapUtils2.bitmapToBase64(resource)));
                                        preferences.putString("bottomTabImgs", gson.toJson(images_list));
                                    }
                                });

                            }
                            preferences.putString("bottomTabText", gson.toJson(tabTitles));
                        } else {
                            preferences.putString("bottomTabunImgs", "");
                            preferences.putString("bottomTabImgs", "");
                            preferences.putString("bottomTabText", "");
                        }
                        // The font colours are only overwritten when the server sends non-empty
                        // values, so older stored colours survive an empty reply.
                        if (!TextUtils.isEmpty(data.getData().getBottomFontColor())) {
                            preferences.putString("bottomFontColor", data.getData().getBottomFontColor());
                        }
                        if (!TextUtils.isEmpty(data.getData().getBottomFontColorSelected())) {
                            preferences.putString("bottomFontColorSelected", data.getData().getBottomFontColorSelected());
                        }
                        // When isEnabled is 1, a colour matrix with saturation 0 on a hardware
                        // layer of the decor view turns the whole window grayscale. Nothing in
                        // this class turns it back.
                        if (data.getData().getIsEnabled() == 1) {
                            //将Activity界面的View变成黑白
                            Paint paint = new Paint();
                            ColorMatrix cm = new ColorMatrix();
                            cm.setSaturation(0);//设置饱和度
                            paint.setColorFilter(new ColorMatrixColorFilter(cm));
                            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                        }
                    }
                }

                @Override

                public void showFailureMessage(String code, String msg) {
                    // Only failure code "1" shows a toast; other codes are silent.
                    if ("1".equals(code)) {
                        ToastUtils.showLong("请求失败");
                    }

                }
            }).requestData(SharedPrefs.apiUrl + "/mdc/appConfig/getConfigByVersion", map, DeployBean.class);

        } else {
            ToastUtils.showLong(getResources().getString(R.string.no_network));
        }
    }

    /**
     * After the base request, storage and install permissions are requested once: the flag is set
     * to 1 right after start(), whatever the user answers, so later calls skip the request.
     */
    @Override
    @TargetApi(23)
    protected void requestPermission() {
        super.requestPermission();
        if (preferences.getIntOrMinusOne("READ_EXTERNAL_STORAGE") != 1) {
            AndPermission.with(this).runtime().permission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,//读取存储卡权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入存储卡权限
                    Manifest.permission.REQUEST_INSTALL_PACKAGES)//应用安装
                    .start();
            preferences.putInt("READ_EXTERNAL_STORAGE", 1);
        }
    }

    /**
     * Seeds one default row into each channel table (article channels and video channels) when the
     * table is empty; any exception is printed and ignored. Then notification switches get
     * defaults: a missing value (-1) becomes 1, and an existing value is kept. For example, sound
     * 0 with shock missing gives shock 1 and leaves sound at 0.
     */
    private void initDatabaseAndSwitches() {
        try {
            AbstractDao<ArticleItem, ?> newsdao = BaseApplication.getInstance().getDaoSession().getArticleItemDao();
            List<ArticleItem> articleItems = newsdao.loadAll();
            if (articleItems.size() == 0) {
                ArticleItem articleItem = new ArticleItem(null, "100002", "交道头条", "1", "fix");
                newsdao.insert(articleItem);
            }

            AbstractDao<SearchHistory, ?> VD = BaseApplication.getInstance().getDaoSession().getUserVideoChannelDao();
            List<SearchHistory> VDItems = VD.loadAll();
            if (VDItems.size() == 0) {
                SearchHistory VDItem = new SearchHistory(null, "200002", "交道头条");
                VD.insert(VDItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The nested branches reduce to this: write 1 to whichever of the sound and shock switches
        // is missing or already 1, and leave any other stored value alone.
        if ((preferences.getIntOrMinusOne("soundSwitch") != 1 &&
                preferences.getIntOrMinusOne("soundSwitch") != -1) ||
                (preferences.getIntOrMinusOne("shockSwitch") != 1 &&
                        preferences.getIntOrMinusOne("shockSwitch") != -1)) {
            if (preferences.getIntOrMinusOne("soundSwitch") != 1 &&
                    preferences.getIntOrMinusOne("soundSwitch") != -1) {
                if (preferences.getIntOrMinusOne("shockSwitch") == 1 ||
                        preferences.getIntOrMinusOne("shockSwitch") == -1) {
                    preferences.putInt("shockSwitch", 1);
                }
            } else {
                preferences.putInt("soundSwitch", 1);
            }
        } else {
            preferences.putInt("soundSwitch", 1);
            preferences.putInt("shockSwitch", 1);
        }
        // Same rule for the master switch: missing becomes 1, and any other stored value is left
        // as is.
        if (preferences.getIntOrMinusOne("allSwitch") == 1 ||
                preferences.getIntOrMinusOne("allSwitch") == -1) {
            preferences.putInt("allSwitch", 1);
        }
        preferences.getIntOrMinusOne("islogin");
    }

    /**
     * Runs on a new thread. It deletes NewsInfo rows whose time is at or before now minus
     * 518,400,000 ms (six days), and DownloadProgress rows at or before now minus 86,400,000 ms
     * (one day). The int product fits without overflow. Rows are deleted one by one, and an
     * exception stops the rest of the cleanup and is only printed.
     */
    private void startCacheCleanup() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 清除超过6天缓存数据
                    AbstractDao<NewsInfo, ?> lastGreenDao =
                            BaseApplication.getInstance().getDaoSession().getGreenBeanDao();
                    List<NewsInfo> lastGreenList = lastGreenDao.queryBuilder()
                                                               .where(GreenBeanDao.Properties
                                                                                       .time.le(System.currentTimeMillis() - 1000 * (3600 * 24 * 6)))
                                                               .list();
                    for (NewsInfo bean : lastGreenList) {
                        lastGreenDao.delete(bean);
                    }

                    // 清除超过1天缓存数据
                    AbstractDao<DownloadProgress, ?> updateGreenDao =
                            BaseApplication.getInstance().getDaoSession().getLookNewsDao();
                    List<DownloadProgress> updateGreenList = updateGreenDao.queryBuilder()
                                                                           .where(LookNewsDao
                                                                                          .Properties
                                                                                          .time.le(System.currentTimeMillis() - 1000 * (3600 * 24 * 1)))
                                                                           .list();
                    for (DownloadProgress bean : updateGreenList) {
                        updateGreenDao.delete(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Asks for activity details with an empty parameter map. On result code "1000" it opens one
     * dialog for each entry whose isShow is "1", so several such entries stack several dialogs.
     * Errors and messages are ignored.
     */
    private void loadActivityDialog() {
        DoingPresenter doingPresenter = new DoingPresenter(new DoingView() {
            @Override
            public void showDoing(DoingBean bean) {
                if ("1000".equals(bean.getResultCode())) {
                    if (bean.getData().size() > 0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if ("1".equals(bean.getData().get(i).getIsShow())) {
                                showDoingDialog(bean.getData().get(i).getActivityPictureUrl(), bean.getData().get(i).getSubtitle(), bean.getData().get(i).getActivityTitle(), "时间：\n" + bean.getData().get(i).getStartDate() + "-" + bean.getData().get(i).getEndDate(), bean.getData().get(i).getActivityUrl());
                            }
                        }
                    }
                }
            }

            @Override
            public void showMessage(String model) {

            }

            @Override
            public void showDoingError() {

            }
        });
        doingPresenter.loadDoing(SharedPrefs.apiUrl + "/jtb/activity/detail"
                , new HashMap<String, Object>());


    }

    /**
     * Note the argument order: smallTitle goes into doing_title and bigTitle into
     * doing_small_title. The background image loads through Glide after the dialog may already be
     * showing. Tapping outside does not close it, but the back key still can, since cancelable is
     * left at its default.
     */
    public void showDoingDialog(String backgroundPic, String smallTitle, String bigTitle, String
            txt, String url) {
        final Dialog dialogBuilder = new Dialog(MainActivity.this, R.style
                .ActionSheetDialogStyle);
        dialogBuilder.setCanceledOnTouchOutside(false);

        View layout = LayoutInflater.from(MainActivity.this).inflate(R.layout.doing_dialog, null);
        final AutoRelativeLayout layout_back = (AutoRelativeLayout) layout.findViewById
                (R.id.doing_layout);

        // The layout's background is replaced only when the bitmap arrives; if loading fails, the
        // dialog keeps its layout default.
        Glide.with(this).asBitmap().load(backgroundPic).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                layout_back.setBackground(new BitmapDrawable
                        (getResources(), resource));
            }
        });

        TextView tv_title = layout.findViewById
                (R.id.doing_title);
        tv_title.setText(smallTitle);
        TextView tv_small_title = layout.findViewById
                (R.id.doing_small_title);
        tv_small_title.setText(bigTitle);
        TextView tv_time = layout.findViewById
                (R.id.doing_time);
        tv_time.setText(txt);

        TextView tv_define = layout.findViewById
                (R.id.doing_define);
        // The confirm view opens the activity's URL in LoadWebViewActivity with a fixed page
        // title, then dismisses the dialog.
        tv_define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mintent = new Intent(MainActivity.this, LoadWebViewActivity.class);
                mintent.putExtra("topTitle", "展会报名");
                mintent.putExtra("educationUrl", url);
                startActivity(mintent);
                dialogBuilder.dismiss();
            }
        });

        ImageView iv_close = layout.findViewById
                (R.id.doing_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

        Window dialogWindow = dialogBuilder.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager wm = this.getWindowManager();
        Display d = wm.getDefaultDisplay(); //获取屏幕宽、高用
        // The dialog is as wide as the display and uses MATCH_PARENT height; the window animation
        // is set after show().
        int Switdth = d.getWidth();

        dialogBuilder.setContentView(layout, new ViewGroup.LayoutParams(Switdth, ViewGroup
                .LayoutParams.MATCH_PARENT));
        dialogBuilder.show();
        dialogBuilder.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);

    }

    /**
     * The html must contain the marker "***$***". The text before the first marker is shown, then
     * each link word as a blue clickable span (consecutive ones joined by "和"), then the text
     * after the last marker. For example, "A***$***B" with words X and Y gives "A" "X" "和" "Y"
     * "B". Without the marker, indexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    private void showProtocolDialog(final String html, List<ProtocolBean.DataBean
            .LinkContentBean> linkContentList) {
        final Dialog dialogBuilder = new Dialog(MainActivity.this, R.style.ActionSheetDialogStyle);
        dialogBuilder.setCanceledOnTouchOutside(false);
        // Neither outside taps nor the back key close this dialog; only the two buttons do.
        dialogBuilder.setCancelable(false);

        View layout = LayoutInflater.from(MainActivity.this).inflate(R.layout.protocol_dialog,
                null);
        TextView mtv_content = (TextView) layout.findViewById(R.id.content);
        final List<SpannableString> msps = new ArrayList<>();
        if (linkContentList != null) {
            for (int i = 0; i < linkContentList.size(); i++) {
                msps.add(new SpannableString(linkContentList.get(i).getWord()));
            }
        }
        // 文本中以 ***$*** 标记链接插入位置
        mtv_content.setText(html.substring(0, html.indexOf("***$***")));
        for (int i = 0; i < msps.size(); i++) {
            final List<ProtocolBean.DataBean.LinkContentBean> finalLinkContentList =
                    linkContentList;
            // Each span captures its own index, so a click opens the URL of the matching entry in
            // linkContentList.
            final int finalI = i;
            msps.get(i).setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(MainActivity.this, LoadWebViewActivity.class);
                    intent.putExtra("educationUrl", finalLinkContentList.get(finalI).getUrl());
                    intent.putExtra("topTitle", "");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false); //去掉下划线
                }
            }, 0, msps.get(i).length(), 24);

            msps.get(i).setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color0176cf)), 0, msps.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msps.get(i).setSpan(new TypefaceSpan("default"), 0, msps.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mtv_content.append(msps.get(i));
            // The separator goes only between links, never after the last one.
            if (i < msps.size() - 1) {
                mtv_content.append("和");
            }
        }
        // Adding 7, the marker's length, skips past the last marker.
        mtv_content.append(html.substring(html.lastIndexOf("***$***") + 7));
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        mtv_content.setMovementMethod(LinkMovementMethod.getInstance());

        TextView refuse = layout.findViewById(R.id.refuse);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing reports the process end to analytics and then exits at once.
                MobclickAgent.onKillProcess(MainActivity.this);
                System.exit(0);
            }
        });

        TextView agree = layout.findViewById(R.id.agree);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                // Agreeing stores the current version code under isShowProtocolDialog and then
                // loads the activity dialogs.
                preferences.putInt(
                        "isShowProtocolDialog",
                        VersionUtils.getVersionCode(MainApplication.getAppContext()));
                loadActivityDialog();
            }
        });

        Window dialogWindow = dialogBuilder.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager wm = this.getWindowManager();
        Display d = wm.getDefaultDisplay(); //获取屏幕宽、高用
        int Switdth = d.getWidth();

        dialogBuilder.setContentView(layout, new ViewGroup.LayoutParams(Switdth, ViewGroup
                .LayoutParams.MATCH_PARENT));
        dialogBuilder.show();
        dialogBuilder.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

    /**
     * Clears and refills the shared liveness list (blink and open mouth), so running onCreate
     * again does not add duplicates. It then sets crop, scale and quality thresholds on the SDK's
     * own FaceConfig object, stores that object in MainApplication.faceConfig and hands it back to
     * the SDK.
     */
    private void configureFaceSdk() {
        // 活体动作：眨眼、张嘴
        MainApplication.livenessList.clear();
        MainApplication.livenessList.add(LivenessTypeEnum.Eye);
        MainApplication.livenessList.add(LivenessTypeEnum.Mouth);

        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        config.setLivenessTypeList(MainApplication.livenessList);
        config.setLivenessRandom(MainApplication.isLivenessRandom);
        config.setCropWidth(480);
        config.setCropHeight(640);
        config.setScale(1f);
        config.setEnlargeRatio(1.5f);

        config.setNotFaceValue(0.6f);
        config.setOcclusionValue(0.5f);
        config.setMinFaceSize(200);
        config.setFaceFarRatio(0.4f);
        config.setFaceClosedRatio(1f);
        config.setBlurnessValue(0.7f);    // 模糊度
        config.setBrightnessValue(82);   // 亮度
        config.setHeadPitchValue(8);
        config.setHeadRollValue(8);
        config.setHeadYawValue(8);
        config.setOcclusionLeftEyeValue(1.0f);
        config.setOcclusionRightEyeValue(1.0f);
        config.setLivenessRandomCount(0);
        config.setQualityLevel(1);
        config.setEyeClosedValue(1f);

        MainApplication.faceConfig = config;

        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    // 在图片下方铺一层纯色背景
    public static Bitmap drawBitmapBackground(int color, Bitmap bitmap) {
        // The result has the same size and config as the input: the rect is filled with the
        // colour, then the bitmap is drawn over it. The same paint is used for both, so a colour
        // with partial alpha also draws the bitmap that translucent.
        Paint paint = new Paint();
        paint.setColor(color);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * Changes only the text of tab 0; it needs tabLayout to be built first.
     */
    private void setFirstTabTitle(String title) {
        textView = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.textView);
        textView.setText(title);
    }

    /**
     * Two steps around the view's centre: shrink from 1.1× to 0.8× over 150 ms, then, when that
     * ends, grow from 0.8× to 1× over 100 ms. fillAfter keeps each end scale. The listener is
     * attached after startAnimation, which is still in time because the animation starts on the
     * next frame. A fast second selection replaces the running animation on that view.
     */
    public void playTabAnimation(ImageView imageView) {
        animation = null;
        if (animation == null) {
            animation = new ScaleAnimation(1.1f, 0.8f, 1.1f, 0.8f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//当前View 从1.1倍缩小到0.8倍大小
        }
        animation.setDuration(150);//动画的执行时间
        animation.setFillAfter(true);  // True:图片停在动画结束位置
        animation.setRepeatCount(0);   // 设置为一次
        imageView.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bounce_animation = null;
                if (bounce_animation == null) {
                    bounce_animation = new ScaleAnimation(0.8f, 1f, 0.8f,
                            1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                }
                bounce_animation.setDuration(100);//动画的执行时间
                bounce_animation.setFillAfter(true);  // True:图片停在动画结束位置
                bounce_animation.setRepeatCount(0);    // 设置为一次
                imageView.startAnimation(bounce_animation);
            }
        });
    }

    @Subscribe
    public void setPage(Integer integer) {
        // Only 0–4 are valid positions. Other Integers posted on EventBus, such as the 100 from
        // tabClickListener, are ignored. It needs tabLayout to exist.
        if (integer == 1 || integer == 2
                || integer == 3
                || integer == 0 || integer == 4) {
            tabLayout.getTabAt(integer).select();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration and the receiver registration made in onCreate.
        super.onDestroy();
        isForeground = false;
        EventBus.getDefault().unregister(this);
        unregisterReceiver(loginReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is set to true just before it is checked, so every restart posts "rePlayVideo".
        isForeground = true;
        if (isForeground()) {
            EventBus.getDefault().post("rePlayVideo");
        }
    }

    public boolean isForeground() {
        return isForeground;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;

    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back handling, in this order: a Jzvd video that handles the press consumes it first.
        // Landscape is then forced back to portrait. In portrait, a second press within 2000 ms
        // exits the process. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms
        // and 2500 ms show the toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentBackPressTime = System.currentTimeMillis();
            Configuration cf = this.getResources().getConfiguration(); //获取设置的配置信息
            int ori = cf.orientation; //获取屏幕方向
            if (Jzvd.backPress()) {
                Jzvd.backPress();
                // Returning false after the player or the orientation change has taken the press
                // still skips the two-press exit logic.
                return false;
            }
            if (ori != Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return false;
            } else {
                if (currentBackPressTime - lastBackPressTime < 2000) {
                    MobclickAgent.onKillProcess(MainActivity.this);
                    System.exit(0);
                } else {
                    ToastUtils.showShort("再按一次退出程序");
                    lastBackPressTime = System.currentTimeMillis();
                }
                return true;
            }
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onLoadComplete() {
    }

    /**
     * Starts this activity with a plain intent. Because FLAG_ACTIVITY_NEW_TASK is not set, the
     * context should be an Activity.
     */
    public static void start2(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showChannels(ChannelBean channelsBean) {
        // On result code "1000" it replaces both article channel tables with the server data:
        // owner columns become ArticleItem rows and recommended columns become NewsItem rows, with
        // orderNum turned into a string. Then it broadcasts breakChannel=net. Deletion runs before
        // insertion, so an exception partway is only printed and leaves the tables partly filled.
        try {
            if ("1000".equals(channelsBean.getResultCode())) {
                AbstractDao<ArticleItem, ?> newsdaoi =
                        BaseApplication.getInstance().getDaoSession().getArticleItemDao();
                AbstractDao<NewsItem, ?> newsedaoI =
                        BaseApplication.getInstance().getDaoSession().getNewsItemDao();

                newsdaoi.deleteAll();
                newsedaoI.deleteAll();

                List<ChannelBean.DataBean.OwnerColumnsBean> ownerColListBeans =
                        channelsBean.getData().getOwnerColumns();
                List<ChannelBean.DataBean.RecommendColumnsBean> recommendColListBeans =
                        channelsBean.getData().getRecommendColumns();

                for (ChannelBean.DataBean.OwnerColumnsBean colListBean : ownerColListBeans) {
                    ArticleItem articleItem = new ArticleItem(null, colListBean.getId(),
                            colListBean.getName(), colListBean.getOrderNum() + "",
                            colListBean.getColumnType());
                    newsdaoi.insert(articleItem);
                }

                for (ChannelBean.DataBean.RecommendColumnsBean recommendColListBean :
                        recommendColListBeans) {
                    NewsItem recommendItem = new NewsItem(null, recommendColListBean.getId(),
                            recommendColListBean.getName(), recommendColListBean.getOrderNum() + "",
                            recommendColListBean.getColumnType());
                    newsedaoI.insert(recommendItem);
                }

                Intent myIntent = new Intent();
                myIntent.putExtra("breakChannel", "net");
                myIntent.setAction("cn.com.jt11.trafficnews.plugins.news.fragment.NewsHomeFragment");
                sendBroadcast(myIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure and message callbacks from the channel views are not handled.
     */
    @Override
    public void showFailureMessage2(String code) {
    }

    @Override
    public void showMessage(String model) {
    }

    @Override
    public void showErrorMessage2() {
    }

    @Override
    public void showChannels(VideoChannelBean channelsBean) {
        // Same pattern for video channels: on "1000", the video channel table is cleared and
        // refilled with id and name for each entry, then breakChannel=net is broadcast under the
        // video home action.
        try {
            if ("1000".equals(channelsBean.getResultCode())) {
                AbstractDao<SearchHistory, ?> VD =
                        BaseApplication.getInstance().getDaoSession().getUserVideoChannelDao();
                VD.deleteAll();
                for (VideoChannelBean.DataBean si : channelsBean.getData()) {
                    SearchHistory VDItem = new SearchHistory(null, si.getId(), si.getName());
                    VD.insert(VDItem);
                }

                Intent myIntent = new Intent();
                myIntent.putExtra("breakChannel", "net");
                myIntent.setAction("cn.com.jt11.trafficnews.plugins.video.fragment" +
                                           ".VideoHomeFragment");
                sendBroadcast(myIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
