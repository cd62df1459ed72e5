/*
 * Builds the car log screen: a toolbar pushed below the status bar, two tabs with custom views,
 * and a ViewPager holding the write-log and history fragments. onCreateView binds the views and
 * calls initViews, which fills titles and fragments in matching order, adds the tabs, styles the
 * first one as selected, and links pager and tabs in both directions. Each visibility-hint change
 * is logged and posted on the default EventBus as the string "true" or "false".
 */
package cn.com.jt11.trafficnews.plugins.carlog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseFragment;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.home.adapter.TabPagerAdapter;
import cn.com.jt11.trafficnews.plugins.carlog.fragment.CarLogRecordFragment;
import cn.com.jt11.trafficnews.plugins.carlog.fragment.CarLogWriteFragment;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarLogFragment extends BaseFragment {

    @BindView(R.id.car_log_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.car_log_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.car_log_viewpager)
    ViewPager mViewpager;
    private Unbinder unbinder;
    private List<String> titles;
    private List<Fragment> fragments;

    private void initViews() {
        // The top margin is set to the status bar height so the toolbar is not drawn under the
        // status bar.
        StatusBarUtils.setMargins(mToolbar, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("填写行车日志");
        titles.add("历史记录");
        // The index order here must match titles: tab 0 shows titles[0] and pages to fragments[0],
        // and tab 1 works the same way.
        fragments.add(0, new CarLogWriteFragment());
        fragments.add(1, new CarLogRecordFragment());
        // Each tab gets its own inflated copy of the same layout; updateTabs fills in the text
        // later.
        mTablayout.addTab(mTablayout.newTab().setCustomView(View.inflate(getActivity(), R.layout.car_log_tab_item, null)));
        mTablayout.addTab(mTablayout.newTab().setCustomView(View.inflate(getActivity(), R.layout.car_log_tab_item, null)));
        // This runs before the tab listener is added, so the first tab's selected styling is
        // applied directly here instead of through onTabSelected.
        updateTabs(0);

        // With two fragments the limit is 2, which keeps both pages alive, so switching tabs never
        // destroys the write form.
        mViewpager.setOffscreenPageLimit(fragments.size());
        mViewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping selects the matching tab, which fires onTabSelected; that styles the tab
                // and sets the pager to the page it already shows.
                mTablayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // R.id.view is the indicator under the title; it and the text colour are switched
                // between the selected and unselected look.
                View view = tab.getCustomView().findViewById(R.id.view);
                TextView tv = tab.getCustomView().findViewById(R.id.textView);
                tv.setTextColor(getResources().getColor(R.color.main2_color));
                view.setVisibility(View.VISIBLE);
                //记录位置
                mViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView().findViewById(R.id.view);
                TextView tv = tab.getCustomView().findViewById(R.id.textView);
                // Unselected tabs go back to color8 text with their indicator hidden but still
                // taking up space.
                tv.setTextColor(getResources().getColor(R.color.color8));
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void updateTabs(int position) {

        // Every tab gets its title, but only the tab at position gets the selected style; the
        // others keep their layout's default look.
        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTablayout.getTabAt(i);
            View parent = (View) tab.getCustomView().getParent();
            // Tags each tab's container view with its index.
            parent.setTag(i);
            TextView tv = tab.getCustomView().findViewById(R.id.textView);
            tv.setText(titles.get(i));
            View view = tab.getCustomView().findViewById(R.id.view);
            if (i == position) {
                tab.getCustomView().setSelected(true);
                tv.setTextColor(getResources().getColor(R.color.main2_color));
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_log_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which always runs before onDestroyView for the same
        // view.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        HttpLogger.d("是啥：：：：：：" + isVisibleToUser);
        // Concatenating with an empty string turns the boolean into "true" or "false", so
        // subscribers receive a String event.
        EventBus.getDefault().post("" + isVisibleToUser);
    }
}
