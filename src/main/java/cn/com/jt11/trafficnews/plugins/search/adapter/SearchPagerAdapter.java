/*
 * Supplies the four search result tabs. It creates a fragment for each page from the same keyword
 * and gives each page a title in the same order.
 */
package cn.com.jt11.trafficnews.plugins.search.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jt11.trafficnews.plugins.search.fragment.LibraryListFragment;
import cn.com.jt11.trafficnews.plugins.search.fragment.PublicClassFragment2;
import cn.com.jt11.trafficnews.plugins.search.fragment.SearchNewsFragment;
import cn.com.jt11.trafficnews.plugins.search.fragment.UserSearchFragment;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Passed to every fragment that getItem creates; there is no setter, so a different keyword
     * needs a new adapter.
     */
    private String keyword;

    public SearchPagerAdapter(FragmentManager fm, String keyword) {
        super(fm);
        this.keyword = keyword;
    }

    /**
     * Positions 0 to 3 map to news, library, public class and user results. Any other index
     * returns null, which getCount avoids by reporting four pages.
     */
    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            return SearchNewsFragment.newInstance(keyword);
        } else if (position == 1) {
            return LibraryListFragment.newInstance(keyword);
        } else if (position == 2) {
            return PublicClassFragment2.newInstance(keyword);
        } else if (position == 3) {
            return UserSearchFragment.newInstance(keyword);
        }
        return null;
    }

    @Override
    public int getCount() {

        return 4;
    }

    /**
     * Titles follow the same order as getItem; every position above 2 falls through to the last
     * title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "头条";
        } else if (position == 1) {
            return "文库";
        } else if (position == 2) {
            return "公开课";
        }
        return "用户";
    }
}
