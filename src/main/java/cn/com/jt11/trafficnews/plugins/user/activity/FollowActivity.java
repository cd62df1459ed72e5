/*
 * Hosts a two-tab pager of "关注的人" and "粉丝", with the tabs linked to the pager. The "follwtype"
 * intent extra picks which tab starts selected.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.adapter.TabPagerAdapter;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends SlidingActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int followType; //请求过来时判断跳转的是关注还是粉丝界面  0关注  1粉丝
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        initViews();
    }

    private void initViews() {
        // Missing extra means 0. The value is used directly as a tab index, so it must be 0 or 1,
        // the two tabs added below.
        followType = getIntent().getIntExtra("follwtype", 0);

        tabLayout = (TabLayout) findViewById(R.id.user_follow_tablayout);
        viewPager = (ViewPager) findViewById(R.id.user_follow_viewpager);
        titles = new ArrayList<>();
        titles.add("关注的人");
        titles.add("粉丝");
        // The adapter gets the titles list; setupWithViewPager then builds the tabs from the
        // adapter's pages.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles));
//      设置关联  根据viewpager截取关键字和下标设置标题
        tabLayout.setupWithViewPager(viewPager);
        // Must run after setupWithViewPager, because before that call the tab layout has no tabs
        // to select.
        tabLayout.getTabAt(followType).select();
    }


    /**
     * The View parameter gives this the form Android needs for an android:onClick handler declared
     * in layout XML.
     */
    public void onfinish(View view) {
        finish();
    }
}
