/*
 * Supplies a ViewPager with pages taken from a caller-owned list of fragments. Returning
 * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so changes to the list
 * show up.
 */
package cn.com.jt11.trafficnews.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, but getItem has no such guard.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Each page is reported as gone, so the pager recreates its fragment instead of reusing
        // it.
        return POSITION_NONE;
    }
}
