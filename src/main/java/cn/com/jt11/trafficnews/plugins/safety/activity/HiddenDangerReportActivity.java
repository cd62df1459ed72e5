/*
 * Shows a two-tab pager for hidden-danger reporting: the first tab holds the add-report fragment
 * and the second holds the report-record fragment. onCreate binds the layout, registers the
 * activity on the default EventBus, then builds the tabs and pager in initViews. onDestroy
 * unregisters to balance that registration. Tab selection and page selection drive each other, so
 * tapping a tab or swiping lands on the same page. An "addHiddenSubmit" string event switches to
 * the record tab, and activity results are passed on to the add fragment.
 */
package cn.com.jt11.trafficnews.plugins.safety.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.HiddenDangerReportBinding;
import cn.com.jt11.trafficnews.home.adapter.TabPagerAdapter;
import cn.com.jt11.trafficnews.hiddendanger.report.HiddenDangerReportAddFragment;
import cn.com.jt11.trafficnews.hiddendanger.report.HiddenDangerReportRecordFragment;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HiddenDangerReportActivity extends MainBaseActivity {

    private HiddenDangerReportBinding binding;
    private List<String> mTabTitles;
    private List<Fragment> mFragments;

    /**
     * Kept apart from mFragments so onActivityResult can forward results to it; initViews creates
     * it, so it is non-null once onCreate has run.
     */
    private HiddenDangerReportAddFragment reportFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hidden_danger_report);
        EventBus.getDefault().register(this);


        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {

        // Posted after registration in onCreate, so cutover also receives this "true" string and
        // ignores it, because it only reacts to "addHiddenSubmit".
        EventBus.getDefault().post("true");

        mTabTitles = new ArrayList<>();
        mFragments = new ArrayList<>();

        mTabTitles.add("隐患上报");
        mTabTitles.add("上报记录");

        reportFragment = new HiddenDangerReportAddFragment();

        mFragments.add(0, reportFragment);
        mFragments.add(1,new HiddenDangerReportRecordFragment());

        // Both tabs inflate the same item layout; updateTabs later fills in the title from the
        // matching index of mTabTitles.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(View.inflate(this, R.layout.car_log_tab_item, null)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(View.inflate(this, R.layout.car_log_tab_item, null)));
        // TabLayout selects the first added tab before the selection listener below is attached,
        // so tab 0's highlighted style has to be applied by hand here.
        updateTabs(0);

        // A limit equal to the fragment count (2) keeps both pages alive while the other one is
        // shown.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), mFragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes into the tab strip; the tab listener then calls setCurrentItem
                // with the page that is already shown.
                binding.tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View select_view = tab.getCustomView().findViewById(R.id.view);
                TextView title = tab.getCustomView().findViewById(R.id.textView);
                // Selected style is a main2_color title and a visible indicator view;
                // onTabUnselected reverts to color8 and INVISIBLE.
                title.setTextColor(getResources().getColor(R.color.main2_color));
                select_view.setVisibility(View.VISIBLE);
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View select_view = tab.getCustomView().findViewById(R.id.view);
                TextView title = tab.getCustomView().findViewById(R.id.textView);
                title.setTextColor(getResources().getColor(R.color.color8));
                select_view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * 更新Tab
     */
    private void updateTabs(int position) {

        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // The tab's container view is tagged with its index, 0 or 1.
            View tabChild = (View) tab.getCustomView().getParent();
            tabChild.setTag(i);
            TextView title = tab.getCustomView().findViewById(R.id.textView);
            title.setText(mTabTitles.get(i));
            View select_view = tab.getCustomView().findViewById(R.id.view);
            // Only the tab at position is styled as selected; the others keep the item layout's
            // default look.
            if (i == position) {
                tab.getCustomView().setSelected(true);
                title.setTextColor(getResources().getColor(R.color.main2_color));
                select_view.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 关闭
     */
    public void onClick(View view) {
        // Closes the screen whichever view was clicked.
        finish();
    }


    @Subscribe
    public void cutover(String type) {
        // Selecting tab 1 goes through the tab listener, which also moves the pager to the record
        // page; with EventBus's default thread mode this runs on the posting thread.
        if ("addHiddenSubmit".equals(type)) {
            binding.tabLayout.getTabAt(1).select();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the add-report fragment after the base handling, whatever its
        // request code.
        reportFragment.onActivityResult(requestCode, resultCode, data);

    }
}
