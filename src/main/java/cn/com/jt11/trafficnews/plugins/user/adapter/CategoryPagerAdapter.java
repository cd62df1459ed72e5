/*
 * Supplies a view pager with fragments for one category: position 0 yields a
 * UserPublishListFragment and any other position a HomePageNewsFragment, each built from the
 * category id given to the constructor, while getCount fixes the page count at one.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.jt11.trafficnews.plugins.news.ui.home.HomePageNewsFragment;
import cn.com.jt11.trafficnews.plugins.news.ui.home.UserPublishListFragment;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    private String categoryId;

    public CategoryPagerAdapter(FragmentManager fm, String categoryId) {
        super(fm);
        this.categoryId = categoryId;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return UserPublishListFragment.newInstance(categoryId);
        } else {
            return HomePageNewsFragment.newInstance(categoryId);
        }
    }

    @Override
    public int getCount() {
        return 1;
    }

}
