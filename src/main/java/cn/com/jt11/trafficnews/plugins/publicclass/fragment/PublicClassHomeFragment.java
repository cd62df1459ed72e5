/*
 * Shows one tab and pager page per public course category, with a search box in the toolbar.
 * loadCities fetches the categories into cities, the list that ChannelPagerAdapter also holds,
 * then notifies the adapter and gives every tab a custom view with its name. The tab-selection
 * listener restyles the text size, colour and indicator as the selection moves. initViews has to
 * run before loadCities, because the callback uses cities, pagerAdapter and mTablayout.
 */
package cn.com.jt11.trafficnews.plugins.publicclass.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.base.DataPresenter;
import cn.com.jt11.trafficnews.common.utils.NetworkUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.StatusBarUtils;
import cn.com.jt11.trafficnews.plugins.news.view.NewsViewPager;
import cn.com.jt11.trafficnews.plugins.publicclass.adapter.ChannelPagerAdapter;
import cn.com.jt11.trafficnews.plugins.search.MainActivity;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.CitiesBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SearchCityBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公开班
 */
public class PublicClassHomeFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.public_class_toolbar)
    AutoRelativeLayout mToolbar;
    @BindView(R.id.public_class_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.public_class_viewpager)
    NewsViewPager mViewpager;
    @BindView(R.id.public_class_loading)
    ImageView mLoading;
    @BindView(R.id.public_class_multi)
    MultiStateView mMulti;
    @BindView(R.id.public_class_search)
    AutoLinearLayout mSearch;

    /**
     * The list instance handed to the pager adapter; it is cleared and refilled in place, never
     * replaced.
     */
    private List<CitiesBean> cities;
    private ChannelPagerAdapter pagerAdapter;

    private void loadCities() {
        if (NetworkUtils.isConnected()) {
            // The category request is sent with no parameters.
            Map<String, String> map = new HashMap<>();
            new DataPresenter<>(new BaseView<SearchCityBean>() {
                @Override
                public void showData(SearchCityBean bean) {
                    try {
                        mLoading.setVisibility(View.GONE);
                        mMulti.setVisibility(View.GONE);
                        if ("1000".equals(bean.getResultCode())) {
                            // Clearing and refilling the same list keeps the adapter's reference
                            // valid; notifyDataSetChanged then lets it see the new count.
                            cities.clear();
                            cities.addAll(bean.getData());
                            pagerAdapter.notifyDataSetChanged();
                            // setupWithViewPager makes the TabLayout rebuild its tabs when the
                            // adapter changes, so after the notify a tab exists for each page
                            // index used here.
                            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                                TabLayout.Tab tab = mTablayout.getTabAt(i);
                                tab.setCustomView(R.layout.news_home_tab_item);
                                TextView textView = tab.getCustomView().findViewById(R.id.news_home_tab_text);
                                // The first tab gets the selected look here at 17sp, while
                                // onTabSelected uses 18sp, so that tab shows 18sp once the user
                                // leaves it and comes back.
                                if (i == 0) {
                                    tab.getCustomView().findViewById(R.id.news_home_tab_indicator).setVisibility(View.VISIBLE);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                                    textView.setTextColor(getResources().getColor(R.color.main_color));
                                }
                                // Tab i takes its label from cities.get(i), so page order and
                                // category order match.
                                textView.setText(cities.get(i).getName());
                            }
                        } else {
                            mMulti.setVisibility(View.VISIBLE);
                            mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void showFailureMessage(String errorCode, String errorMessage) {
                    if (!isAdded()) {
                        return;
                    }
                    mLoading.setVisibility(View.GONE);
                    mMulti.setVisibility(View.VISIBLE);
                    mMulti.setView(R.drawable.network_loss, getString(R.string.error_service), "重新加载");
                }

                @Override
                public void showFinish() {

                }
            }).requestDataEncrypted(SharedPrefs.courseUrl + "/api/courseInfo/indexPublicCategory", map, false, SearchCityBean.class);
        } else {
            mLoading.setVisibility(View.GONE);
            mMulti.setVisibility(View.VISIBLE);
            mMulti.setView(R.drawable.network_loss, getString(R.string.error_please_check_network), "重新加载");
        }
    }

    private void initViews() {
        // The toolbar's top margin is set to the status bar height so the toolbar starts below the
        // status bar.
        StatusBarUtils.setMargins(mToolbar, 0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        cities = new ArrayList<>();
        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), cities);
        mViewpager.setAdapter(pagerAdapter);
        mTablayout.setupWithViewPager(mViewpager);
        // A retry hides the overlay and shows the loading image before loadCities runs again.
        mMulti.ButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoading.setVisibility(View.VISIBLE);
                mMulti.setVisibility(View.GONE);
                loadCities();
            }
        });
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // A tab without a custom view makes getCustomView() return null; the catch
                    // keeps that from ending the listener.
                    TextView textView = tab.getCustomView().findViewById(R.id.news_home_tab_text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textView.setTextColor(getResources().getColor(R.color.main_color));
                    tab.getCustomView().findViewById(R.id.news_home_tab_indicator).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    TextView textView = tab.getCustomView().findViewById(R.id.news_home_tab_text);
                    // Unselected tabs go back to 16sp in color3 with the indicator hidden, the
                    // opposite of onTabSelected.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView.setTextColor(getResources().getColor(R.color.color3));
                    tab.getCustomView().findViewById(R.id.news_home_tab_indicator).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.public_class_home_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        loadCities();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Retries loading when the fragment becomes visible with no categories yet. A pager may mark
     * it visible before its view exists; onCreateView then loads them itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check keeps loadCities from touching views that aren't bound, and the
        // empty-list check stops a reload each time the fragment is shown again.
        if(isVisibleToUser && getView() != null){
            if(cities.size()==0){
                loadCities();
            }
        }
    }

    @OnClick(R.id.public_class_search)
    public void onViewClicked(View view) {
        // Only the search box is wired to this handler, so there is a single case.
        switch (view.getId()) {
            case R.id.public_class_search:
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // tabSelect 0 is passed to the search activity as its starting tab.
                intent.putExtra("tabSelect", 0);
                getActivity().startActivity(intent);
                break;
        }
    }
}
