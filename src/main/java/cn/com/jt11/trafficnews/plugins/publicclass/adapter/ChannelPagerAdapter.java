/*
 * Pages fragments by city: each page is a PublicClassFragment whose "channelid" argument is the id
 * of the city at that position, and the page count follows the list size.
 */
package cn.com.jt11.trafficnews.plugins.publicclass.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jt11.trafficnews.plugins.publicclass.fragment.PublicClassFragment;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.CitiesBean;

import java.util.List;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    private List<CitiesBean> cities;

    public ChannelPagerAdapter(FragmentManager fm, List<CitiesBean> cities) {
        super(fm);
        this.cities = cities;
    }

    @Override
    public Fragment getItem(int i) {
        // A new fragment is built on each call, and the list is read by index, so it must hold at
        // least i + 1 entries when the pager asks for page i.
        String cityCode = cities.get(i).getId();
        Bundle bundle = new Bundle();
        bundle.putString("channelid", cityCode);
        PublicClassFragment pcf = new PublicClassFragment();
        pcf.setArguments(bundle);
        return pcf;
    }

    /**
     * Reporting every page as no longer present makes notifyDataSetChanged discard all current
     * fragments and rebuild them through getItem, so a changed city list is fully shown.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: 每次刷新都重建页面
        return -2;
    }

    @Override
    public int getCount() {
        return cities.size();
    }
}
