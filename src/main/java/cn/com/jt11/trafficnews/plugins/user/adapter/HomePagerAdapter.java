/*
 * Supplies the two pages of a profile ViewPager: position 0 is a news list and every other
 * position is a video list. Both are created with the same channel string.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import cn.com.jt11.trafficnews.plugins.user.fragment.homepage.HomePageNewsFragment;
import cn.com.jt11.trafficnews.plugins.user.fragment.homepage.HomePageVideoFragment;

/**
 * 个人主页viewpager视图适配器
 */

public class HomePagerAdapter extends FragmentPagerAdapter {

    private String channel;

    public HomePagerAdapter(FragmentManager fm, String channel) {
        super(fm);
        this.channel = channel;
    }

    @Override
    public Fragment getItem(int position) {
        // getCount is 2, so position is always 0 or 1. FragmentPagerAdapter calls getItem only
        // when it holds no fragment for that position yet.
        if (position == 0)
            return HomePageNewsFragment.newInstance(channel);
        else
            return HomePageVideoFragment.newInstance(channel);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
