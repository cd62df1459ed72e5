/*
 * Backs a two-page pager for picking media: page 0 is the capture page and page 1 the album page.
 * Each page is built with its own flag from the constructor, and getCount fixes the page count at
 * two, so the pager asks only for positions 0 and 1.
 */
package cn.com.jt11.trafficnews.plugins.publish.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.jt11.trafficnews.plugins.publish.fragment.CameraFragment;
import cn.com.jt11.trafficnews.plugins.publish.fragment.VideoSelectFragment;

public class MediaPagerAdapter extends FragmentStatePagerAdapter {
    private boolean photoEnabled;
    private boolean albumEnabled;

    public MediaPagerAdapter(FragmentManager fm,boolean photo,boolean album) {
        super(fm);
        photoEnabled = photo;
        albumEnabled = album;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 yields null.
        if (position == 0) {
            return CameraFragment.newInstance(photoEnabled);
        } else if (position == 1) {
            return VideoSelectFragment.newInstance(albumEnabled);
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            // Titles follow the same order as getItem: capture first, then album.
            return "拍摄";
        }
        else if (position == 1) {
            return "相册";
        }
        return "";
    }
}
