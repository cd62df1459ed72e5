/*
 * Backs a tabbed pager of following and fan lists: page 0 creates a FollowingFragment and every
 * later page a FansFragment, each given its own tab title, while the title list also sets the page
 * count and the tab labels. As a FragmentStatePagerAdapter it may drop pages scrolled away and
 * rebuild them through getItem.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jt11.trafficnews.follow.ui.FansFragment;
import cn.com.jt11.trafficnews.follow.ui.FollowingFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return FollowingFragment.newInstance(titles.get(position));
        } else {
            return FansFragment.newInstance(titles.get(position));
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
