/*
 * Builds one pager page per menu entry: each page is a new VideoClassifiedFragment whose arguments
 * carry that entry's menu name, and the page count follows the list's current size.
 */
package cn.com.jt11.trafficnews.plugins.video.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;

import cn.com.jt11.trafficnews.common.model.Menu;
import cn.com.jt11.trafficnews.plugins.video.fragment.VideoClassifiedFragment;

import java.util.List;

public class VideoChannelPagerAdapter extends FragmentStatePagerAdapter {
    private List<Menu> channels;

    public VideoChannelPagerAdapter(FragmentManager fm, List<Menu> channels) {
        super(fm);
        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        // The value stored under "VideoChannelId" is the entry's menu name, read from the list
        // again each time a page is built.
        String channelId = channels.get(position).getMenuName();
        Bundle args = new Bundle();
        args.putString("VideoChannelId", channelId);
        VideoClassifiedFragment fragment = new VideoClassifiedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public int getItemPosition(Object object) {// 数据刷新时重新创建所有页面
        return POSITION_NONE;
    }
}
