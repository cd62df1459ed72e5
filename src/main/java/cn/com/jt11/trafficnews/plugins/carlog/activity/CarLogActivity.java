/*
 * Hosts a two-page screen for writing a car log and viewing its history, with one tab layout of
 * custom tab views and a ViewPager backed by two fragments. Page swipes select the matching tab,
 * and tab taps move the pager. The tab listener recolours the label and shows or hides the
 * indicator view. The string "true" is posted on the default EventBus on create and restart, and
 * "false" on stop.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.CarLogBinding;
import cn.com.jt11.trafficnews.home.adapter.TabPagerAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.fragment.CarLogRecordFragment;
import cn.com.jt11.trafficnews.plugins.carlog.fragment.CarLogWriteFragment;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 行车日志填写
 */
public class CarLogActivity extends MainBaseActivity {

    private CarLogBinding binding;
    /**
     * Tab labels; index i must match fragment index i, because updateTabStyles reads mTitle.get(i)
     * for every tab.
     */
    private List<String> mTitle;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_log);
        setupViews();
    }

    private void setupViews() {

        EventBus.getDefault().post("true");
        mTitle = new ArrayList<>();
        fragments = new ArrayList<>();
        mTitle.add("填写行车日志");
        mTitle.add("历史记录");
        fragments.add(0, new CarLogWriteFragment());
        fragments.add(1, new CarLogRecordFragment());
        // Both tabs inflate the same item layout; their text and colours are filled in afterwards
        // by updateTabStyles and the tab listener.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(View.inflate(this, R.layout.car_log_tab_item, null)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(View.inflate(this, R.layout.car_log_tab_item, null)));
        // TabLayout selects the first added tab before the selection listener below exists, so its
        // selected style is applied here by hand; without this, tab 0 starts unstyled.
        updateTabStyles(0);
        // A limit equal to the page count (2) keeps both fragments alive when switching, so
        // neither page is rebuilt.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab row in step with swipes; selecting the tab then calls
                // setCurrentItem with the page that is already shown, so the pager does not move
                // again.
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
                TextView textView = tab.getCustomView().findViewById(R.id.textView);
                textView.setTextColor(getResources().getColor(R.color.main2_color));
                view.setVisibility(View.VISIBLE);
                // Drives the pager when a tab is tapped.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView().findViewById(R.id.view);
                TextView textView = tab.getCustomView().findViewById(R.id.textView);
                // The unselected style mirrors the selected one: label colour color8 and the
                // indicator hidden but still taking space.
                textView.setTextColor(getResources().getColor(R.color.color8));
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sets every tab's label from mTitle and tags each tab's parent view with its index. Only the
     * tab at position gets the selected colour and a visible indicator; the others keep the layout
     * defaults.
     */
    private void updateTabStyles(int position) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            ((View) tab.getCustomView().getParent()).setTag(i);
            TextView textView = tab.getCustomView().findViewById(R.id.textView);
            textView.setText(mTitle.get(i));
            View view = tab.getCustomView().findViewById(R.id.view);
            if (i == position) {
                tab.getCustomView().setSelected(true);
                textView.setTextColor(getResources().getColor(R.color.main2_color));
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        EventBus.getDefault().post("true");
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().post("false");
    }

    /**
     * Any view routed here closes the screen, whatever its id.
     */
    public void onClick(View view) {
        finish();
    }
}
