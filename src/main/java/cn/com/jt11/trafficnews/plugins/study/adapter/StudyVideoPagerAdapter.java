/*
 * Pages study videos one channel per page, creating a StudyVideoFragment from the id of each
 * channel in the list given at construction.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jt11.trafficnews.plugins.study.fragment.StudyVideoFragment;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;

import java.util.List;

public class StudyVideoPagerAdapter extends FragmentStatePagerAdapter {

    private List<VideoChannelBean.DataBean> videoChannels;

    /**
     * The behavior argument is passed as a raw int, which the suppressed lint check would
     * otherwise flag.
     */
    @SuppressLint("WrongConstant")
    public StudyVideoPagerAdapter(FragmentManager fm, List<VideoChannelBean.DataBean> videoChannels) {
        super(fm, 1);
        this.videoChannels = videoChannels;
    }

    @Override
    public Fragment getItem(int position) {
        return new StudyVideoFragment(videoChannels.get(position).getId());
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the page count.
        return videoChannels.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every fragment as gone makes the pager rebuild all pages on
        // notifyDataSetChanged, so a changed channel list shows fresh fragments.
        return POSITION_NONE;
    }
}
