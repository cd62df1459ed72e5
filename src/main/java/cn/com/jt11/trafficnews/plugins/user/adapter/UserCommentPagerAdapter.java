/*
 * Supplies the two tabs of a comment pager. Position 0 is a UserNewsCommentFragment titled 回复我的
 * ("replies to me"), and any other position is a UserCommentListFragment titled 我的评论 ("my
 * comments"). getItem builds a new fragment on each call, and FragmentPagerAdapter calls it only
 * when its FragmentManager holds no fragment for that position.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.jt11.trafficnews.fragments.comment.UserCommentListFragment;
import cn.com.jt11.trafficnews.fragments.comment.UserNewsCommentFragment;

public class UserCommentPagerAdapter extends FragmentPagerAdapter {


    public UserCommentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new UserNewsCommentFragment();

        } else {
            return new UserCommentListFragment();

        }
    }

    @Override
    public int getCount() {
        // The count is fixed at 2. getItem and getPageTitle treat every position other than 0 as
        // the second tab.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "回复我的";
        } else {
            return "我的评论";
        }
    }
}
