/*
 * Shows the user's comments as tabs over swipeable pages. The pager gets a
 * UserCommentPagerAdapter, and setupWithViewPager builds one tab per page and keeps tab and page
 * selection in step. The back button closes the screen.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.TabLayoutUtils;
import cn.com.jt11.trafficnews.plugins.user.adapter.UserCommentPagerAdapter;
import cn.com.jt11.trafficnews.view.SlidingActivity;

import com.google.android.material.tabs.TabLayout;

public class UserCommentActivity extends SlidingActivity implements View.OnClickListener {

    private ImageButton mBackButton;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * 初始化Views
     */
    private void initViews() {
        mBackButton = (ImageButton) findViewById(R.id.onfinish);
        mBackButton.setOnClickListener(this);
        mTabLayout = (TabLayout) findViewById(R.id.activity_user_comment_tablayout);
        mViewPager = (ViewPager) findViewById(R.id.activity_user_comment_viewpager);
        // The support fragment manager lets the adapter hold its page fragments inside this
        // activity.
        mViewPager.setAdapter(new UserCommentPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        // The padding is set in a posted Runnable so it runs after the TabLayout has been laid out
        // and its tabs exist.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabPadding(mTabLayout, 40, 40);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onfinish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comment);
        initViews();
    }

}
