/*
 * Supplies one fragment per tab title. The title 文章 gets a MinePublishListFragment, and every
 * other title gets a UserPublishVideoFragment, each created with its own title. The tab count is
 * the size of the titles list.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import androidx.fragment.app.Fragment;

import cn.com.jt11.trafficnews.home.userpublish.MinePublishListFragment;
import cn.com.jt11.trafficnews.home.userpublish.UserPublishVideoFragment;

import java.util.List;

/**
 * @name tab Adapter
 */
public class PublishPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * 标题集合
     */
    private List<String> titles;

    public PublishPagerAdapter(androidx.fragment.app.FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // An exact string match. A null title at this position throws NullPointerException.
        if (titles.get(position).equals("文章")) {
            // 文章
            return MinePublishListFragment.newInstance(titles.get(position));
        }
        return UserPublishVideoFragment.newInstance(titles.get(position));
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
