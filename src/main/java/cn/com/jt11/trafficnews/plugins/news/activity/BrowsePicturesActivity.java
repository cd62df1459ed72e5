/*
 * Shows a paged, swipeable gallery of images whose addresses come from the launching intent. A
 * fragment-state pager adapter builds one picture fragment per address, passing the address as an
 * argument. A page-change listener and the initial setup both keep the "current/total" label in
 * step with the pager.
 */
package cn.com.jt11.trafficnews.plugins.news.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.news.fragment.PictureBrowseFragment;

import java.util.ArrayList;

/**
 * 大图浏览：intent 带图片地址列表 "list" 与起始下标 "position"，左右滑动翻页
 */
public class BrowsePicturesActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_pictures);
        // The list is read once and captured by the adapter and listener below; its size is the
        // page count and the label's total.
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("list");
        final TextView indexText = findViewById(R.id.browse_pictures_index);
        ViewPager pager = findViewById(R.id.browse_pictures_pager);
        // A state pager adapter builds a new fragment when a page is needed rather than keeping
        // one object per page.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // The address at the page index is handed over under the "imageUrl" argument key.
                bundle.putString("imageUrl", urls.get(position));
                Fragment fragment = new PictureBrowseFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based but the label is one-based: page 2 of 5 shows "3/5".
                indexText.setText((position + 1) + "/" + urls.size());
            }
        });
        // A negative start index becomes 0.
        int position = Math.max(0, getIntent().getIntExtra("position", 0));
        pager.setCurrentItem(position);
        // The label is set directly here so it is filled before any page change is reported,
        // including when the pager starts at page 0.
        indexText.setText((position + 1) + "/" + urls.size());
    }
}
