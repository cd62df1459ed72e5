/*
 * Supplies a two-page pager for picking media: page 0 is a CameraFragment titled 拍摄 and page 1 is
 * a VideoSelectFragment titled 相册. Each page is given the matching flag from the constructor,
 * which says whether its feature is enabled.
 */
package cn.com.jt11.trafficnews.mediapick;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jt11.trafficnews.plugins.publish.fragment.CameraFragment;
import cn.com.jt11.trafficnews.plugins.publish.fragment.VideoSelectFragment;

public class MediaPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * 启用照相功能
     */
    private boolean cameraEnabled = false;

    /**
     * 启用相册功能
     */
    private boolean albumEnabled = false;

    public MediaPagerAdapter(FragmentManager fm, boolean cameraEnabled, boolean albumEnabled) {
        super(fm);
        this.cameraEnabled = cameraEnabled;
        this.albumEnabled = albumEnabled;
    }

    /**
     * A new fragment is built on every call, because the state adapter recreates pages it has
     * destroyed; the stored flags are passed in again each time.
     */
    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            return CameraFragment.newInstance(cameraEnabled);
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
            return "拍摄";
        } else if (position == 1) {
            return "相册";
        }
        return "";
    }
}
