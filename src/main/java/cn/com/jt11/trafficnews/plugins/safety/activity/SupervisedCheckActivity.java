/*
 * Hosts two pages, SupervisedCheckAddFragment and SupervisedCheckRecordFragment, in a ViewPager
 * under a TabLayout and keeps the two in step. initTabs builds the titles, fragments and custom
 * tab views. Two listeners mirror each other: a page change selects its tab, and selecting a tab
 * restyles it and moves the pager. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy. A String event switches to the record tab, a String[] event switches
 * back to the add tab, and every activity result is passed to the add fragment.
 */
package cn.com.jt11.trafficnews.plugins.safety.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.SupervisedCheckActivityBinding;
import cn.com.jt11.trafficnews.home.adapter.TabPagerAdapter;
import cn.com.jt11.trafficnews.hiddendanger.report.SupervisedCheckAddFragment;
import cn.com.jt11.trafficnews.hiddendanger.report.SupervisedCheckRecordFragment;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.google.android.material.tabs.TabLayout;


import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SupervisedCheckActivity extends MainBaseActivity {
    private SupervisedCheckActivityBinding binding;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    /**
     * Kept separately from the fragments list so onActivityResult can reach it.
     */
    private SupervisedCheckAddFragment reportFragment;

    /**
     * 初始化选项卡
     */
    private void initTabs() {
        // Posts "true" to String subscribers, including this activity's cutover, since onCreate
        // registers before calling initTabs; cutover ignores it.
        EventBus.getDefault().post("true");
        tabTitles = new ArrayList<>();
        tabTitles.add("隐患上报");
        tabTitles.add("上报记录");
        fragments = new ArrayList<>();
        reportFragment = new SupervisedCheckAddFragment();
        // Fragment order must match tabTitles and tab order: index 0 is the add fragment and index
        // 1 the record fragment, and cutover and editData select tabs by these indices.
        fragments.add(0, reportFragment);
        fragments.add(1, new SupervisedCheckRecordFragment());
        // Both tabs inflate the same layout; their text is filled from tabTitles in
        // updateTabStyles, so the titles must be added before that call.
        View tabView1 = View.inflate(this, R.layout.car_log_tab_item, null);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView1));
        View tabView2 = View.inflate(this, R.layout.car_log_tab_item, null);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView2));
        // Tab 0 is styled directly because the selection listener is attached only later and
        // cannot react to the initial tab.
        updateTabStyles(0);
        // Keeps both pages alive off screen, so neither is torn down while the other is shown.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager selects the matching tab, whose listener then applies the
                // highlight.
                binding.tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView().findViewById(R.id.view);
                TextView tx = tab.getCustomView().findViewById(R.id.textView);
                tx.setTextColor(getResources().getColor(R.color.main2_color));
                view.setVisibility(View.VISIBLE);
                // Tab taps move the pager; together with onPageSelected this keeps tabs and pages
                // in step in either direction.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts the text colour and hides the indicator, so only the selected tab stays
                // highlighted.
                View view = tab.getCustomView().findViewById(R.id.view);
                TextView tx = tab.getCustomView().findViewById(R.id.textView);
                tx.setTextColor(getResources().getColor(R.color.color8));
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fills each tab's title from tabTitles by index and highlights only the tab at position; the
     * others keep their layout defaults. It also tags each tab's parent view with its index.
     */
    private void updateTabStyles(int position) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            //设置标记
            ((View) tab.getCustomView().getParent()).setTag(i);
            //设置属性
            TextView textView = tab.getCustomView().findViewById(R.id.textView);
            textView.setText(tabTitles.get(i));
            View view = tab.getCustomView().findViewById(R.id.view);
            if (i == position) {
                tab.getCustomView().setSelected(true);
                textView.setTextColor(getResources().getColor(R.color.main2_color));
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    //进入指定选项卡
    @Subscribe
    public void cutover(String code) {
        if ("addSupervisedSubmit".equals(code)) {
            // Selects the record tab at index 1; SupervisedCheckDetailActivity posts this code
            // after a successful delete.
            binding.tabLayout.getTabAt(1).select();
        }
    }

    //进入指定选项卡
    @Subscribe
    public void editData(String[] code) {
        // Only element 0 is compared, and a match returns to the add tab at index 0.
        if (code[0].equals("editSupervisedSubmit")) {
            binding.tabLayout.getTabAt(0).select();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the add fragment, whatever the request code.
        reportFragment.onActivityResult(requestCode, resultCode, data);
    }


    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_supervised_check);
        // Registered before initTabs, which posts an event itself, and released in onDestroy.
        EventBus.getDefault().register(this);
        initTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
