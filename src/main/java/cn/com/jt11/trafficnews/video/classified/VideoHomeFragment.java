/*
 * Shows the video home screen, a tab strip bound to a ViewPager with one page per video channel.
 * Channels are read from the local channel DAO when the view is created, and two built-in channels
 * are used if nothing loads. A broadcast receiver reloads the same shared channels list and
 * rebuilds the tab views when it is told to. The receiver is registered in initViews, which
 * onCreateView calls, and unregistered in onDestroyView, so the two must stay paired. Visibility
 * changes post play or stop strings on the default EventBus and try to select the second tab.
 */
package cn.com.jt11.trafficnews.video.classified;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.model.SearchHistory;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.utils.AppConstants;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.plugins.search.MainActivity;
import cn.com.jt11.trafficnews.video.adapter.VideoChannelPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

/**
 * 视频频道界面
 */
public class VideoHomeFragment extends Fragment implements View.OnClickListener{

    private TabLayout tabLayout;
    private AutoRelativeLayout toolbar;
    private ViewPager viewPager;
    private View rootView;
    private VideoChannelPagerAdapter adapter;
    private ImageButton searchButton;

    /**
     * The single backing list handed to the pager adapter; the receiver clears and refills this
     * same instance, so the pager sees changes only after notifyDataSetChanged.
     */
    private List<SearchHistory> channels;

