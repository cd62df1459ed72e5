/*
 * Hosts the top-level tab pager of the news section and its publish menu. onCreateView binds the
 * views with ButterKnife and then runs initViews, which builds one title and one NewsHomeFragment
 * page, adds a matching custom tab, and keeps tab and pager selection in step through two
 * listeners. A click on the publish button reaches onClick through the generated binding and opens
 * a PublishPopup. The popup's two entries check the saved login state and prohibit codes before
 * starting a publishing screen or the login screen.
 */
package cn.com.jt11.trafficnews.plugins.news.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.BaseFragment;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.home.adapter.TabPagerAdapter;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.view.PublishPopup;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoEditActivity;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {
    @BindView(R.id.main_fragment_publish) AutoLinearLayout mPublish;
    @BindView(R.id.main_fragment_top) AutoRelativeLayout mTop;
    @BindView(R.id.main_fragment_tablayout) TabLayout mTablayout;
    @BindView(R.id.main_fragment_viewpager) ViewPager mViewpager;
    private Unbinder unbinder;
    private View rootView;

    /**
     * Anchors the popup below the publish button and registers both listeners on every opening.
     * Both listeners depend on publishMenu and userSettings, which initViews creates.
     */
    private void showPublishMenu() {
        PopupWindowCompat.showAsDropDown(publishMenu, mPublish, 0, 0, Gravity.START);
        publishMenu.setOnPublishClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a stored islogin value of exactly 1 counts as logged in; any other value
                // sends the user to PasswordActivity instead.
                if(userSettings.getIntOrMinusOne("islogin") == 1){
                    // The prohibit check is a substring test on the saved string, so 100004
                    // matches wherever it appears in it. A blocked user gets a toast and no screen
                    // opens.
                    if (userSettings.getString2("prohibitCodes").contains("100004")) {
                        ToastUtils.showShort("由于违规操作，您已经禁止发布新闻");
                    } else {
                        Intent intent = new Intent(getActivity(), PublishActivity.class);
                        intent.putExtra("publishType","1");
                        intent.putExtra("newsId","");
                        intent.putExtra("edit","0");
                        startActivity(intent);
                    }
                }else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }


                // Runs after every branch, so the popup closes whether a screen opened, a toast
                // showed or login was requested.
                publishMenu.dismiss();
            }
        });
        publishMenu.setOnPublishVideoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发布视频，管理草稿箱
                if(userSettings.getIntOrMinusOne("islogin") == 1) {
                    if (userSettings.getString2("prohibitCodes").contains("100008")) {
                        ToastUtils.showShort("由于违规操作，您已经禁止发布视频");
                    } else {
                        try {
                            // Loads every saved video draft only to test whether there are none.
                            // Zero drafts opens PublishVideoActivity; one or more opens
                            // PublishVideoEditActivity with showDraft true.
                            if (BaseApplication.getInstance().getDaoSession().getVideoDraftDao().loadAll().size() == 0) {
                                // 开始发布视频
                                Intent intent = new Intent(getActivity(), PublishVideoActivity.class);
                                startActivity(intent);
                            } else {
                                // 进入草稿箱
                                Intent intent = new Intent(getActivity(), PublishVideoEditActivity.class);
                                intent.putExtra("showDraft", true);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    getActivity().startActivity(new Intent(getActivity(), PasswordActivity.class));
                }
                publishMenu.dismiss();
            }
        });
    }

    private PublishPopup publishMenu;
    private SharedPrefs userSettings;
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Uses the ButterKnife-bound views, so it must run after bind in onCreateView.
     */
    private void initViews() {
        publishMenu = new PublishPopup(getActivity());
        userSettings = SharedPrefs.getInstance();
        StatusBarUtils.setMargins(mTop, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);

        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("新闻");
        // titles must stay index-aligned with the tabs, because updateTabs reads titles.get(i) for
        // each tab index; a tab added without a title would throw.
        fragments.add(0, new NewsHomeFragment());

        // 添加tab
        mTablayout.addTab(mTablayout.newTab().setCustomView(View.inflate(getActivity(), R.layout.main_fragment_tab_item, null)));
        updateTabs(0);
        // Set to the page count, which is 1 here, so every page fragment stays alive instead of
        // being recreated.
        mViewpager.setOffscreenPageLimit(fragments.size());
        mViewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe onto the tab strip. Selecting an already selected tab goes to
                // onTabReselected, which does nothing, so the two listeners do not keep triggering
                // each other.
                mTablayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.textView);
                textView.setTextColor(getResources().getColor(R.color.main_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mViewpager.setCurrentItem(tab.getPosition());
                // The publish button is shown only on the first tab, so with the single tab built
                // here it stays visible.
                if (tab.getPosition() == 0) {
                    mPublish.setVisibility(View.VISIBLE);
                } else {
                    mPublish.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.textView);
                textView.setTextColor(getResources().getColor(R.color.color3));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Tags each tab's parent view with its index, writes its title, and gives the tab at index the
     * selected look (main_color, 18sp, bold). The other tabs keep the layout's default look,
     * because only the unselect listener applies the 16sp normal style.
     */
    private void updateTabs(int index) {
        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTablayout.getTabAt(i);
            ((View) tab.getCustomView().getParent()).setTag(i);
            TextView textView = tab.getCustomView().findViewById(R.id.textView);
            textView.setText(titles.get(i));
            if (i == index) {
                tab.getCustomView().setSelected(true);
                textView.setTextColor(getResources().getColor(R.color.main_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a second unbind throws IllegalStateException from the generated
        // binding.
        unbinder.unbind();
    }

    @OnClick(R.id.main_fragment_publish)
    public void onClick() {
        showPublishMenu();
    }
}
