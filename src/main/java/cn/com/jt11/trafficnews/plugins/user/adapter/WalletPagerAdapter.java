/*
 * Supplies the two wallet tabs. Position 0 is a WalletJtbFragment titled 交通币, and any other
 * position is a WalletRmbFragment titled 现金 ("cash"). getItem builds a new fragment on each call,
 * and FragmentPagerAdapter calls it only when no fragment exists yet for that position.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.jt11.trafficnews.home.wallet.WalletJtbFragment;
import cn.com.jt11.trafficnews.home.wallet.WalletRmbFragment;

public class WalletPagerAdapter extends FragmentPagerAdapter {

    public WalletPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new WalletJtbFragment();

        } else {
            return new WalletRmbFragment();

        }
    }

    @Override
    public int getCount() {
        // The count is fixed at 2, which matches the two branches in getItem and getPageTitle.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "交通币";
        } else {
            return "现金";
        }
    }
}
