/*
 * Supplies one fragment per channel entry to a ViewPager. Three fixed ids get their own fragment
 * types, and every other entry gets a ChannelNewsFragment that carries the id. Each ArticleItem's
 * title field holds the channel id, and its cover field holds the tab label returned by
 * getPageTitle.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.jt11.trafficnews.common.model.ArticleItem;
import cn.com.jt11.trafficnews.plugins.news.fragment.AccidentNewsFragment;
import cn.com.jt11.trafficnews.plugins.news.fragment.ChannelNewsFragment;
import cn.com.jt11.trafficnews.plugins.news.fragment.NewsFragment;
import cn.com.jt11.trafficnews.plugins.news.fragment.SpecialFragment;

import java.util.List;

public class ChannelPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private List<ArticleItem> channels;

    public ChannelPagerAdapter(FragmentManager fm, List<ArticleItem> channels) {
        super(fm);
        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle = null;
        // Each of these three id strings maps to its own fragment type with no arguments. equals
        // is called on the title, so every entry's title must be non-null.
        if (channels.get(position).getTitle().equals("100002")) {
            return new NewsFragment();
        } else if (channels.get(position).getTitle().equals("486470463367675904")) {
            return new SpecialFragment();
        } else if (channels.get(position).getTitle().equals("703282810965721088")) {
            return new AccidentNewsFragment();
        }

        // Any other id produces a ChannelNewsFragment, which receives the id under the "channelid"
        // argument key.
        String channelid = channels.get(position).getTitle();
        bundle = new Bundle();
        bundle.putString("channelid", channelid);
        fragment = new ChannelNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab label comes from the cover field, because the title field holds the channel id.
        return channels.get(position).getCover();
    }

    // Pages are always rebuilt when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
