/*
 * Shows a user's profile page for the user id passed in the starting intent, with a single article
 * tab whose count label changes through onTotalCountChanged. onCreate sets up the views, the
 * titles, the tab view and the pager, in that order, then requests the profile info. The response
 * arrives in showHomePage, which fills the header and styles the follow button from attentionFlag.
 * When the intent type is "0" the button opens UserInformationActivity; otherwise it flips the
 * follow state on screen and posts the change. A user who is not logged in is sent to
 * PasswordActivity instead. The profile is requested again on every restart, so edits made
 * elsewhere appear on return.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.TabLayoutUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.userfollow.FollowUserPresenter;
import cn.com.jt11.trafficnews.modules.core.mvp.presenter.homepage.HomePageRequest;
import cn.com.jt11.trafficnews.views.userfollow.FollowCountView;
import cn.com.jt11.trafficnews.module.user.mvp.view.homepage.HomePageView;
import cn.com.jt11.trafficnews.plugins.news.ui.home.HomePageNewsFragment;
import cn.com.jt11.trafficnews.plugins.news.ui.home.UserPublishListFragment;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.user.adapter.CategoryPagerAdapter;
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageBean;
import cn.com.jt11.trafficnews.view.SlidingActivity;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户主页
 */
public class HomePageActivity extends SlidingActivity implements FollowCountView, View.OnClickListener, HomePageView, UserPublishListFragment.OnTotalCountListener, HomePageNewsFragment.OnTotalCountListener {
    private ImageView headImage;
    private TextView nameText;
    private TextView followNumText;
    private TextView fansNumText;
    private TextView introText;
    private TextView followButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * tabTitles and tabCounts are indexed by tab position, and refreshTabTitles writes them into
     * the tab views.
     */
    private List<String> tabTitles;
    private List<String> tabCounts;
    private ImageView vipIcon;
    /**
     * "0" means not following. It is set from the server response and flipped on each follow
     * button tap before the request is sent.
     */
    private String attentionFlag;
    /**
     * The launching intent, read for the profile's userId and for type.
     */
    private Intent intent;
    private CategoryPagerAdapter pagerAdapter;
    private AutoRelativeLayout headerLayout;
    private SharedPrefs prefs;
    private Toolbar toolbar;


    /**
     * tabLayout标题
     */
    private void initTitles() {
        // One title and one count, matching the single tab that initTabs adds.
        tabTitles = new ArrayList<>();
        tabTitles.add("文章");
        tabCounts = new ArrayList<>();
        tabCounts.add("(0条)");
    }

