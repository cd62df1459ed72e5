/*
 * Supplies a fixed two-page fragment pager in which each page's title picks its fragment: a
 * PublishNewsFragment when the title equals "文章", otherwise a PublishVideoFragment, with the title
 * passed into the new fragment.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import cn.com.jt11.trafficnews.plugins.user.fragment.publish.PublishNewsFragment;
import cn.com.jt11.trafficnews.plugins.user.fragment.publish.PublishVideoFragment;

import java.util.List;

public class FollowPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;

    public FollowPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The match is exact and case-sensitive, so any other title, including one with extra
        // spaces, gets the video fragment.
        if (titles.get(position).equals("文章")) {
            return PublishNewsFragment.newInstance(titles.get(position));
        } else {
            return PublishVideoFragment.newInstance(titles.get(position));
        }
    }

    @Override
    public int getCount() {
        // The count is always two whatever the list size, so titles must hold at least two entries
        // or getItem throws on its get call.
        return 2;
    }
}
