/*
 * Hosts the channel pager of the news home screen along with its search, channel and publish
 * buttons. onCreateView binds the views, then initViews creates the popup, the settings handle and
 * an empty channel list wired to a ChannelPagerAdapter and the tab strip. Only after that does
 * loadChannels fill the list from a channel DAO and select a starting tab. onViewClicked handles
 * the button clicks, opening the channel screen, the search screen, or the same publish menu logic
 * MainFragment uses.
 */
package cn.com.jt11.trafficnews.plugins.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.model.ArticleItem;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.login.activity.PasswordActivity;
import cn.com.jt11.trafficnews.plugins.news.activity.ChannelActivity;
import cn.com.jt11.trafficnews.plugins.news.adapter.ChannelPagerAdapter;
import cn.com.jt11.trafficnews.plugins.news.view.NewsViewPager;
import cn.com.jt11.trafficnews.plugins.news.view.PublishPopup;
import cn.com.jt11.trafficnews.plugins.news.view.colortab.ColorClipTabLayout;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoActivity;
import cn.com.jt11.trafficnews.plugins.publish.activity.PublishVideoEditActivity;
import cn.com.jt11.trafficnews.plugins.search.MainActivity;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class NewsHomePagerFragment extends Fragment {
    @BindView(R.id.publish) AutoLinearLayout mPublish;
    @BindView(R.id.search) AutoLinearLayout mSearch;
    @BindView(R.id.news_home_fragment_tablayout) ColorClipTabLayout mTablayout;
    @BindView(R.id.news_home_fragment_viewpager) NewsViewPager mViewpager;
    @BindView(R.id.news_home_fragment_expand_channel) ImageView mChannel;
    Unbinder unbinder;
    private View rootView;

    /**
     * Refills the list in place instead of replacing it, then notifies pagerAdapter, which
     * initViews built with this same list.
     */
    private void loadChannels() {
        channels.clear();
        try {
            // Prefers the user channel DAO, and falls back to the shared DaoSession's channel DAO
            // when that is null.
            AbstractDao channelDao = MainApplication.getMainApplication().getUserChannelDao();
            if (channelDao == null) {
                channelDao = BaseApplication.getInstance().getDaoSession().getChannelDao();
            }
            channels.addAll(channelDao.loadAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Guarantees at least one page: when no channels were loaded, a single hard-coded
        // ArticleItem is added.
        if (channels.size() == 0) {
            channels.add(new ArticleItem(null, "100002", "交通头条", "1", "fix"));
        }
        pagerAdapter.notifyDataSetChanged();
        // With two or more channels the tab at index 1 is selected, so five stored channels open
        // on the second. With exactly one channel the pager stays on index 0, since there is no
        // tab at index 1.
        if (channels.size() > 1) {
            mTablayout.getTabAt(1).select();
        }
    }

    private PublishPopup publishMenu;
    private SharedPrefs userSettings;
    /**
     * Follows the same flow as MainFragment's publish menu, but anchors to the clicked view. Both
     * entries require islogin to be 1, test the prohibit codes by substring, and dismiss the popup
     * in every branch.
     */
    private void showPublishMenu(View anchor) {
        PopupWindowCompat.showAsDropDown(publishMenu, anchor, 0, 0, (Gravity.START));
        publishMenu.setOnPublishClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(userSettings.getIntOrMinusOne("islogin") == 1){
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


                publishMenu.dismiss();
            }
        });
        publishMenu.setOnPublishVideoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发布视频，管理草稿箱
                if(userSettings.getIntOrMinusOne("islogin") == 1){
                    if (userSettings.getString2("prohibitCodes").contains("100008")) {
                        ToastUtils.showShort("由于违规操作，您已经禁止发布视频");
                    } else {
                        try {
                            // Zero saved drafts opens PublishVideoActivity, and any draft opens
                            // PublishVideoEditActivity with showDraft true. A failing query is
                            // printed and nothing opens.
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

    private List<ArticleItem> channels;
    private ChannelPagerAdapter pagerAdapter;
    /**
     * Must run before loadChannels, which uses channels, pagerAdapter and mTablayout as set up
     * here.
     */
    private void initViews() {
        userSettings = SharedPrefs.init(BaseApplication.getInstance());
        publishMenu = new PublishPopup(getActivity());

        channels = new ArrayList<>();
        // Pages are added through this fragment's child fragment manager.
        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), channels);
        mViewpager.setAdapter(pagerAdapter);
        // Links the tab strip to the pager so tabs follow the adapter's pages; loadChannels
        // depends on this when it calls getTabAt(1).
        mTablayout.setupWithViewPager(mViewpager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_home_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        loadChannels();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.news_home_fragment_expand_channel, R.id.publish, R.id.search})
    public void onViewClicked(View view) {
        // The three ids match the three views bound in the @OnClick annotation, and any other id
        // falls through without action.
        switch (view.getId()) {
            case R.id.news_home_fragment_expand_channel:
                getActivity().startActivity(new Intent(getActivity(), ChannelActivity.class));
                break;
            case R.id.publish:
                showPublishMenu(view);
                break;
            case R.id.search:
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // Opens the search package's MainActivity with tabSelect 0.
                intent.putExtra("tabSelect", 0);
                getActivity().startActivity(intent);
                break;
        }
    }
}