    private void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", intent.getStringExtra("userId"));
        // The response is delivered to this activity as the HomePageView, in showHomePage or
        // showError.
        new HomePageRequest(this).load(SharedPrefs.apiUrl + "/uc/user/getUserIndexInfo", params);
    }

    private void initViews() {
        prefs = SharedPrefs.getInstance();
        intent = getIntent();
        toolbar = findViewById(R.id.toolbar);
        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        StatusBarUtils.setMargins(toolbar, 0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        tabLayout = findViewById(R.id.home_page_tablayout);
        viewPager = findViewById(R.id.home_page_viewpager);
        headImage = findViewById(R.id.home_page_top_user_head);
        nameText = findViewById(R.id.home_page_top_user_name);
        followNumText = findViewById(R.id.home_page_top_follow_num);
        fansNumText = findViewById(R.id.home_page_top_fans_num);
        introText = findViewById(R.id.home_page_top_introduction);
        vipIcon = findViewById(R.id.home_page_user_v);
        followButton = findViewById(R.id.home_page_top_follow);
        // Type "0" labels the button for editing; any other value labels it for following until
        // showHomePage sets the real state.
        if ("0".equals(intent.getStringExtra("type"))) {
            followButton.setText("编辑");
        } else {
            followButton.setText("+关注");
        }
        headerLayout = findViewById(R.id.onfinish);
        headerLayout.setOnClickListener(this);
        followButton.setOnClickListener(this);
        // Posted so the padding is applied after onCreate has added the tab in initTabs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabPadding(tabLayout, 40, 40);
            }
        });
    }

    private void initViewPager() {
        // The pages are built for the user whose profile is shown.
        pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), intent.getStringExtra("userId"));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab selection in step with pager swipes; selecting a tab in turn moves
                // the pager, as onTabSelected does.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabs() {
        // Adds the only tab with a custom view; the loop then marks tab 0 as selected and colours
        // it in the main colour.
        tabLayout.addTab(tabLayout.newTab().setCustomView(View.inflate(this, R.layout.homepage_tab_item, null)));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (i == 0) {
                tab.getCustomView().setSelected(true);
            }
            TextView titleText = tab.getCustomView().findViewById(R.id.homepage_tab_item_text);
            TextView countText = tab.getCustomView().findViewById(R.id.homepage_tab_item_num);
            titleText.setText(tabTitles.get(i));
            countText.setText("(0条)");
            if (i == 0) {
                titleText.setTextColor(getResources().getColor(R.color.main_color));
                countText.setTextColor(getResources().getColor(R.color.main_color));
            }
        }

        // The selected tab uses the main colour for both labels; an unselected tab uses #333333
        // for the title and #666666 for the count.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView titleText = tab.getCustomView().findViewById(R.id.homepage_tab_item_text);
                TextView countText = tab.getCustomView().findViewById(R.id.homepage_tab_item_num);
                titleText.setTextColor(getResources().getColor(R.color.main_color));
                countText.setTextColor(getResources().getColor(R.color.main_color));
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView titleText = tab.getCustomView().findViewById(R.id.homepage_tab_item_text);
                TextView countText = tab.getCustomView().findViewById(R.id.homepage_tab_item_num);
                titleText.setTextColor(Color.parseColor("#333333"));
                countText.setTextColor(Color.parseColor("#666666"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Rewrites every tab's labels from the two lists by index; a list that is empty leaves its
     * label unchanged.
     */
    private void refreshTabTitles() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView titleText = tab.getCustomView().findViewById(R.id.homepage_tab_item_text);
            TextView countText = tab.getCustomView().findViewById(R.id.homepage_tab_item_num);
            if (tabTitles.size() != 0) {
                titleText.setText(tabTitles.get(i));
            }
            if (tabCounts.size() != 0) {
                countText.setText(tabCounts.get(i));
            }
        }
    }

    @Override
    public void onTotalCountChanged(String totalCount) {
        // For example, totalCount "12" sets the first tab's count to "(12条)".
        tabCounts.set(0, "(" + totalCount + "条)");
        refreshTabTitles();
    }

    public void onCommentCountChanged(String totalCount) {
        tabCounts.set(1, "(" + totalCount + "条)");
        refreshTabTitles();
    }

    @Override
    public void showHomePage(HomePageBean homePageBean) {
        // Only result code "1000" with non-null data updates the header; any other response leaves
        // it unchanged.
        if ("1000".equals(homePageBean.getResultCode())) {
            if (homePageBean.getData() != null) {
                followButton.setVisibility(View.VISIBLE);
                attentionFlag = homePageBean.getData().getAttentionFlag();
                nameText.setText(homePageBean.getData().getNickName());
                followNumText.setText("关注   " + homePageBean.getData().getAttentionNum());
                fansNumText.setText("粉丝   " + homePageBean.getData().getFansNum());
                introText.setText(homePageBean.getData().getUserDesc());
                // Rank code "1002" shows the badge icon; any other code hides it.
                if ("1002".equals(homePageBean.getData().getRankCode())) {
                    vipIcon.setVisibility(View.VISIBLE);
                } else {
                    vipIcon.setVisibility(View.GONE);
                }
                // An empty head image string shows the default head. Otherwise Glide loads the
                // image and falls back to the default if loading fails.
                if ("".equals(homePageBean.getData().getHeadImg())) {
                    headImage.setImageResource(R.drawable.user_default_head);
                } else {
                    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                            .error(R.drawable.user_default_head);
                    Glide.with(this).load(homePageBean.getData().getHeadImg()).apply(requestOptions).into(headImage);
                }
                // Follow styling is applied only when the button is not the edit button for type
                // "0".
                if (!"0".equals(intent.getStringExtra("type"))) {
                    if ("0".equals(attentionFlag)) {
                        followButton.setText("+关注");
                        followButton.setTextColor(Color.parseColor("#FF8129"));
                        followButton.setBackgroundResource(R.drawable.follow);
                    } else {
                        followButton.setText("已关注");
                        followButton.setBackgroundResource(R.drawable.follow_y);
                        followButton.setTextColor(Color.parseColor("#999999"));
                    }
                }
            }
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onFollowStateChanged(FollowBean followBean, int flag) {
        // attentionFlag was already flipped before the request, so "0" here means an unfollow was
        // sent and succeeded.
        if ("1000".equals(followBean.getResultCode())) {
            if ("0".equals(attentionFlag)) {
                ToastUtils.showShort("取消关注");
            } else {
                ToastUtils.showShort("已关注");
            }
        }
    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void showFollowErrorMessage() {

    }

    @Override
    public void showFollowFailureMessage(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one used when opening UserInformationActivity from the edit
        // button.
        if (requestCode == 2) {
            initTitles();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onfinish:
                finish();
                break;
            case R.id.home_page_top_follow:
                if (prefs.getIntOrMinusOne("islogin") == 1) {
                    if ("0".equals(intent.getStringExtra("type"))) {
                        // This local intent hides the intent field only inside this branch.
                        Intent intent = new Intent(HomePageActivity.this, UserInformationActivity.class);
                        HomePageActivity.this.startActivityForResult(intent, 2);
                    } else {
                        //关注
                        Map<String, String> params = new HashMap<>();
                        params.put("clientId", SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
                        params.put("befocusId", intent.getStringExtra("userId"));
                        // The button and flag change before the request is sent. For example, flag
                        // "0" sends followEvent "1", shows "已关注" and sets the flag to "1".
                        if ("0".equals(attentionFlag)) {
                            params.put("followEvent", "1");
                            followButton.setText("已关注");
                            followButton.setBackgroundResource(R.drawable.follow_y);
                            followButton.setTextColor(Color.parseColor("#999999"));
                            attentionFlag = "1";
                        } else {
                            params.put("followEvent", "0");
                            followButton.setText("+关注");
                            followButton.setTextColor(Color.parseColor("#FF8129"));
                            followButton.setBackgroundResource(R.drawable.follow);
                            attentionFlag = "0";
                        }
                        new FollowUserPresenter(HomePageActivity.this).loadFollowData(SharedPrefs.apiUrl + "/v1/cms/attentionInfo/updateFollow", params, 0);
                    }
                } else {
                    startActivity(new Intent(HomePageActivity.this, PasswordActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        initViews();
        initTitles();
        initTabs();
        initViewPager();
        loadUserInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the video player takes the back key, the key is not passed on and the page stays
        // open.
        if (keyCode == KeyEvent.KEYCODE_BACK && Jzvd.backPress()) {
            Jzvd.backPress();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the profile again so changes made in another screen, such as the user
        // information editor, show when returning.
        loadUserInfo();
    }
}