    /**
     * Runs from onCreateView after inflation, so rootView is already set; it fills channels, wires
     * the pager and tabs, and registers the receiver.
     */
    private void initViews() {

        searchButton = (ImageButton) rootView.findViewById(R.id.seach);
        searchButton.setOnClickListener(this);

        channels = new ArrayList<>();
        // A failure while reading the DAO is printed and leaves channels empty, which then falls
        // through to the defaults below.
        try {
            AbstractDao videoDao = BaseApplication.getInstance().getDaoSession().getUserVideoChannelDao();
            List<SearchHistory> videos = videoDao.loadAll();
            channels.addAll(videos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no stored channels, two fixed ones are added, so an empty table or a failed load
        // still gives two pages and a valid index 1.
        if (channels.size()==0){
            channels.add(new SearchHistory(null,"200001","关注"));
            channels.add(new SearchHistory(null,"200002","推荐"));
        }

        toolbar = (AutoRelativeLayout) rootView.findViewById(R.id.video_toolbar);
        // Sets the toolbar's top margin to the status bar height, so the toolbar starts below the
        // status bar.
        StatusBarUtils.setMargins(toolbar, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        tabLayout = (TabLayout) rootView.findViewById(R.id.video_home_fragment_tablayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.video_home_fragment_viewpager);
        // The adapter uses this fragment's child manager, since the pages are nested in this fragment.
        adapter = new VideoChannelPagerAdapter(getChildFragmentManager(), channels);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // The receiver fires only for broadcasts with this exact action string; it then reads the
        // breakChannel extra to decide what to do.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.jt11.trafficnews.plugins.video.fragment.VideoHomeFragment");
        getActivity().registerReceiver(breakReceiver, filter);


        // Replaces each tab's default view with the custom layout and labels it with the channel's
        // getTime value; index 1 is styled as the first chosen tab, with a visible indicator, 17sp
        // text and the main colour.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.news_home_tab_item);
            TextView item_text = (TextView) tabAt.getCustomView().findViewById(R.id.news_home_tab_text);
            item_text.setText(channels.get(i).getTime());

            if (i == 1) {
                tabAt.getCustomView().findViewById(R.id.news_home_tab_indicator).setVisibility(View.VISIBLE);
                item_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                item_text.setTextColor(getResources().getColor(R.color.main_color));
            }
        }

        // getTabAt(1) gives null when there are fewer than two tabs, so select throws; the
        // exception is caught and printed.
        try {
            if (tabLayout != null && tabLayout.getTabCount()>0) {
                tabLayout.getTabAt(1).select();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is added after the first selection, so that selection skips onTabSelected;
        // later selections use 18sp, not the 17sp set above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    TextView item_text = (TextView) tab.getCustomView().findViewById(R.id.news_home_tab_text);
                    item_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    item_text.setTextColor(getResources().getColor(R.color.main_color));
                    tab.getCustomView().findViewById(R.id.news_home_tab_indicator).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    TextView item_text = (TextView) tab.getCustomView().findViewById(R.id.news_home_tab_text);
                    item_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    item_text.setTextColor(getResources().getColor(R.color.color3));
                    tab.getCustomView().findViewById(R.id.news_home_tab_indicator).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.seach:
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("tabSelect", 1);
                getActivity().startActivity(intent);
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_home_fragment, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in initViews; the receiver is registered every time the view is
        // created, so it must be removed every time the view is destroyed.
        getActivity().unregisterReceiver(breakReceiver);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            try {
                if (tabLayout.getTabCount() > 0) {
                    tabLayout.getTabAt(1).select();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Subscribers get the plain string playVideo when the page becomes visible to the user
            // and stopVideo when it is hidden.
            EventBus.getDefault().post("playVideo");
        } else {
            EventBus.getDefault().post("stopVideo");
            AppConstants.isFirstLaunch = false;
        }
    }

    /**
     * 广播
     */
    private BroadcastReceiver breakReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the breakChannel values net and local act; any other value or a missing extra
            // does nothing. Both branches reload from the DAO without the built-in defaults, so an
            // empty table leaves no tabs.
            String type = intent.getStringExtra("breakChannel");
            if ("net".equals(type)) {
                // The net branch notifies the adapter once with the list emptied, so the pager
                // drops its pages, then notifies again after the reload.
                channels.clear();
                adapter.notifyDataSetChanged();


                try {
                    AbstractDao videoDao = BaseApplication.getInstance().getDaoSession().getUserVideoChannelDao();
                    List<SearchHistory> videos = videoDao.loadAll();
                    channels.addAll(videos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                adapter.notifyDataSetChanged();

                // The TabLayout is linked to the pager, so an adapter change rebuilds its tabs and
                // drops the custom views; each tab is therefore given its view and label again
                // here.
                for (int i = 0; i < adapter.getCount(); i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    tabAt.setCustomView(R.layout.news_home_tab_item);
                    TextView item_text = (TextView) tabAt.getCustomView().findViewById(R.id.news_home_tab_text);
                    item_text.setText(channels.get(i).getTime());

                    if (i == 1) {
                        tabAt.getCustomView().findViewById(R.id.news_home_tab_indicator).setVisibility(View.VISIBLE);
                        item_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                        item_text.setTextColor(getResources().getColor(R.color.main_color));
                    }
                }

                // Index 1 is selected again; with fewer than two tabs the exception is caught and
                // printed.
                try {
                    if (tabLayout.getTabCount()>0) {
                        tabLayout.getTabAt(1).select();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("local".equals(type)) {
                // The local branch differs from net only in logging a debug line and skipping the
                // first notify; the reload and tab rebuild that follow are the same.
                HttpLogger.d("走了？？？？？？？");
                channels.clear();

                try {
                    AbstractDao videoDao = BaseApplication.getInstance().getDaoSession().getUserVideoChannelDao();
                    List<SearchHistory> videos = videoDao.loadAll();
                    channels.addAll(videos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                adapter.notifyDataSetChanged();

                for (int i = 0; i < adapter.getCount(); i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    tabAt.setCustomView(R.layout.news_home_tab_item);
                    TextView item_text = (TextView) tabAt.getCustomView().findViewById(R.id.news_home_tab_text);
                    item_text.setText(channels.get(i).getTime());

                    if (i == 1) {
                        tabAt.getCustomView().findViewById(R.id.news_home_tab_indicator).setVisibility(View.VISIBLE);
                        item_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                        item_text.setTextColor(getResources().getColor(R.color.main_color));
                    }
                }

                try {
                    if (tabLayout.getTabCount()>0) {
                        tabLayout.getTabAt(1).select();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
