/*
 * Supplies two fixed tabs of payment records, each tab a PaymentRecordFragment built with type
 * argument 1 for the first tab and 2 for the second, and titled with the matching label.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.jt11.trafficnews.plugins.study.fragment.paymentrecord.PaymentRecordFragment;

public class PaymentRecordPagerAdapter extends FragmentPagerAdapter {

    public PaymentRecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets type 2, which matches the getCount of 2.
        if (position == 0)
            return PaymentRecordFragment.newInstance(1);
        else
            return PaymentRecordFragment.newInstance(2);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return "教育订单";
        else
            return "会员订单";
    }
}
