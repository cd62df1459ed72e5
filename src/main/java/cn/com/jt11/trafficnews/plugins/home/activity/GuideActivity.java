/*
 * Shows a four-image onboarding pager with a dot indicator that advances every five seconds. It
 * also writes the app's version code under isShowGuide. The page listener keeps currentPage and
 * the selected dot in step, and the handler reads currentPage to move one page forward and re-arm
 * itself. The start button opens the purpose chooser when no bottom-tab position is saved,
 * otherwise MainActivity. It may also open LeafletMainActivity for the next stored start-up ad, or
 * move the stored ad position past an entry that has no image.
 */
package cn.com.jt11.trafficnews.plugins.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;
import cn.com.jt11.trafficnews.data.bean.BillingBean;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.google.gson.Gson;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends MainBaseActivity implements View.OnClickListener {
    /**
     * Index of the last selected page, updated only by the page listener. The auto-scroll handler
     * moves one page past it.
     */
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        initViews();

    }

    @Override
    protected void onDestroy() {
        // Drops all pending auto-scroll messages, so the handler does not touch the pager after
        // the activity is gone.
        autoScrollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null == viewPager) return;
            // Returns without rescheduling when currentPage is 4 or more, which ends the chain of
            // delayed messages.
            if (currentPage >= bannerImageIds.size()) {
                return;
            }
            // Advances from the selected page. For example, on page 1 it moves to page 2, and the
            // page listener sets currentPage to 2 before the next tick.
            viewPager.setCurrentItem(currentPage + 1);
            scheduleNextPage();

        }
    };

    private void scheduleNextPage() {
        // The message's what value is currentPage, but handleMessage ignores it and reads the
        // field instead. The delay is 5000 ms.
        autoScrollHandler.sendEmptyMessageDelayed(currentPage, 5000);
    }

    private SharedPrefs prefs;
    private List<Integer> bannerImageIds;
    private Button startButton;
    private ViewPager viewPager;
    private RecyclerView positionIndicator;
    private IndicatorAdapter indicatorAdapter;

    private void initViews() {
        prefs = SharedPrefs.init(MainApplication.getInstance());
        // Writes the version code as soon as the guide opens, before the user taps start.
        prefs.putInt("isShowGuide", VersionUtils.getVersionCode(MainApplication.getInstance()));
        // The order of these four drawables is the page order, and the list size also sets the dot
        // count below.
        bannerImageIds = new ArrayList<>();
        bannerImageIds.add(R.drawable.guide_banner_img1);
        bannerImageIds.add(R.drawable.guide_banner_img2);
        bannerImageIds.add(R.drawable.guide_banner_img3);
        bannerImageIds.add(R.drawable.guide_banner_img4);
        startButton = findViewById(R.id.guide_button);
        startButton.setOnClickListener(this);
        viewPager = findViewById(R.id.guide_viewpage);
        viewPager.setAdapter(new GuidePagerAdapter(bannerImageIds));
        // indicatorAdapter is only assigned further down, so this listener depends on no page
        // change being reported before initViews finishes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                indicatorAdapter.setSelectedIndex(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }
        });

        positionIndicator = findViewById(R.id.guide_position);
        positionIndicator.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        indicatorAdapter = new IndicatorAdapter(this, bannerImageIds.size());
        positionIndicator.setAdapter(indicatorAdapter);
        // Starts the first auto-advance five seconds after setup. With currentPage still 0, this
        // moves to page 1.
        autoScrollHandler.sendEmptyMessageDelayed(currentPage, 5000);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.guide_button) {
            // -1 means no bottom-tab position has been stored yet, so no purpose has been chosen.
            if (prefs.getIntOrMinusOne("mainBottomposition") == -1) {
                //进入选择用途界面
                startActivity(new Intent(this, ChoicePurposeActivity.class));
            } else {
                //进入首页吧
                startActivity(new Intent(this, MainActivity.class));
            }
            // Any failure while reading the stored ad data is printed and ignored, for example a
            // null bean from missing JSON. The activity still finishes either way.
            try {
                String jsonData = prefs.getString2("billingJsonData");
                // -1 means no position is stored, so it is treated as the first ad.
                int currentPosition = prefs.getIntOrMinusOne("startBillingPosition");
                if (currentPosition == -1) {
                    currentPosition = 0;
                }
                Gson gson = new Gson();
                BillingBean.DataBean.OpAdInfoVoBean bean = gson.fromJson(jsonData, BillingBean.DataBean.OpAdInfoVoBean.class);
                List<BillingBean.DataBean.OpAdInfoVoBean.OpAdStartVoListBean> opAdStartVoList = bean.getOpAdStartVoList();
                if (null != opAdStartVoList && opAdStartVoList.size() > 0) {
                    // If the position is in range, the ad screen opens when this entry has an
                    // image. Otherwise the stored position steps past the entry, so the next
                    // launch tries the following one.
                    if (currentPosition < opAdStartVoList.size()) {
                        if (!TextUtils.isEmpty(opAdStartVoList.get(currentPosition).getImgBitmap())) {
                            // LeafletMainActivity reads the same prefs keys and stores the
                            // position after the one it shows.
                            startActivity(new Intent(GuideActivity.this, LeafletMainActivity.class));
                        } else {
                            prefs.putInt("startBillingPosition", currentPosition + 1);
                        }
                    } else {
                        // If the position is past the end, it wraps around. For example, with 3
                        // ads and a stored position of 3, the position resets to 0 and entry 0 is
                        // shown. If entry 0 has no image, position 1 is stored instead.
                        prefs.putInt("startBillingPosition", 0);
                        if (!TextUtils.isEmpty(opAdStartVoList.get(0).getImgBitmap())) {
                            startActivity(new Intent(GuideActivity.this, LeafletMainActivity.class));
                        } else {
                            prefs.putInt("startBillingPosition", 1);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after the try block as well as after a caught exception, so the guide always
            // closes once start is tapped.
            finish();


        }
    }

    /**
     * Draws one dot per page. The selected index is pushed in by the page listener.
     */
    class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHoder> {

        private int itemCount;
        private int selectedIndex;
        private Context context;


        public IndicatorAdapter(Context context, int itemCount) {
            this.itemCount = itemCount;
            this.context = context;
        }

        class IndicatorViewHoder extends RecyclerView.ViewHolder {


            private ImageView image;

            public IndicatorViewHoder(View itemView) {
                super(itemView);
                AutoUtils.g(itemView);
                image = itemView.findViewById(R.id.banner_in);

            }
        }

        @Override
        public void onBindViewHolder(IndicatorViewHoder holder, int i) {


            // Only the dot at selectedIndex gets the selected drawable, and every other dot gets
            // the unselected one.
            if (selectedIndex == i) {
                holder.image.setImageResource(R.drawable.cash_withdrawal_schedule_recycle_item_img_n);
            } else {
                holder.image.setImageResource(R.drawable.guide_banner_unselect);
            }
        }

        @Override
        public IndicatorViewHoder onCreateViewHolder(ViewGroup Parent, int i) {
            IndicatorViewHoder hoder = new IndicatorViewHoder(LayoutInflater.from(Parent.getContext()).inflate(R.layout.guide_banner_layout, Parent, false));
            return hoder;
        }
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            // Rebinds every dot, which also resets the previously selected one.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }
    }

    /**
     * Builds one centre-cropped ImageView per drawable id when the pager asks for that page.
     */
    class GuidePagerAdapter extends PagerAdapter {

        private List<Integer> images;

        public GuidePagerAdapter(List<Integer> images) {
            this.images = images;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(GuideActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

            image.setImageResource(images.get(position));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition( Object object) {
            // POSITION_NONE makes the pager recreate its pages whenever notifyDataSetChanged is
            // called, instead of keeping them.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            // A null image list gives zero pages.
            return images != null ? images.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }


    }
}
