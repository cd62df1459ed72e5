/*
 * Shows the user's published content in two tabs, articles and videos, with a count in each tab
 * label. onCreate runs a set order: initTitles fills the parallel titles and counts lists,
 * initViews finds the views, initTabs adds one custom tab per title, and initViewPager attaches
 * the adapter. A tab listener and a page listener then keep the selected tab and the visible page
 * in step. The fragments report totals through onTotalCountChanged (articles, index 0) and
 * setTotalCount (videos, index 1). Each call rewrites one entry of counts and then redraws every
 * label.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.TabLayoutUtils;
import cn.com.jt11.trafficnews.home.userpublish.MinePublishListFragment;
import cn.com.jt11.trafficnews.home.userpublish.UserPublishVideoFragment;
import cn.com.jt11.trafficnews.plugins.user.adapter.PublishPagerAdapter;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The two listener interfaces let the fragments push their totals here so the tab labels can show
 * them.
 */
public class PublishActivity extends SlidingActivity implements MinePublishListFragment.OnPublishCountListener , UserPublishVideoFragment.TotalCountListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<String> titles;
    private List<String> counts;
    private PublishPagerAdapter pagerAdapter;

    /**
     * titles and counts are parallel lists indexed by tab position: 0 the articles ("文章",
     * onTotalCountChanged), 1 the videos ("视频", setTotalCount). Both must have an entry for every
     * tab, or the get() calls in initTabs and refreshTabTexts fail.
     */
    private void initTitles() {
        titles = new ArrayList<String>();
        String title1 = "文章";
        titles.add(title1);
        String title2 = "视频";
        titles.add(title2);

        counts = new ArrayList<String>();
        String count1 = "(0条)";
        counts.add(count1);
        String count2 = "(0条)";
        counts.add(count2);
    }

    private void initViews() {
        tabLayout = (TabLayout) findViewById(R.id.publish_tablayout);
        viewPager = (ViewPager) findViewById(R.id.publish_viewpager);
        // The padding change is queued on the view to run later on the UI thread rather than
        // during onCreate.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabPadding(tabLayout, 40, 40);
            }
        });
    }

    private void initViewPager() {
        pagerAdapter = new PublishPagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(pagerAdapter);
        // Swiping selects the matching tab. Together with the tab listener that sets the pager's
        // current item, the two stay mirrored.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for a position with no tab. The tabs and the adapter are
                // both built from titles, so their counts match.
                tabLayout.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTabs() {
        // Adds one tab per title, each with its own inflated label view holding a text and a
        // count.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(View.inflate(this, R.layout.homepage_tab_item, null)));
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Tab 0 starts highlighted to match the pager's first page; the other tabs keep the
            // layout's default colors.
            if (i == 0) {
                tab.getCustomView().setSelected(true);
            }
            TextView tabText = tab.getCustomView().findViewById(R.id.homepage_tab_item_text);
            TextView tabCount = tab.getCustomView().findViewById(R.id.homepage_tab_item_num);
            // These checks only guard against empty lists. If a list were non-empty but shorter
            // than the tab count, get(i) would throw.
            if (titles.size() != 0) {
                tabText.setText(titles.get(i));
            }
            if (counts.size() != 0) {
                tabCount.setText(counts.get(i));
            }

            if (i == 0) {
                tabText.setTextColor(getResources().getColor(R.color.main_color));
                tabCount.setTextColor(getResources().getColor(R.color.main_color));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);

        initTitles();

        initViews();

        initTabs();

        initViewPager();

        // A selected tab gets the main color and moves the pager to its position; an unselected
        // tab goes back to #333333 for the title and #666666 for the count.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabText = tab.getCustomView().findViewById(R.id.homepage_tab_item_text);
                TextView tabCount = tab.getCustomView().findViewById(R.id.homepage_tab_item_num);
                tabText.setTextColor(getResources().getColor(R.color.main_color));
                tabCount.setTextColor(getResources().getColor(R.color.main_color));
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabText = tab.getCustomView().findViewById(R.id.homepage_tab_item_text);
                TextView tabCount = tab.getCustomView().findViewById(R.id.homepage_tab_item_num);
                tabText.setTextColor(Color.parseColor("#333333"));
                tabCount.setTextColor(Color.parseColor("#666666"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setTotalCount(String count) {
        // For example, a count of "5" becomes "(5条)" in the video tab at index 1.
        counts.set(1, "(" + count + "条)");
        refreshTabTexts();
    }
    public void onfinish(View v){
        finish();
    }

    /**
     * Rewrites the text of every tab but leaves the colors alone, so the current selection
     * highlight is kept.
     */
    private void refreshTabTexts() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.homepage_tab_item_text);
            TextView tabCount = (TextView) tab.getCustomView().findViewById(R.id.homepage_tab_item_num);
            if (titles.size() != 0) {
                tabText.setText(titles.get(i));
            }
            if (counts.size() != 0) {
                tabCount.setText(counts.get(i));
            }
        }
    }

    @Override
    public void onTotalCountChanged(String count) {
        // Index 0 is the article tab. For example, "12" shows as "(12条)".
        counts.set(0, "("+count+"条)");
        refreshTabTexts();
    }
}
