/*
 * Builds the video home screen: a tab strip and pager with one page per Menu row in the local
 * database, plus a search button. initViews runs inside onCreateView and sets up the widgets that
 * setUserVisibleHint later uses. The tab at index 1 is selected and styled on creation, and it is
 * selected again each time the fragment becomes visible. A listener restyles tabs when the
 * selection changes, and the search button opens an activity in another RePlugin plugin.
 */
package cn.com.jt11.trafficnews.plugins.video.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.model.Menu;
import cn.com.jt11.trafficnews.plugins.video.adapter.VideoChannelPagerAdapter;
import cn.jzvd.Jzvd;

import com.qihoo360.replugin.RePlugin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoHomeFragment extends Fragment implements View.OnClickListener {

    private ImageButton searchButton;
    private TabLayout tabLayout;
    private View rootView;
    private ViewPager viewPager;
    private VideoChannelPagerAdapter adapter;
    /**
     * The single list given to the pager adapter and read by tab position in the title loop.
     */
    private List<Menu> channels;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_home_fragment, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        // onClick matches on this same id, so a rename has to change both places together.
        searchButton = (ImageButton) rootView.findViewById(R.id.seach);
        searchButton.setOnClickListener(this);
        channels = new ArrayList<>();
        // greenDAO loadAll reads every Menu row at once, on the calling thread. The rows are
        // copied into channels before the adapter is built.
        List<Menu> list = BaseApplication.getInstance().getDaoSession().getMenuDao().loadAll();
        channels.addAll(list);
        tabLayout = (TabLayout) rootView.findViewById(R.id.video_home_fragment_tablayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.video_home_fragment_viewpager);
        // Uses this fragment's child manager, since the pages are nested in this fragment.
        adapter = new VideoChannelPagerAdapter(getChildFragmentManager(), channels);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Each page gets a custom tab view whose text comes from getMenuUrl of the Menu at the
        // same index. This assumes the adapter reports no more pages than channels holds.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.news_home_tab_item);
            TextView title = (TextView) tab.getCustomView().findViewById(R.id.news_home_tab_text);
            title.setText(channels.get(i).getMenuUrl());
            // Index 1 is styled by hand at 17sp because the selection listener is added only after
            // select() below and never sees this first selection. Later selected tabs use 18sp and
            // unselected tabs 16sp.
            if (i == 1) {
                tab.getCustomView().findViewById(R.id.news_home_tab_indicator).setVisibility(View.VISIBLE);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                title.setTextColor(Color.parseColor("#12DEC3"));
            }
        }
        // getTabAt returns null when fewer than two tabs exist, so this needs at least two Menu
        // rows.
        tabLayout.getTabAt(1).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any exception, such as a tab with no custom view, is printed and swallowed, and
                // that tab keeps its old look.
                try {
                    TextView title = (TextView) tab.getCustomView().findViewById(R.id.news_home_tab_text);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    title.setTextColor(Color.parseColor("#12DEC3"));
                    tab.getCustomView().findViewById(R.id.news_home_tab_indicator).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    TextView title = (TextView) tab.getCustomView().findViewById(R.id.news_home_tab_text);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    title.setTextColor(getResources().getColor(R.color.color3));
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

    /**
     * Every time the fragment becomes visible, it returns to tab 1 and posts "playVideo" on
     * EventBus. When it is hidden, Jzvd.releaseAllVideos() runs. This relies on tabLayout being set in initViews.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so that getUserVisibleHint in the later check already holds the new
        // value, which makes that check equal to !isVisibleToUser.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tabLayout.getTabAt(1).select();
            EventBus.getDefault().post("playVideo");
        }
        if (!getUserVisibleHint()) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.seach) {
            Intent intent = new Intent();
            // The search activity receives tabSelect set to 1 as an int extra.
            intent.putExtra("tabSelect", 1);
            // RePlugin finds the activity by plugin name plus full class name rather than by a
            // Class reference.
            RePlugin.startActivity(getActivity(), intent, "cn.com.jt11.trafficnews.search", "cn.com.jt11.trafficnews.search.MainActivity");
        }
    }
}
