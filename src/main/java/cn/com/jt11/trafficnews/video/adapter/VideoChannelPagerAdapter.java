/*
 * Feeds a ViewPager one new VideoClassifiedFragment per entry of the channel list, and hands each
 * fragment that entry's keyword as its "VideoChannelId" argument. The list is held by reference,
 * so the owner can change it and call notifyDataSetChanged to rebuild the pages.
 */
package cn.com.jt11.trafficnews.video.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jt11.trafficnews.common.model.SearchHistory;
import cn.com.jt11.trafficnews.video.classified.VideoClassifiedFragment;

import java.util.List;

/**
 * Describe: 视频分类Adapter
 */
public class VideoChannelPagerAdapter extends FragmentStatePagerAdapter {

    private List<SearchHistory> channels;

    public VideoChannelPagerAdapter(FragmentManager supportFragmentManager, List<SearchHistory> channels) {
        super(supportFragmentManager);

        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {

        String videoChannelId = channels.get(position).getKeyword();

        // 传递栏目参数
        Bundle bundle = new Bundle();
        bundle.putString("VideoChannelId", videoChannelId);

        Fragment fragment = new VideoClassifiedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so each data change recreates all fragments instead of
        // keeping ones built for an old list.
        return POSITION_NONE;
    }
}
